/*
 * Gson-mapped pair of videos: the raw resource and the rendered resource.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Preview(
    @SerializedName("raw_resource") val raw: Video,
    @SerializedName("render_resource") val render: Video,
): Serializable
