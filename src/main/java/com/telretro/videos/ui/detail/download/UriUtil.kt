/*
 * Returns the text after the last dot in a URL's path. The query and fragment are ignored, and the
 * default is returned when there is no extension or parsing fails.
 */
package com.telretro.videos.ui.detail.download

import android.net.Uri

object UriUtil {
    fun getFileExtensionFromUrl(url: String, defaultValue: String): String {
        return try {
            val uri = Uri.parse(url)
            val path = uri.path ?: ""
            val lastDot = path.lastIndexOf(".")
            // For example, "/a/clip.mp4" gives "mp4", while "/a/file." and "/a/file" give the
            // default.
            if (lastDot != -1 && lastDot < path.length - 1) {
                path.substring(lastDot + 1)
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }
}
