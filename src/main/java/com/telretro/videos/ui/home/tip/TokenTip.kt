/*
 * Shows a popup below an anchor view at most once per calendar day, where a tap on the popup calls
 * LoginManager.login. The last show time is kept in MMKV, so the limit survives restarts. showTip
 * checks that time, then builds and shows the popup and records the new time, and dismissTip
 * closes whichever popup showTip last stored.
 */
package com.telretro.videos.ui.home.tip

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.tencent.mmkv.MMKV
import java.util.Calendar

object TokenTip {
    val TAG = this::class.java.simpleName

    private var tip: PopupWindow? = null

    private val sp = MMKV.mmkvWithID("tip_setting")
    private const val SHOW_TIME_KEY = "last_show_home_tip_time"

    fun showTip(activity: Activity, anchor: View) {
        // Returns before building anything when the stored time falls on the current day.
        if (isSameDay(sp.decodeLong(SHOW_TIME_KEY), System.currentTimeMillis())) return
        tip = PopupWindow().apply {
            val tipView = View.inflate(activity, R.layout.home_token_tip, null)
            contentView = tipView
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            tipView.setOnClickListener {
                LoginManager.login(activity)
            }
            showAsDropDown(anchor)
            Log.d(TAG, "showTip: ")
        }
        // Saved only after the popup is shown, so any later call on the same day stops at the
        // check above.
        sp.encode(SHOW_TIME_KEY, System.currentTimeMillis())
    }

    fun dismissTip() {
        Log.d(TAG, "dismissTip: ")
        tip?.dismiss()
        tip = null
    }

    private fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
        if (timeMillis1 == timeMillis2) return true
        val calendar1 = Calendar.getInstance().apply {
            timeInMillis = timeMillis1
        }
        val calendar2 = Calendar.getInstance().apply {
            timeInMillis = timeMillis2
        }
        // Compares year and day of year in the default time zone, so 23:59 and 00:01 the next day
        // count as different days and the tip shows again.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }
}
