/*
 * Shows the splash ad into a given container and then leaves the launch screen. showSplashAd does
 * nothing when the splash switch is off. Otherwise it shows a ready ad and preloads the next one,
 * or it loads one that the listener shows on arrival. The isPreload flag shared with the listener
 * stops a background load from being shown. It also stops a failed background load from leaving
 * the screen. On dismiss, or when no ad comes back, a FlashActivity moves on. On a cold start that
 * means opening MainActivity; on a hot start it only finishes.
 */
package com.telretro.videos.ad

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.telretro.videos.FlashActivity
import com.telretro.videos.MainActivity
import com.telretro.videos.R

class AdSplashManager {

    private lateinit var mContainer: ViewGroup
    private var mSplashAd: ATSplashAd? = null
    /**
     * Stored before the switch check, so the request to open the me tab is kept even when the ad
     * is turned off.
     */
    private var mSwitchToMeTab: Boolean = false
    private lateinit var mActivity: Activity
    private var isPreload = false
    private var isHotStart = false

    companion object {
        private var instance: AdSplashManager? = null
            get() {
                if (field == null) {
                    field = AdSplashManager()
                }
                return field
            }

        fun get(): AdSplashManager {
            return instance!!
        }
    }

    fun showSplashAd(activity: Activity, container: ViewGroup, hotStart: Boolean, switchToMeTab: Boolean) {


        mSwitchToMeTab = switchToMeTab

        if (!AdRemoteConfig.isSplashAdOpen()) {
            return
        }

        isPreload = false
        mActivity = activity
        mContainer = container
        isHotStart = hotStart

        if (mSplashAd == null) {
            mSplashAd = ATSplashAd(
                activity,
                AdConst.PLACEMENT_ID_SPLASH_AD,
                aTSplashAdListener)
        }
        // A ready ad is shown right away, then a new load starts as a preload so that onAdLoaded
        // caches it instead of showing it a second time.
        if (mSplashAd!!.isAdReady) {
            mSplashAd!!.show(activity, container)
            isPreload = true
            mSplashAd!!.loadAd()
        } else {
            mSplashAd!!.loadAd()
        }
    }

    private fun jumpToMainActivity() {
        // A hot start only finishes the splash screen, returning to whatever was already open; a
        // cold start must launch MainActivity first.
        if (!isHotStart) {
            var intent = Intent(mActivity, MainActivity::class.java)
            if (mSwitchToMeTab) {
                intent.putExtra("push_for", "switch_me_tab")
                // Cleared after use so the me-tab extra goes out only once.
                mSwitchToMeTab = false
            }
            mActivity.startActivity(intent)
            mActivity.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
        }
        mActivity.finish()
    }

    private var aTSplashAdListener: ATSplashAdListener = object : ATSplashAdListener {

        override fun onAdLoaded(isTimeout: Boolean) {
            // A load finishing as a preload is kept ready for the next showSplashAd call and not
            // shown now.
            if (mSplashAd!!.isAdReady && !isPreload) {
                mSplashAd!!.show(mActivity, mContainer)
            }
        }

        override fun onAdLoadTimeout() {
        }

        override fun onNoAdError(adError: AdError?) {
            Log.i("ceshi22", "loadfail:" + adError?.code)
            // Only a failed load meant for showing leaves the launch screen, so the user is not
            // left waiting on an ad that will not come.
            if (mActivity is FlashActivity && !isPreload) {
                jumpToMainActivity()
            }
        }

        override fun onAdShow(entity: ATAdInfo?) {
            Log.d("onAdShow", "  networkFirmId " + entity?.networkFirmId)
        }

        override fun onAdClick(entity: ATAdInfo?) {
            // 广告被点击
        }

        override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            // 广告关闭后跳转，并预加载下一个广告
            if (mActivity is FlashActivity) {
                jumpToMainActivity()
                // When showSplashAd already started a preload, the method returns here so a second
                // load is not started.
                if (isPreload) {
                    return
                }
                isPreload = true
                mSplashAd!!.loadAd()
            }
        }
    }
}
