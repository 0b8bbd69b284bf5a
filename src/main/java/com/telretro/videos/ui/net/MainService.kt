/*
 * Declares the Retrofit endpoints for tasks, templates, categories and invite codes, each
 * returning its payload wrapped in ResponseData. Every method is a suspend function, so calls must
 * run inside a coroutine. GET endpoints send their fixed query parameters plus whatever the caller
 * puts in the QueryMap. POST endpoints send the caller's whole map as the request body, so the
 * body's field names are chosen by the caller, not here. Paged endpoints default page_size to 10.
 */
package com.telretro.videos.ui.net

import com.telretro.videos.model.Task
import com.telretro.videos.model.net.CategoryResponse
import com.telretro.videos.model.net.IncompleteResponse
import com.telretro.videos.model.net.InviteCodeResponse
import com.telretro.videos.model.net.TasksResponse
import com.telretro.videos.model.net.TemplatesResponse
import com.telretro.videos.net.model.ResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainService {

    /**
     * task list
     * @return TasksResponse
     */
    @GET("/telretro/task/list")
    suspend fun getTaskList(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int = 10,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<TasksResponse>

    /**
     * get task detail
     * @return Task
     */
    @GET("telretro/task/info/get")
    suspend fun getTaskDetail(
        @Query("task_id") taskId: String,
        @Query("watermark") hasWatermark: Int,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<Task>

    /**
     * 创建作品
     */
    @POST("/telretro/task/face/create")
    suspend fun createTask(@Body params: Map<String, @JvmSuppressWildcards Any>): ResponseData<Task>

    /**
     * 删除作品
     */
    @POST("/telretro/task/face/delete")
    suspend fun deleteTask(@Body params: Map<String, @JvmSuppressWildcards Any>): ResponseData<Any>

    /**
     * 模板列表
     */
    @GET("/telretro/template/list")
    suspend fun getTemplateList(
        @Query("category_id") categoryId: String,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int = 10,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<TemplatesResponse>

    /**
     * 获取未完成作品数
     */
    @GET("/telretro/task/incompleted/count")
    suspend fun getUncompletedCount(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<IncompleteResponse>

    /**
     * Takes the same body and returns the same Task result as createTask, but posts to the
     * incentive path.
     */
    @POST("/telretro/task/incentive/face/create")
    suspend fun createRewardAdTask(@Body params: Map<String, @JvmSuppressWildcards Any>): ResponseData<Task>

    /**
     * Has no fixed parameters: the query is built only from the params map, so an empty map sends
     * a bare request.
     */
    @GET("/telretro/category/list")
    suspend fun getCategoryList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<CategoryResponse>

    @GET("/telretro/activity/invite")
    suspend fun getInviteCode(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<InviteCodeResponse>

    /**
     * The result is typed ResponseData<Any>, so callers get the wrapper but no typed payload, as
     * with deleteTask.
     */
    @POST("/telretro/activity/invite/apply")
    suspend fun checkInviteCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<Any>
}
