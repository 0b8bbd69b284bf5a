/*
 * Asks Google Play's in-app update API for the latest available version code. It then either opens
 * UpdateDialog or shows a toast saying the app is current. The result is kept in process-wide
 * fields. Once a query has found a newer version, later calls skip the query and reuse that
 * result. A failed query falls back to the last stored code.
 */
package com.telretro.videos.ui.me

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.utils.base.utils.DeviceHelper
import com.utils.base.utils.ObjectStore

object GooglePlayUpdateChecker {
    const val TAG = "GooglePlayUpdateChecker"
    private var hasSuccessOneTime = false

    fun checkUpdateInfo(activity: Activity) {
        // Queries again whenever the last result showed no newer version, so a release published
        // since then can still be found.
        if (hasSuccessOneTime && hasNewVersion()) {
            checkNewVersionWhenRequestFinished(activity)
            return
        }
        val appUpdateManager = AppUpdateManagerFactory.create(ObjectStore.context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.d(TAG, "google update check success: code" + appUpdateInfo.availableVersionCode())
            availableVersionCode = appUpdateInfo.availableVersionCode()
            hasSuccessOneTime = true
            checkNewVersionWhenRequestFinished(activity)

        }.addOnFailureListener {
            // A failure still answers the user from the stored code, which is 0 before any
            // success, so the user sees the up-to-date toast.
            checkNewVersionWhenRequestFinished(activity)
            Log.d(TAG, "google update check failed:" + "e:" + it.message)
        }
    }

    private var availableVersionCode = 0

    internal fun checkNewVersionWhenRequestFinished(activity: Activity) {
        if (hasNewVersion()) {
            // An activity that is gone by the time the query returns gets no dialog.
            if (!activity.isFinishing && !activity.isDestroyed) UpdateDialog(activity).show()
        } else {
            Toast.makeText(
                ObjectStore.context,
                "You are already up to date with the latest version!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun hasNewVersion(): Boolean {
        return availableVersionCode > DeviceHelper.getVersionCode(ObjectStore.context)
    }
}
