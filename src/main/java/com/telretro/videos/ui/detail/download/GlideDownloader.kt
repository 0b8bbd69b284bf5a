package com.telretro.videos.ui.detail.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import kotlin.concurrent.thread

object GlideDownloader {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Glide fetches url into its disk cache on a worker thread; the cached file is then copied to
     * filePath, replacing any file there. The listener is called on the main thread either way.
     */
    fun download(context: Context, url: String, filePath: String, listener: DownloadListener) {
        val appContext = context.applicationContext
        thread(name = "GlideDownloader") {
            try {
                val cached = Glide.with(appContext).downloadOnly().load(url).submit().get()
                val target = File(filePath)
                target.parentFile?.mkdirs()
                cached.copyTo(target, overwrite = true)
                mainHandler.post { listener.onDownloadSuccess(url, target) }
            } catch (e: Exception) {
                mainHandler.post { listener.onDownloadError(e) }
            }
        }
    }
}
