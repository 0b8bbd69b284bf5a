/*
 * Declares the Retrofit endpoints for the create flow: getting pre-upload URLs for images and
 * videos, registering an uploaded portrait, listing and deleting portraits, and telling the server
 * that a video upload finished. Each call is a suspend function that returns the server's
 * ResponseData wrapper with a typed payload. Query parameters and bodies are passed as plain maps,
 * so their keys are not checked here.
 */
package com.telretro.videos.ui.create.repository

import com.telretro.videos.model.Portrait
import com.telretro.videos.model.Template
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.ui.create.item.PortraitListResponse
import com.telretro.videos.ui.create.item.PreloadItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * JvmSuppressWildcards keeps Map<String, Any> from becoming a wildcard type in the Java signature,
 * which Retrofit rejects for parameter types.
 */
@JvmSuppressWildcards
interface UploadService {
    @GET("telretro/upload/preurl/get")
    suspend fun preUpload(@QueryMap params: Map<String, Any>): ResponseData<PreloadItem>

    @GET("telretro/upload/video/preurl/get")
    suspend fun preUploadVideo(@QueryMap params: Map<String, Any>): ResponseData<PreloadItem>

    @POST("telretro/portrait/upload")
    suspend fun upload(@Body params: Map<String, Any>): ResponseData<Portrait>

    /**
     * A leading slash resolves against the root of the base URL's host and drops any path in the
     * base URL, unlike the relative paths above.
     */
    @GET("/telretro/portrait/list")
    suspend fun portraitList(@QueryMap params: MutableMap<String, Any>): ResponseData<PortraitListResponse>

    @POST("/telretro/portrait/delete")
    suspend fun deletePortrait(@Body params: MutableMap<String, Any>?): ResponseData<Any>

    ///上传视频获取url成功之后，需要通知服务器
    @POST("telretro/template/upload")
    suspend fun noteUploadVideoSuccess(@Body params: Map<String, Any>): ResponseData<Template>

}
