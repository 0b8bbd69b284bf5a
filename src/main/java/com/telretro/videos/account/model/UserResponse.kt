/*
 * Wraps the user parsed from a response's user_info JSON object.
 */
package com.telretro.videos.account.model

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user_info") val userInfo: User
)
