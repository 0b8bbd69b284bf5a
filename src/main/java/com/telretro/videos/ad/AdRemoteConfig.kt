/*
 * Reads ad switches and numbers from the cloud config through CloudConfigManager. The ad checks
 * need both the global ad switch and the switch for their own ad type to be on. The numeric
 * getters replace any value of zero or below with a fixed default. The GDPR and feedback-mail
 * readers pass the stored value through as it is.
 */
package com.telretro.videos.ad

import com.telretro.videos.ad.AdConst.Companion.KEY_AD_TOTAL_SWITCH
import com.telretro.videos.ad.AdConst.Companion.KEY_CREATE_PAGE_DEFAULT_BUTTON
import com.telretro.videos.ad.AdConst.Companion.KEY_FEEDBACK_MAIL
import com.telretro.videos.ad.AdConst.Companion.KEY_REWARD_VIDEO_MAX_TIMES_ONEDAY
import com.telretro.videos.ad.AdConst.Companion.KEY_SPLASH_AD_TIMEOUT_PERIOD
import com.telretro.videos.ad.AdConst.Companion.KEY_SPLASH_SKIP_TIME
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_CREATE_PAGE_BANNER
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_HOME_TOP_BANNER
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_INTERSTITIAL_AD
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_REWARD_VIDEO
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_SPLASH_AD
import com.telretro.videos.ad.AdConst.Companion.KEY_SWITCH_TCF_GDPR
import com.utils.base.fb.config.CloudConfigManager

/**
 * 判断广告是否开启
 */
object AdRemoteConfig {

    /**
     * 判断开屏广告是否开启
     */
    fun isSplashAdOpen(): Boolean {

        // The global switch acts as a master gate, so turning it off hides splash ads whatever the
        // splash switch says.
        val adTotalSwitch = CloudConfigManager.getBoolean(KEY_AD_TOTAL_SWITCH)
        val splashSwitch = CloudConfigManager.getBoolean(KEY_SWITCH_SPLASH_AD)

        return adTotalSwitch && splashSwitch
    }

    /**
     * 判断激励广告是否开启
     */
    fun isRewardVideoAdOpen(): Boolean {
        val adTotalSwitch = CloudConfigManager.getBoolean(KEY_AD_TOTAL_SWITCH)
        val videoSwitch = CloudConfigManager.getBoolean(KEY_SWITCH_REWARD_VIDEO)

        return adTotalSwitch && videoSwitch
    }

    /**
     * 判断插屏广告是否开启
     */
    fun isInterstitialAdOpen(): Boolean {
        val adTotalSwitch = CloudConfigManager.getBoolean(KEY_AD_TOTAL_SWITCH)
        val interstitialAdSwitch = CloudConfigManager.getBoolean(KEY_SWITCH_INTERSTITIAL_AD)

        return adTotalSwitch && interstitialAdSwitch
    }

    /**
     * 判断home的banner广告是否开启
     */
    fun isHomeTopBannerAdOpen(): Boolean {
        val adTotalSwitch = CloudConfigManager.getBoolean(KEY_AD_TOTAL_SWITCH)
        val homeBannerAdSwitch = CloudConfigManager.getBoolean(KEY_SWITCH_HOME_TOP_BANNER)

        return adTotalSwitch && homeBannerAdSwitch
    }

    /**
     * 判断create页面的banner广告是否开启
     */
    fun isCreatePageBannerAdOpen(): Boolean {
        val adTotalSwitch = CloudConfigManager.getBoolean(KEY_AD_TOTAL_SWITCH)
        val createBannerAdSwitch = CloudConfigManager.getBoolean(KEY_SWITCH_CREATE_PAGE_BANNER)

        return adTotalSwitch && createBannerAdSwitch
    }

    /**
     * 获取开屏广告超时时间
     */
    fun getSplashTimeOut(): Long {
        val splashTimeOut = CloudConfigManager.getLong(KEY_SPLASH_AD_TIMEOUT_PERIOD)
        // A stored value of 0 or below, for example -1, returns 8; a value of 5 returns 5.
        return if (splashTimeOut <= 0) 8 else splashTimeOut
    }

    /**
     * 获取开屏广告跳过时间
     */
    fun getSplashSkipTime(): Long {
        val splashSkipTime = CloudConfigManager.getLong(KEY_SPLASH_SKIP_TIME)
        // A value of 0 or below gives 15; any positive value is passed through unchanged.
        return if (splashSkipTime <= 0) 15 else splashSkipTime
    }

    /**
     * 获取Create界面默认按钮
     */
    fun getCreatePageDefaultButton(): Int {
        val createPageDefaultButton = CloudConfigManager.getInt(KEY_CREATE_PAGE_DEFAULT_BUTTON)
        // A value of 0 or below selects button 2; there is no upper bound check, so 7 is returned
        // as it is.
        return if (createPageDefaultButton <= 0) 2 else createPageDefaultButton
    }

    /**
     * 获取一天内激励广告最大观看次数
     */
    fun getMaxRewardVideoTimesOneDay(): Int {
        val maxRewardVideoTimesOneDay = CloudConfigManager.getInt(KEY_REWARD_VIDEO_MAX_TIMES_ONEDAY)
        // A value of 0 or below gives a cap of 3 views a day.
        return if (maxRewardVideoTimesOneDay <= 0) 3 else maxRewardVideoTimesOneDay
    }

    /**
     * gdpr
     */
    fun isGDPROpen(): Boolean {
        // Unlike the ad checks, this reads only its own key and ignores the global ad switch.
        return CloudConfigManager.getBoolean(KEY_SWITCH_TCF_GDPR)
    }

    fun getFeedbackMail(): String {
        // No fallback is applied here, so callers get whatever string CloudConfigManager returns
        // for the key.
        return CloudConfigManager.getString(KEY_FEEDBACK_MAIL)
    }
}
