/*
 * Gson maps a work's JSON record into Work by the work_* keys plus height and width; unlike Video,
 * no field is declared nullable.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Work(
    @SerializedName("work_id")
    val id: String,
    @SerializedName("work_type")
    val type: String,
    @SerializedName("work_url")
    val url: String,
    @SerializedName("work_cover")
    val cover: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
): Serializable
