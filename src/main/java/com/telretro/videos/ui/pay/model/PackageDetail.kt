/*
 * Gson model of one package: its type and id, an integer amount, and price fields held as strings
 * with their currency. Gson can leave these non-null fields null when a key is missing.
 */
package com.telretro.videos.ui.pay.model

import com.google.gson.annotations.SerializedName

data class PackageDetail(
    @SerializedName("package_type")
    val type: String,
    @SerializedName("package_id")
    val id: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("payment_amount")
    val paymentAmount: String,
    @SerializedName("original_amount")
    val originalAmout: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("discount")
    val discount: String
)
