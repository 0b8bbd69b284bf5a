package com.telretro.videos.util

import android.content.Context

object DisplayUtil {
    /**
     * Rounds to the nearest pixel with the context's density; 12dp at density 2.75 gives 33.
     */
    fun dipToPix(context: Context, dip: Float): Int =
        (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}
