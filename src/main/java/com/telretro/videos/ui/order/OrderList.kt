/*
 * One page of payment orders, plus a flag saying whether another page exists.
 */
package com.telretro.videos.ui.order

import com.google.gson.annotations.SerializedName

data class OrderList(
    @SerializedName("payment_orders")
    val list: List<OrderItem>,
    @SerializedName("have_next")
    val hasNext: Boolean
)
