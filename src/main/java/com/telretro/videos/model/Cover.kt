/*
 * Gson-mapped cover image: its URL, an optional GIF URL that may be null, and its height and
 * width.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cover(
    @SerializedName("url") val url: String,
    @SerializedName("gif_url") val gifUrl: String?,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int
) : Serializable
