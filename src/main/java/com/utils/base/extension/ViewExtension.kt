/*
 * Click throttling, screen size lookups and rounded-corner clipping for views.
 */
package com.utils.base.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.utils.base.R
import com.utils.base.utils.ObjectStore

import java.util.HashMap

/**
 * Keeps the last accepted click time in the view's own tag, so each view is throttled on its own;
 * clicks within 1000 ms of it are dropped without updating it.
 */
fun View.setOnSafeClickListener(listener: View.OnClickListener) {
    setOnClickListener { view ->
        val lastClickTime = getTag(R.id.frequently_click_tag)
        val now = System.currentTimeMillis()
        if (lastClickTime is Long && now - lastClickTime < 1000) {
            return@setOnClickListener
        }
        setTag(R.id.frequently_click_tag, now)
        listener.onClick(this)
    }
}

private val multiActionFilterMap = HashMap<String, Long>()
/**
 * Runs action unless the same actionId ran within the last 2000 ms; ids are shared across the
 * process through the map.
 */
fun filterMultiAction(actionId: String, action: () -> Unit) {
    val lastClickTime = multiActionFilterMap[actionId]
    val now = System.currentTimeMillis()
    if (lastClickTime != null) {
        if (now - lastClickTime < 2000) {
            return
        }
    }
    multiActionFilterMap[actionId] = now
    action.invoke()
}

val screenHeight: Int
    get() {
        // Returns 0 when resources is null.
        val displayMetrics = ObjectStore.context.resources?.displayMetrics ?: return 0
        return displayMetrics.heightPixels
    }

val screenWidth: Int
    get() {
        val displayMetrics = ObjectStore.context.resources?.displayMetrics ?: return 0
        return displayMetrics.widthPixels
    }
@JvmName("screenWidthPx")
fun getScreenWidth(): Int = screenWidth
@JvmName("screenHeightPx")
fun getScreenHeight(): Int = screenHeight
fun clipCorner(view: View, px: Int) = view.clipCorner(px.toFloat())
@JvmName("clipCornerInt")
fun View.clipCorner(px: Int) = clipCorner(px.toFloat())
/**
 * Clips drawing to a rounded outline with radius px, built from the view's width and height each
 * time the outline is requested, so later resizes are followed.
 */
fun View.clipCorner(px: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(pView: View?, pOutline: Outline?) {
            if (pView == null) return
            if (pOutline == null) return
            pOutline.setRoundRect(0, 0, pView.width, pView.height, px)
        }

    }
}
