/*
 * Gson-mapped page of tasks plus the "have_next" flag used for paging.
 */
package com.telretro.videos.model.net

import com.telretro.videos.model.Task
import com.google.gson.annotations.SerializedName

data class TasksResponse(@SerializedName("tasks") val tasks: List<Task>, @SerializedName("have_next")val hasNext: Boolean)
