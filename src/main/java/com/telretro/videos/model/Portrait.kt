/*
 * Gson-mapped portrait entry with its id, type, image URL, thumbnail URL and status.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Portrait(
    @SerializedName("portrait_id") val id: String,
    @SerializedName("portrait_type") val type: String,
    @SerializedName("portrait_url") val url: String,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("status") val status: Int,
    val isDefault: Boolean = false,
): Serializable
