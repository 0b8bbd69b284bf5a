package com.telretro.videos.model.net

import com.google.gson.annotations.SerializedName

// 任务邀请码
data class InviteCodeResponse(@SerializedName("invite_code") val inviteCode: String)
