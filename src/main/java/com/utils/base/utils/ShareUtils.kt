package com.utils.base.utils

import android.app.Activity
import android.content.Intent

object ShareUtils {
    /**
     * Offers url as plain text to any app that takes a share, through the system chooser.
     */
    fun shareUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
