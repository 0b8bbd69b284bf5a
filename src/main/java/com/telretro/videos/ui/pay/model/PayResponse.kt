/*
 * Gson model of a pay reply holding only the "jump_url" value.
 */
package com.telretro.videos.ui.pay.model

import com.google.gson.annotations.SerializedName

data class PayResponse(
    @SerializedName("jump_url")
    val jumpUrl: String
)
