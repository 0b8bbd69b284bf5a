/*
 * One row of the Task table, keyed by an id the caller supplies, because Room never generates it.
 */
package com.telretro.videos.task.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Task")
data class TaskItem(
    @PrimaryKey(autoGenerate = false) val id: String,
    var state: Int,
    var srcPath: String?,
    var srcPathWithoutMark: String?,
    var createTime: Long,
    var data: String
)
