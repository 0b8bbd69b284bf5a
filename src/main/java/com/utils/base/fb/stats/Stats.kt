/*
 * Sends analytics events to both Firebase Analytics and a second stats module. Every collector
 * builds a string map and hands it to onEvent, which puts it on top of the common parameters from
 * help, copies the result into a Bundle and sends it to both. help starts as a helper with no
 * common parameters and is replaced by FirebaseManager.init when a helper is configured.
 */
package com.utils.base.fb.stats

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.utils.base.utils.ObjectStore

object Stats {

    var help: StatsParamHelper =object : StatsParamHelper {
        override fun getCommonParams(): HashMap<String, String> {
            return hashMapOf()
        }
    }

    private const val TAG = "Stats"


    private const val EVENT_SHOW = "show_ve"
    private const val EVENT_CLICK = "click_ve"
    private const val EVENT_RESULT = "result_ve"
    private const val EVENT_PAGE_IN = "in_page"
    private const val EVENT_PAGE_OUT = "out_page"
    private const val EVENT_LAUNCH = "app_launch"
    private const val KEY_DURATION = "duration"
    private const val KEY_PORTAL = "portal"

    private const val KEY_PVE_CUR = "pve_cur"

    private const val UPLOAD_VIDEO_TIME = "upload_video_time"


    // 统一事件上传接口封装
    fun onEvent(eventId: String, param: HashMap<String, String>? = null) {
        // Event parameters are put after the common ones, so a shared key takes the event's value:
        // common {portal=a} plus event {portal=b} sends portal=b.
        val commonParams = help.getCommonParams()
        param?.let { commonParams.putAll(param) }

        val paramBundle = Bundle()
        commonParams.forEach { paramBundle.putString(it.key, it.value) }
        // Both sinks use the context stored in ObjectStore.
        FirebaseAnalytics.getInstance(ObjectStore.context).apply {
            logEvent(eventId, paramBundle)
        }
        com.bravaren.base.core.stats.Stats.onEvent(ObjectStore.context, eventId, commonParams)
        Log.d(TAG, "onEvent: $eventId params:$paramBundle")
    }

    /**
     * extra is added last, so it can override pve_cur or portal; a null portal is sent as an empty
     * string.
     */
    fun collectShow(pveCur: String, portal: String? = "", extra: Map<String, String> = mapOf()) {
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur,
            KEY_PORTAL to portal.orEmpty()
        )
        param.putAll(extra)
        onEvent(EVENT_SHOW, param)
    }

    fun collectClick(pveCur: String, portal: String? = "", extra: Map<String, String> = mapOf()) {
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur,
            KEY_PORTAL to portal.orEmpty()
        )
        param.putAll(extra)
        onEvent(EVENT_CLICK, param)
    }

    fun collectResult(pveCur: String, portal: String? = "", extra: Map<String, String> = mapOf()) {
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur,
            KEY_PORTAL to portal.orEmpty()
        )
        param.putAll(extra)
        onEvent(EVENT_RESULT, param)
    }

    /**
     * Sends no portal key, unlike the show, click and result collectors.
     */
    fun collectEventStats(eventId: String, pveCur: String = "", extra: HashMap<String, String> = hashMapOf()) {
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur
        )
        param.putAll(extra)
        onEvent(eventId, param)
    }

    /**
     * Sends only the common parameters.
     */
    fun collectAppLaunch() {
        onEvent(EVENT_LAUNCH)
    }

    fun pageIn(pveCur: String = "", portal: String? = "", extra: HashMap<String, String> = hashMapOf()) {
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur,
            KEY_PORTAL to portal.orEmpty()
        )
        param.putAll(extra)
        onEvent(EVENT_PAGE_IN, param)
    }

    fun pageOut(
        pveCur: String = "",
        portal: String? = "",
        duration: Long = 0L,
        extra: HashMap<String, String> = hashMapOf()
    ) {
        // duration is sent as text, so 1500L arrives as "1500".
        val param = hashMapOf<String, String>(
            KEY_PVE_CUR to pveCur,
            KEY_PORTAL to portal.orEmpty(),
            KEY_DURATION to duration.toString()
        )
        param.putAll(extra)
        onEvent(EVENT_PAGE_OUT, param)
    }

    /**
     * A null time is sent as an empty string, while a null result falls back to "success".
     */
    fun collectUploadVideoTime(pveCur: String, time: String? = "0", result: String? = "success") {
        onEvent(UPLOAD_VIDEO_TIME, hashMapOf(
                KEY_PVE_CUR to pveCur,
                "time" to time.orEmpty(),
                "result" to (result ?: "success")))
    }

}
