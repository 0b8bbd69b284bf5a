/*
 * Checks for the storage write and fine location permissions and asks the system for any that are
 * missing. The user's answer arrives later in the activity's onRequestPermissionsResult, tagged
 * with the request code used here.
 */
package com.telretro.videos.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {
    var STORAGE_REQUEST_CODE = 100
    var LOCATION_REQUEST_CODE = 200

    /**
     * A null activity throws NullPointerException at the !!.
     */
    fun requestStoragePermission(activity: Activity?, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity!!, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestCode
        )
    }

    /**
     * A false result only means a request was started. The caller has to wait for the permission
     * result before trying the storage work again.
     */
    fun checkStoragePermission(activity: Activity): Boolean {
        //没授权
        if (ContextCompat.checkSelfPermission(
                activity.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestStoragePermission(activity, STORAGE_REQUEST_CODE)
            return false
        }

        return true
    }

    /**
     * Unlike the storage check, this returns nothing. Callers learn the outcome only from the
     * permission result callback under LOCATION_REQUEST_CODE.
     */
    fun checkLocationPermission(activity: Activity?) {
        //没授权
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), LOCATION_REQUEST_CODE
            )
        }
    }

    public interface SureRequestContactPermission {
        fun onSure()
    }

}
