package com.telretro.videos.ad

class AdConst {

    companion object {

        const val AD_APP_ID = "YOUR_AD_APP_ID"
        const val AD_APP_KEY = "YOUR_AD_APP_KEY"

        /**
         * Placement IDs for the ATSplashAd, ATRewardVideoAd and ATInterstitial constructors. Each
         * manager creates its ad object once with its ID and reuses it.
         */
        const val PLACEMENT_ID_SPLASH_AD = "b6597bf9bc75e0"
        const val PLACEMENT_ID_REWARD_VIDEO_AD = "b6597bf9b2e433"
        const val PLACEMENT_ID_INTERSTITIAL_AD = "b6597bf9c674b0"
        const val PLACEMENT_ID_HOME_TOP_BANNER_AD = "b6597bf9cedeb1"
        const val PLACEMENT_ID_CREATE_PAGE_BANNER_AD = "b6597bf9d9f600"

        /**
         * Master switch. Every isXxxAdOpen check in AdRemoteConfig ANDs it with the format's own
         * switch, so false turns off all ad formats. The GDPR switch is not gated by it.
         */
        const val KEY_AD_TOTAL_SWITCH = "ad_total_switch"

        // config key for splash ad
        const val KEY_SWITCH_SPLASH_AD = "switch_splash_ad"
        /**
         * Read by AdRemoteConfig.getSplashTimeOut, where zero or negative values fall back to 8.
         */
        const val KEY_SPLASH_AD_TIMEOUT_PERIOD = "splash_ad_timeout_period"
        const val KEY_SPLASH_SKIP_TIME = "splash_skip_time"

        // config for reward video ad
        const val KEY_SWITCH_REWARD_VIDEO = "switch_reward_video"
        const val KEY_REWARD_VIDEO_MAX_TIMES_ONEDAY = "reward_video_max_times_oneday"

        // config for interstitial ad
        const val KEY_SWITCH_INTERSTITIAL_AD = "switch_interstitial_ad"

        // config for home page top banner ad
        const val KEY_SWITCH_HOME_TOP_BANNER = "switch_home_top_banner"

        // config for create page banner ad
        const val KEY_SWITCH_CREATE_PAGE_BANNER = "switch_create_page_banner"
        const val KEY_CREATE_PAGE_DEFAULT_BUTTON = "create_page_default_button"

        // config for feedback mail
        const val KEY_FEEDBACK_MAIL: String = "feedback_mail"

        // config for gdpr
        const val KEY_SWITCH_TCF_GDPR = "face_funny_switch_tcf_gdpr"
    }

}
