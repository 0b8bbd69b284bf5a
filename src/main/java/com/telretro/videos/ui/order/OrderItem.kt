/*
 * Holds one payment order as Gson parses it from snake_case JSON keys. The money fields stay
 * strings exactly as sent, and createTime is a Long that is later passed to formatDate.
 */
package com.telretro.videos.ui.order

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("package_type")
    val packageType: Int,
    @SerializedName("package_id")
    val packageId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("payment_amount")
    val paymentAmount: String,
    @SerializedName("original_amount")
    val originalAmount: String,
)
