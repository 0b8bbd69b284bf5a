/*
 * Gson model reading the response's "pre_signed" object into a PreloadItem.
 */
package com.telretro.videos.ui.create.item

import com.google.gson.annotations.SerializedName

data class PreUploadResponse(
    @SerializedName("pre_signed") val preloadItem: PreloadItem

)
