/*
 * Holds a user's profile, token balances, login identity and VIP status as parsed by Gson, with
 * each property bound to its JSON key through SerializedName.
 */
package com.telretro.videos.account.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as name to nickName and senior_valid to
 * isVip; identityId is the only var.
 */
@Keep
data class User(
    // user info
    @SerializedName("user_id") val userId: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("name") val nickName: String?,

    @SerializedName("tokens") val tokens: Long,
    @SerializedName("free_tokens") val freeTokens: Long,
    @SerializedName("unlimited_tokens") val unlimitedTokens: Long,
    @SerializedName("today_valid_tokens") val vipToken: Long,

    @SerializedName("identity_id") var identityId: String?,
    @SerializedName("login_type") val loginType: Int,

    @SerializedName("senior_valid") val isVip: Boolean,
    @SerializedName("expired_timestamp") val expiredTime: Long?,
    @SerializedName("invite_valid") val canInvite: Boolean
)
