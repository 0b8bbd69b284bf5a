/*
 * Generic envelope that Gson fills from the result_code, data and message JSON fields.
 */
package com.telretro.videos.net.model

import com.google.gson.annotations.SerializedName

data class ResponseData<T> (
    @SerializedName("result_code")
    var code: Int,
    @SerializedName("data")
    var data: T,
    @SerializedName("message")
    var message: String?
)
