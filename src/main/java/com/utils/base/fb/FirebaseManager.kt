/*
 * Starts Firebase and then turns on the optional parts chosen in a Builder: Adjust with its token,
 * the helper that gives Stats its common parameters, and Remote Config defaults. FirebaseApp is
 * initialized first, so the later parts find it ready.
 */
package com.utils.base.fb

import android.app.Application
import com.google.firebase.FirebaseApp
import com.utils.base.fb.config.CloudConfigManager
import com.utils.base.fb.promotion.AdjustManager
import com.utils.base.fb.stats.Stats
import com.utils.base.fb.stats.StatsParamHelper

object FirebaseManager {

    class Builder {
        var config_open = false
        var config_int_res = 0


        var adjust_open = false
        var adjust_token = ""
        var stats_open = false
        var stats_params_help: StatsParamHelper? = null
    }

    fun init(application: Application, builder: Builder) {
        FirebaseApp.initializeApp(application.applicationContext)
        if (builder.adjust_open) {
            AdjustManager.initAdjust(application,builder.adjust_token)
        }

        if (builder.stats_open) {
           builder.stats_params_help?.let { Stats.help = it }
        }

        // A zero resource id means no defaults file, so Remote Config is skipped.
        if (builder.config_open && builder.config_int_res != 0) {
            CloudConfigManager.init(builder.config_int_res)
        }
    }



}
