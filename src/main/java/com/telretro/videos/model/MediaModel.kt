/*
 * Serializable, mutable record of one media item, including a selection flag.
 */
package com.telretro.videos.model

import android.net.Uri
import java.io.Serializable

data class MediaModel(
    var id: Long,
    @Transient
    var contentUri: Uri,
    var data: String = "",
    var displayName: String,
    var size: Long,
    var dateAdded: Long,
    var duration: Long,
    var isSelected: Boolean,
    var mediaType: Int = 0
): Serializable
