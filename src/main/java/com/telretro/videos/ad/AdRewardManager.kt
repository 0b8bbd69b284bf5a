/*
 * Keeps one rewarded-video ad object for the reward placement and shares it through a lazily
 * created instance. It works like the interstitial manager: loadRewardAd preloads, and
 * showRewardAd shows a ready ad or loads one for the listener to show. The shared isPreload flag
 * decides whether a loaded ad is shown. Each play start triggers the next preload. The caller's
 * getReward runs when the video closes, not in onReward. Failed plays, and failed loads meant for
 * showing, raise a toast.
 */
package com.telretro.videos.ad

import android.app.Activity
import android.widget.Toast
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.telretro.videos.ui.create.CreateFragment

class AdRewardManager {

    companion object {

        private var instance: AdRewardManager? = null
            get() {
                if (field == null) {
                    field = AdRewardManager()
                }
                return field
            }

        fun get(): AdRewardManager {
            return instance!!
        }
    }


    /**
     * Told about every completed load, preloads included, and given the current ad object.
     */
    var action: RewardListener? = null


    private var rewardAd: ATRewardVideoAd? = null
    private var mActivity: Activity? = null
    private var mRewardVideoCallback: CreateFragment.RewardVideoCallback? = null
    private var isPreload = true

    private val listener = object : ATRewardVideoListener {

        override fun onReward(entity: ATAdInfo?) {
            // 获取广告奖励, 暂时不处理逻辑

        }

        override fun onRewardedVideoAdLoaded() {
            // Runs before the show check, so an observer hears about both cached and shown loads.
            action?.onLoaded(rewardAd)
            if (!isPreload && mActivity != null) {
                rewardAd!!.show(mActivity)
            }
        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
            //加载view失败: a load that was to be shown tells the user, as a failed play does
            if (!isPreload && mActivity != null) {
                // Only a load that was meant to be shown alerts the user; a failed background
                // preload stays silent.
                Toast.makeText(mActivity!!, "Fail to redeem, Please check the network and try again", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
        }

        override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
            if (mActivity != null) {
                // The next ad is loaded as a preload as soon as this one starts, so it is cached
                // and not shown over the playing video.
                isPreload = true
                rewardAd!!.load(mActivity)
            }
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, entity: ATAdInfo?) {

            if (mActivity != null) {

                // Unlike a load failure, a play failure shows the toast whether or not it was a
                // preload.
                Toast.makeText(mActivity!!, "Fail to redeem, Please check the network and try again", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
        }

        override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
            // The reward is handed out here on every close, through the callback from the last
            // showRewardAd call.
            if (mRewardVideoCallback != null) {
                mRewardVideoCallback?.getReward()
            }
        }
    }

    fun loadRewardAd(activity: Activity) {
        mActivity = activity
        if (rewardAd == null) {
            rewardAd = ATRewardVideoAd(activity, AdConst.PLACEMENT_ID_REWARD_VIDEO_AD)
            rewardAd!!.setAdListener(listener)
        }
        // Cancels any pending show, so an earlier load meant for showing will only be cached.
        isPreload = true
        rewardAd!!.load()
    }

    fun showRewardAd(activity: Activity, rewardVideoCallback: CreateFragment.RewardVideoCallback) {
        mActivity = activity
        mRewardVideoCallback = rewardVideoCallback
        if (rewardAd == null) {
            rewardAd = ATRewardVideoAd(activity, AdConst.PLACEMENT_ID_REWARD_VIDEO_AD)
            rewardAd!!.setAdListener(listener)
        }
        // Set before load so that onRewardedVideoAdLoaded plays the ad once it arrives.
        isPreload = false
        rewardAd?.run {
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
