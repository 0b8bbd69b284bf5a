/*
 * Gson model for a pre-signed upload: the signed URL, its expire_time and the location URL, read
 * from snake_case keys.
 */
package com.telretro.videos.ui.create.item

import com.google.gson.annotations.SerializedName

data class PreloadItem(
    @SerializedName("pre_signed_url")
    var preSignedUrl: String,
    @SerializedName("expire_time")
    var expireTime: Long,
    @SerializedName("location_url")
    var location: String

)
