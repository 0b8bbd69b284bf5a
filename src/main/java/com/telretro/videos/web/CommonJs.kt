package com.telretro.videos.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The JS bridge object. WebView calls it on its own bridge thread, so each call is passed to the
 * callback on the main thread.
 */
class CommonJs {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callBack: CommonJsCallBack? = null

    fun setCommonJsCallBack(callBack: CommonJsCallBack?) {
        this.callBack = callBack
    }

    @JavascriptInterface
    fun onBack() {
        mainHandler.post { callBack?.onBack() }
    }

    @JavascriptInterface
    fun onShare(msg: String?) {
        mainHandler.post { callBack?.onShare(msg.orEmpty()) }
    }
}
