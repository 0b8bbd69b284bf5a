package com.telretro.videos.web

/**
 * What a page asks of the app through CommonJs; called on the main thread.
 */
interface CommonJsCallBack {
    fun onBack()

    fun onShare(msg: String)
}
