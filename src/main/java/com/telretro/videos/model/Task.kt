/*
 * Gson fills Task from a task's JSON record, nesting Template, Portrait and an optional Work;
 * downloadPath and downloadPathWithoutMark have no @SerializedName, so Gson matches them by field
 * name, and both are mutable.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Task(
    @SerializedName("task_id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("cost_channel")
    val costChannel: String,
    @SerializedName("template")
    val template: Template,
    @SerializedName("create_time")
    val createTime : Long,
    @SerializedName("portrait")
    val portrait : Portrait,
    @SerializedName("work")
    val work: Work?,
    var downloadPath: String?,
    var downloadPathWithoutMark:String?
): Serializable {
    val inProgress: Boolean
        get() = status == InProgress1 || status == InProgress2

    fun isSuccessful(): Boolean = status == Successful

    /**
     * Status 0 and 2 mean in progress and 1 means success; any other value, say 3, makes both
     * checks false, so isFailed returns true.
     */
    fun isFailed(): Boolean = !inProgress && !isSuccessful()

    companion object {
        private const val InProgress1: Int = 0
        private const val Successful: Int = 1
        private const val InProgress2: Int = 2
    }
}
