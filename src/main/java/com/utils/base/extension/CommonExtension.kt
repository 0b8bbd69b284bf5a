/*
 * Holds a click debouncer and a short formatter that turns large counts into K and M labels.
 */
package com.utils.base.extension

import android.annotation.SuppressLint
import android.view.View

import java.text.DecimalFormat
import kotlin.math.floor

/**
 * Shared by every view that uses avoidFastClickListener, so a click on one view within 300 ms of a
 * click on another view is dropped.
 */
private var lastClickTime: Long = 0
fun View.avoidFastClickListener(l: View.OnClickListener) {
    setOnClickListener {
        val timeNow: Long = System.currentTimeMillis()
        if (timeNow - lastClickTime > 300) {
            l.onClick(this)
        }
        lastClickTime = timeNow
    }
}

@SuppressLint("DefaultLocale")
fun formatNumber(number: Long): String {
    val formatter = DecimalFormat("0.#")

    return when {
        number >= 10_000_000 -> "${number / 1_000_000}M"
        // Floored to a whole number before formatting: 1_234_567 gives floor(1.234567) = 1.0,
        // formatted "1", so "1M"; on the branch above, 15_400 gives integer 15 and "15K".
        number >= 1_000_000 -> "${formatter.format(floor((number / 1_000_000f).toDouble())).replace(".0", "")}M"
        number >= 10_000 -> "${number / 1_000}K"
        number >= 1_000 -> "${formatter.format(floor((number / 1_000f).toDouble())).replace(".0", "")}K"
        else -> number.toString()
    }
}
