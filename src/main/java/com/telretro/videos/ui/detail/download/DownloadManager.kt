/*
 * Saves remote media into public storage and reports the result. Each URL is hashed with MD5 to a
 * fixed file path, and GlideDownloader fetches the media into that path. A wrapping listener asks
 * the media scanner to index the file and then passes success on to the caller, while errors go
 * straight through. Because a path depends only on the URL and mediaType, isPicExist can check for
 * an earlier download without keeping any state.
 */
package com.telretro.videos.ui.detail.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.utils.base.utils.ObjectStore
import java.io.File
import java.security.MessageDigest

object DownloadManager {

    private const val TAG = "DownloadManager"
    private const val DIR = "TelreTro"

    fun download(urls: List<String>, listener: DownloadListener) {
        // The list variant starts one download per URL, all with mediaType 0, so the listener may
        // be called once for each URL.
        urls.forEach {
            download(it, listener)
        }
    }

    fun download(
        url: String,
        listener: DownloadListener,
        mediaType: Int = 0
    ) {
        // A mediaType of 0 selects the Movies directory, and any other value selects DCIM.
        val file = getDownloadFilePath(url,mediaType)
        GlideDownloader.download(
            ObjectStore.context,
            url,
            file,
            object : DownloadListener {
                override fun onDownloadSuccess(url: String, file: File) {
                    // The scan request is sent before the caller hears of success.
                    notifyMediaScanner(ObjectStore.context, file)
                    listener.onDownloadSuccess(url, file)
                }

                override fun onDownloadError(e: Exception) {
                    listener.onDownloadError(e)
                }
            }
        )
    }

    private fun notifyMediaScanner(context: Context, file: File) {
        // Broadcast a scan request so the downloaded file shows up in the media library
        val contentUri = Uri.fromFile(file)
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
        context.sendBroadcast(mediaScanIntent)
    }

    fun calculateMD5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hashBytes = digest.digest(input.toByteArray())
        var hexString = ""
        for (i in hashBytes.indices) {
            // Each byte becomes two lowercase hex digits, so the 16-byte digest gives 32
            // characters.
            hexString += String.format("%02x", hashBytes[i])
        }
        return hexString
    }

    fun isPicExist(url: String): Boolean? {
        // Uses the default mediaType 0, so only the Movies path is checked.
        val filePath = getDownloadFilePath(url)
        val file = File(filePath)
        return file.exists()
    }

    fun getDownloadFilePath(
        url: String,
        mediaType: Int = 0
    ): String {
        val md5 = calculateMD5(url)
        // The same URL always maps to the same file, e.g. Movies/TelreTro/<md5>.mp4; without an
        // extension, jpg is used.
        val filePath =
            "${Environment.getExternalStoragePublicDirectory(if (mediaType == 0) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_DCIM)}/${DIR}/$md5.${UriUtil.getFileExtensionFromUrl(url, "jpg")}"
        Log.d(TAG, "getDownloadFilePath() called with: url = $url ,filePath = $filePath")
        return filePath
    }

}
