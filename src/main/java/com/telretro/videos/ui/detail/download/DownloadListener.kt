/*
 * Callbacks that report one download's outcome: either the source URL with its saved file, or the
 * exception.
 */
package com.telretro.videos.ui.detail.download

import java.io.File

interface DownloadListener {
    fun onDownloadSuccess(url: String, file: File)
    fun onDownloadError(e: Exception)
}
