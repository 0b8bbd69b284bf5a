/*
 * Gson model of a package-list reply: a status code plus plan and charge package lists, and any of
 * these may be null.
 */
package com.telretro.videos.ui.pay.model

import com.google.gson.annotations.SerializedName

data class NetPackagesResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("plan_packages")
    val planList: List<PackageDetail>?,
    @SerializedName("charge_packages")
    val chargeList: List<PackageDetail>?,
)
