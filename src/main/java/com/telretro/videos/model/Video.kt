/*
 * Video maps a JSON object whose url key fills the video field; ext, cover, height and width are
 * nullable.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Video(
    @SerializedName("url")
    val video: String,
    @SerializedName("ext")
    val ext: String?,
    @SerializedName("cover")
    val cover : String?,
    @SerializedName("height")
    val height : Int?,
    @SerializedName("width")
    val width : Int?
) : Serializable
