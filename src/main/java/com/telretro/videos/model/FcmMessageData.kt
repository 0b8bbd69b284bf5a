/*
 * Gson-mapped two-field payload. The id property reads the "portal" key and status reads "id".
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FcmMessageData(
    @SerializedName("portal") val id: String,
    @SerializedName("id") val status: Int,
): Serializable
