/*
 * Application entry point that sets up analytics, login, tasks and the ad SDK once per process,
 * and then watches activity lifecycles. Firebase is configured first with a parameter helper that
 * is queried for common analytics fields. The lifecycle callbacks share the companion's mActivity
 * to detect when an activity returns from the background, and they relaunch FlashActivity as a hot
 * start in that case.
 */
package com.telretro.videos

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.anythink.core.api.ATNetworkConfig
import com.anythink.core.api.ATSDK
import com.telretro.videos.account.LoginManager
import com.telretro.videos.task.TaskManager
import com.telretro.videos.util.ChannelUtils
import com.bravaren.base.core.beylaid.BeylaIdHelper
import com.bravaren.base.core.stats.Stats
import com.bravaren.base.core.utils.lang.ObjectStore
import com.bravaren.beyla.BeylaTracker
import com.utils.base.app.BaseApplication
import com.utils.base.fb.FirebaseManager
import com.utils.base.fb.stats.AnalyticsCollectorsFactory
import com.utils.base.fb.stats.StatsParamHelper
import com.utils.base.utils.DeviceHelper

import java.util.HashMap
import java.util.Locale

class TelreTroApplication: BaseApplication() {



    override fun onCreate() {
        super.onCreate()

        //firebase类初始化
        val builder = FirebaseManager.Builder()
        builder.adjust_open = true
        builder.adjust_token = "YOUR_ADJUST_TOKEN"
        builder.config_open = true
        builder.config_int_res = R.xml.remote_config_defaults
        builder.stats_open = true
        builder.stats_params_help = object : StatsParamHelper {

            // Builds a fresh map on each call, so the values reflect the current locale and login
            // state at the moment an event is sent.
            override fun getCommonParams(): HashMap<String, String> {
                val params = HashMap<String, String>()

                params["app_ver_name"] =
                    DeviceHelper.getVersionName(com.utils.base.utils.ObjectStore.getContext())
                params["app_ver_code"] =
                    DeviceHelper.getVersionCode(com.utils.base.utils.ObjectStore.getContext())
                        .toString()
                params["language"] = Locale.getDefault().language
                params["country"] = Locale.getDefault().country
                // A null GAID becomes an empty string, so the map never holds null values.
                params["gaid"] =
                    DeviceHelper.getGAID(com.utils.base.utils.ObjectStore.getContext()) ?: ""
                params["channel"] = ChannelUtils.channel
                params["beyla_id"] = BeylaIdHelper.getBeylaId()
                // User fields are added only when a user is logged in. Otherwise, the three keys
                // are left out.
                val value = LoginManager.userLiveData.value
                if (value != null) {
                    params["user_id"] = value.userId
                    params["user_vip"] = value.isVip.toString()
                    params["user_tokens"] = value.tokens.toString()
                }

                return params
            }
        }
        // Firebase is set up before TaskManager, LoginManager and the ad SDK, which run in this
        // order below.
        FirebaseManager.init(this, builder)
        TaskManager.init()

        initBeylaCollect()
        LoginManager.init()
        initADSdk()
        functionHotStartAd()
    }

    /**
     * 初始化
     */
    private fun initBeylaCollect() {
        BeylaIdHelper.enableStorage(false)
        // Sets the context on the bravaren ObjectStore, which is separate from the com.utils
        // ObjectStore used in the params helper above.
        ObjectStore.setContext(this)
        //商业统计初始化
        Stats.init(this, AnalyticsCollectorsFactory())
        BeylaTracker.enableUploadByStoragePem(false)
    }

    private fun initADSdk() {

        ATSDK.setLocalStrategyAssetPath(this, "localStrategy");
        // 集成问题检查
        if (DeviceHelper.getVersionName(this).contains("test") || DeviceHelper.getVersionName(this).contains("0.0.1")) {
            ATSDK.integrationChecking(this);
            ATSDK.setNetworkLogDebug(true)
        }

        /**
         *  该函数用于设置网络数据配置相关。可传入 ATNetworkConfig 来创建一个网络配置的对象，该配置包含一些自定义配置。
         *
         *  Set this function to manage the network configuration of the SDK. You can pass in the ATNetworkConfig
         *  to configre some options of requests.
         */
        val config = ATNetworkConfig.Builder().build()

        // Passes the Beyla id as user_id in the custom map before ATSDK.init is called.
        ATSDK.initCustomMap(mapOf("user_id" to BeylaIdHelper.getBeylaId()))
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY", config)
    }


    companion object{
        var TAG = "TelreTroApplication"
        /**
         * Holds the last activity that was started or paused. It is read and written only by the
         * lifecycle callbacks below.
         */
        var mActivity: Activity? = null
    }



    private fun functionHotStartAd() {
        // 同一页面重新回到前台时展示启动页
        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                Log.i("TAG", "onActivityStarted " + activity)
                // Suppose activity A is started, so mActivity = A. When A is paused, mActivity is
                // still A. If the app goes to the background and A is started again, it matches
                // mActivity and the splash is shown. If instead A opens B, then B's start sets
                // mActivity = B, and returning to A after B pauses finds B there, so no splash is
                // shown.
                if (activity == mActivity) {
                    Log.i("TAG", "启动flash " + activity)
                    val intent = Intent(activity, FlashActivity::class.java)
                    intent.putExtra("is_hot_start", true)
                    activity.startActivity(intent)
                }
                mActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                Log.i("TAG", "onActivityResumed " + activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Log.i("TAG", "onActivityPaused " + activity)


                // Recording the paused activity is what makes an in-app switch clear the match,
                // while a return from the background keeps it.
                mActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
                Log.i("TAG", "onActivityStopped " + activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

}
