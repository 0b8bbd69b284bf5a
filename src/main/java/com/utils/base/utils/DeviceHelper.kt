/*
 * Caches the Google advertising ID and the app's version code and version name in process-wide
 * fields. Each value is read once, from Play services or from the PackageManager, on its first
 * request.
 */
package com.utils.base.utils

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

object DeviceHelper {
        private var sAppVersionName: String = ""
        private var sAppVersionCode: Int = -1
        private var GAID: String? = null


        /**
         * Returns the cached ID when it is non-empty, and otherwise queries it only when Play
         * services reports SUCCESS. Any Throwable is swallowed and the current value is returned,
         * which is null if no query has succeeded, so callers must handle null. This includes a
         * null context hitting !! and the blocking lookup's exception when it runs on the main
         * thread.
         */
        fun getGAID(context: Context?): String? {
            if (!GAID.isNullOrEmpty()) {
                return GAID
            }
            try {
                val googleAPI = GoogleApiAvailabilityLight.getInstance()
                if (googleAPI.isGooglePlayServicesAvailable(context!!) == ConnectionResult.SUCCESS) {
                    GAID = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                }
            } catch (e: Throwable) {
            }
            return GAID

        }

        fun getVersionCode(context: Context): Int {
            // -1 means the code has not been read yet. On NameNotFoundException the method returns
            // 0 without caching it, so the next call tries again.
            if (sAppVersionCode == -1) {
                val packageName = context.getPackageName()
                val pm = context.getPackageManager()
                try {
                    val info = pm.getPackageInfo(packageName, 0)
                    sAppVersionCode = info.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    return 0
                }

            }
            return sAppVersionCode
        }

        fun getVersionName(context: Context): String {
            // An empty string means the name has not been read yet. On lookup failure "1.0" is
            // returned without caching it.
            if (sAppVersionName.length == 0) {
                val packageName = context.getPackageName()
                val pm = context.getPackageManager()
                try {
                    val info = pm.getPackageInfo(packageName, 0)
                    sAppVersionName = info.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    return "1.0"
                }

            }
            return sAppVersionName
        }

}
