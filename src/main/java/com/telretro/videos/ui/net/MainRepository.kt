/*
 * Wraps the server calls for tasks, categories, templates, task detail, deletion and invite codes
 * as cold flows. Each flow runs one request on the IO dispatcher and emits the single response it
 * gets back. Every request starts from buildParams(), and the delete and invite-check calls add
 * one extra key to it. Only the task list also writes to the local task table, merging each
 * fetched task with the download paths already stored for it.
 */
package com.telretro.videos.ui.net

import com.telretro.videos.model.Task
import com.telretro.videos.model.net.CategoryResponse
import com.telretro.videos.model.net.InviteCodeResponse
import com.telretro.videos.model.net.TasksResponse
import com.telretro.videos.model.net.TemplatesResponse
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.BaseRepository
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.task.db.TaskDao
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.task.db.TaskItem
import com.telretro.videos.task.db.TaskStatus
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

class MainRepository : BaseRepository() {

    val gson by lazy { Gson() }
    private val dao: TaskDao = TaskDatabase.dao.taskDao()

    suspend fun getTasks(pageNum: Int) = flow<ResponseData<TasksResponse>> {
        emit(withContext(Dispatchers.IO) {
            // Task pages hold 10 items, while template pages below ask for 20.
            val data = ApiClient.mainApiService.getTaskList(pageNum, 10, buildParams())
            // A null body or task list skips the local sync, and the response is still emitted
            // unchanged.
            data.data?.tasks?.forEach {
                // 1 = in progress, 2 = failed, 3 = finished
                val type = when {
                    it.inProgress -> TaskStatus.Running
                    // Running is checked first, so a task that reports in progress stays Running
                    // even if isFailed() is also true; anything neither running nor failed counts
                    // as Success.
                    it.isFailed() -> TaskStatus.Failure
                    else -> TaskStatus.Success
                }
                // The stored row is read before the insert so its download paths carry over into
                // the replacement row and onto the returned task instead of being dropped.
                val taskItem = dao.getTask(it.id)
                it.downloadPath = taskItem?.srcPath
                it.downloadPathWithoutMark = taskItem?.srcPathWithoutMark
                dao.insertTask(TaskItem(it.id, type, taskItem?.srcPath, taskItem?.srcPathWithoutMark, it.createTime, gson.toJson(it)))
            }
            data
        })
    }

    suspend fun getCategories() = flow<ResponseData<CategoryResponse>> {
        emit(withContext(Dispatchers.IO) { ApiClient.mainApiService.getCategoryList(buildParams()) })
    }

    suspend fun getTemplates(categoryId: String, pageNum: Int) = flow<ResponseData<TemplatesResponse>> {
        emit(withContext(Dispatchers.IO) { ApiClient.mainApiService.getTemplateList(categoryId, pageNum, 20, buildParams()) })
    }

    /**
     * hasWatermark true sends 0 and false sends 1.
     */
    suspend fun getTaskDetail(taskId: String, hasWatermark: Boolean) = flow<ResponseData<Task>> { emit(withContext(Dispatchers.IO) { ApiClient.mainApiService.getTaskDetail(taskId, if (hasWatermark) 0 else 1, buildParams()) }) }

    suspend fun deleteItem(taskId: String) = flow<ResponseData<Any>> { emit(withContext(Dispatchers.IO) {
        val params = buildParams()
        params["task_id"] = taskId
        ApiClient.mainApiService.deleteTask(params) })
    }

    suspend fun getInviteCode() = flow<ResponseData<InviteCodeResponse>> { emit(withContext(Dispatchers.IO) { ApiClient.mainApiService.getInviteCode(buildParams()) }) }

    suspend fun checkInviteCode(code: String) = flow<ResponseData<Any>> { emit(withContext(Dispatchers.IO) {
        val params = buildParams()
        params["invite_code"] = code
        ApiClient.mainApiService.checkInviteCode(params)
    }) }

}
