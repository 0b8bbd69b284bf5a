package com.telretro.videos.model.net

import com.google.gson.annotations.SerializedName

// Task 接口网络响应结构

// 未完成任务数
data class IncompleteResponse(@SerializedName("task_incompleted") val count: Int)
