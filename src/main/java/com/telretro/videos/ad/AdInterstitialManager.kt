/*
 * Keeps one interstitial ad object for the interstitial placement and shares it app-wide through a
 * lazily created instance. loadInterstitialAd preloads quietly, while showInterstitialAd shows at
 * once if an ad is ready and otherwise loads and lets the listener show it when the load ends. The
 * isPreload flag, shared by both calls and the listener, decides whether a finished load is shown
 * or only kept. After each show the listener starts the next load in preload mode. The caller's
 * watchComplete runs on close, or when a load meant for showing fails.
 */
package com.telretro.videos.ad

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.telretro.videos.ui.detail.ui.DetailFragment

class AdInterstitialManager {

    companion object {

        private var instance: AdInterstitialManager? = null
            get() {
                // The first read creates the manager, so every later read returns that same
                // object.
                if (field == null) {
                    field = AdInterstitialManager()
                }
                return field
            }

        fun get(): AdInterstitialManager {
            // Never null here, because reading instance goes through the getter above, which fills
            // it.
            return instance!!
        }
    }

    private var interstitialAd: ATInterstitial? = null
    private var mActivity: Activity? = null
    /**
     * Kept from the last showInterstitialAd call and not cleared, so a later close still calls
     * this same callback.
     */
    private var mWatchInterstitialCallback: DetailFragment.WatchInterstitialCallback? = null
    /**
     * True means the next load is only stored; false means the listener shows it as soon as it
     * loads.
     */
    private var isPreload = true

    private val listener = object : ATInterstitialListener {

        override fun onInterstitialAdLoaded() {
            // A preload only fills the cache; only a load started by showInterstitialAd reaches
            // show.
            if (!isPreload && mActivity != null) {
                interstitialAd!!.show(mActivity)
            }
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            //加载view失败: a load that was to be shown lets the waiting caller go on without it
            if (!isPreload) mWatchInterstitialCallback?.watchComplete()
        }

        override fun onInterstitialAdClicked(entity: ATAdInfo?) {
            // 广告被点击

        }

        override fun onInterstitialAdShow(entity: ATAdInfo?) {
            // 展示后预加载下一个广告
            if (mActivity != null) {
                // Set before reloading so that the next ad is cached rather than shown on top of
                // the current one.
                isPreload = true
                interstitialAd!!.load(mActivity)
            }
        }

        override fun onInterstitialAdClose(entity: ATAdInfo?) {
            if (mWatchInterstitialCallback != null) {
                mWatchInterstitialCallback?.watchComplete()
            }
        }

        override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
        }

        override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {

        }
    }

    fun loadInterstitialAd(activity: Activity) {
        mActivity = activity
        if (interstitialAd == null) {
            interstitialAd = ATInterstitial(activity, AdConst.PLACEMENT_ID_INTERSTITIAL_AD)
            interstitialAd!!.setAdListener(listener)
        }
        // Resets any pending show, so a load that was already running is not shown when it
        // finishes.
        isPreload = true
        interstitialAd!!.load()
    }

    fun showInterstitialAd(activity: Activity, watchInterstitialCallback: DetailFragment.WatchInterstitialCallback) {
        mActivity = activity
        mWatchInterstitialCallback = watchInterstitialCallback
        if (interstitialAd == null) {
            interstitialAd = ATInterstitial(activity, AdConst.PLACEMENT_ID_INTERSTITIAL_AD)
            interstitialAd!!.setAdListener(listener)
        }
        // Must be set before load so that onInterstitialAdLoaded shows the ad instead of caching
        // it.
        isPreload = false
        interstitialAd?.run {
            if (this.isAdReady) {
                this.show(activity)
            } else {
                this.load()
            }
        }
    }

    interface RewardListener {
        fun onLoaded(ad: ATRewardVideoAd?)
        fun onClose(ad: ATRewardVideoAd?)
    }
}
