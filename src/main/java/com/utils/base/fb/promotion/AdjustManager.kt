package com.utils.base.fb.promotion

import android.app.Application
import android.util.Log

/**
 * The Adjust attribution SDK is not part of this build, so starting it only records the app token
 * and logs that attribution is off.
 */
object AdjustManager {
    private const val TAG = "AdjustManager"

    var appToken: String? = null
        private set

    fun initAdjust(application: Application, token: String) {
        appToken = token
        Log.i(TAG, "initAdjust ${application.packageName}: token recorded, attribution SDK not bundled")
    }
}
