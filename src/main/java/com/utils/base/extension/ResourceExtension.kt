/*
 * Turns resource ids and numbers into strings, colors, drawables and pixel sizes, reading
 * resources through ObjectStore.context, which BaseApplication sets in onCreate.
 */
package com.utils.base.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.utils.base.utils.ObjectStore

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Any lookup or format failure is caught and yields an empty string.
 */
fun Int.toResString(vararg formatArgs: Any): String {
    return try {
        ObjectStore.context.getString(this, *formatArgs)!!
    } catch (e: Exception) {
        ""
    }
}

/**
 * Empty varargs go to the no-argument overload, so the string comes back unformatted.
 */
@JvmName("toResStringOf")
fun toResString(id: Int, vararg formatArgs: Any): String = if (formatArgs.isEmpty()) id.toResString() else id.toResString(*formatArgs)

fun Int.toResString(): String {
    return try {
        ObjectStore.context.getString(this)!!
    } catch (e: Exception) {
        ""
    }
}

fun Int.toResColor(context: Context = ObjectStore.context): Int {
    return ContextCompat.getColor(context, this)
}

fun Int.toResDrawable(): Drawable? {
    return AppCompatResources.getDrawable(ObjectStore.context, this)
}

/**
 * The pixel offset truncates the dimension, and a missing id gives 0.
 */
fun Int.toResDimension(): Int {
    return try {
        ObjectStore.context.resources.getDimensionPixelOffset(this)
    } catch (e: Exception) {
        0
    }
}

/**
 * Uses the system display metrics rather than any context's, so density comes from the whole
 * device.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )


/**
 * Truncates toward zero: at density 1.5, 3.dp is 4.5 and becomes 4.
 */
val Int.dp: Int
    get() = this.toFloat().dp.toInt()

@JvmName("dpToPx")
fun getDp(dp: Int): Int = dp.dp

@get:SuppressLint("DEPRECATION")
val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

@get:SuppressLint("DEPRECATION")
val Int.sp: Int
    get() = this.toFloat().sp.toInt()

/**
 * Goes through toString so the BigDecimal matches the printed float, then rounds up to two places:
 * 1.231f gives "1.24" and 2.0f gives "2".
 */
val Float.toSpeedText : String get(){
    return DecimalFormat("#.##").apply { roundingMode = RoundingMode.UP }.format(this.toString().toBigDecimal())
}
