/*
 * Wraps the app's upload and creation server calls for the create screen. Most methods return a
 * cold Flow, which runs nothing until it is collected. When collected, it builds a fresh parameter
 * map with buildParams, adds its own keys, makes a single API call on Dispatchers.IO and emits
 * that one ResponseData unchanged, whether or not the request succeeded. upload and uploadVideo
 * are plain suspend functions instead: they hand the raw bytes to UploadUtil and return its
 * Boolean. Both take the target URL from the caller.
 */
package com.telretro.videos.ui.create.repository

import android.util.Log
import android.widget.Toast
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Portrait
import com.telretro.videos.model.Task
import com.telretro.videos.model.Template
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.BaseRepository
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.ui.create.item.PortraitListResponse
import com.telretro.videos.ui.create.item.PreloadItem
import com.telretro.videos.ui.create.utils.UploadUtil
import com.utils.base.utils.ObjectStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadRepository : BaseRepository() {

    /**
     * buildParams is called on every collection, so each request starts from a new map and adding
     * filename cannot leak into other calls.
     */
    suspend fun preUpload(fileName: String): Flow<ResponseData<PreloadItem>> = flow {
        val params = buildParams()
        params["filename"] = fileName
        val response = withContext(Dispatchers.IO) {
            val result = ApiClient.uploadApiService.preUpload(params)
            // 24107: the server rejected the image format
            if (result.code == 24107) {
                // A Toast has to be shown on the main thread, so this hops from IO to Main and
                // back. The result is still returned and emitted afterwards, so collectors see the
                // rejection code as well as the message.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        ObjectStore.context,
                        "Upload failed, unsupported image format",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            result
        }
        emit(response)
    }

    /**
     * Unlike the Flow methods, this suspends until the transfer finishes and reports only success
     * or failure through UploadUtil's Boolean.
     */
    suspend fun upload(file: File, url: String): Boolean {
        return withContext(Dispatchers.IO) {
            UploadUtil.uploadImage(file, url)
        }
    }

    /**
     * This is the same pattern as preUpload, but it calls preUploadVideo and sends the media type
     * as resource_type alongside displayName.
     */
    suspend fun preUploadTemplate(mediaModel: MediaModel): Flow<ResponseData<PreloadItem>> = flow {
        val response = withContext(Dispatchers.IO) {
            val map = buildParams()
            map["resource_type"] = mediaModel.mediaType
            map["filename"] = mediaModel.displayName
            val result = ApiClient.uploadApiService.preUploadVideo(map)
            // The same rejection code as in preUpload shows the same toast. Any other code,
            // including other failures, is only logged.
            if (result.code != 24107) {
                Log.i("ceshi22","预上传结果："+result.data)
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        ObjectStore.context,
                        "Upload failed, unsupported image format",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            result
        }
        emit(response)
    }

    suspend fun uploadVideo(mediaModel: MediaModel, url: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The path passed here is mediaModel.data, not a File, so the caller's MediaModel must
            // hold a readable source.
            UploadUtil.uploadVideo(mediaModel.data, url)
        }
    }

    /**
     * 通知服务器 上传成功
     */
    suspend fun notifyUploadFinish(filePath: String): Flow<ResponseData<Portrait>> = flow {
        val response = withContext(Dispatchers.IO) {
            val map = buildParams()
            map["location_url"] = filePath
            ApiClient.uploadApiService.upload(map)
        }
        emit(response)
    }

    /**
     * 通知服务器 上传成功
     */
    suspend fun notifyUploadVideoFinish(filePath: String, mediaType: Int): Flow<ResponseData<Template>> =
        flow {
            // These parameters exist only for the log line. The request map is rebuilt separately
            // on IO with the same keys, so a key change has to be made in both places.
            val logParams = buildParams()
            logParams["location_url"] = filePath
            logParams["resource_type"] = mediaType
            Log.i("ceshi22","通知参数："+logParams)
            val response = withContext(Dispatchers.IO) {
                val map = buildParams()
                map["location_url"] = filePath
                map["resource_type"] = mediaType
                ApiClient.uploadApiService.noteUploadVideoSuccess(map)
            }
            emit(response)
        }

    /**
     * 获取头像列表
     */
    suspend fun getAvatarList(): Flow<ResponseData<PortraitListResponse>> = flow {
        // Only the base parameters from buildParams are sent, with no filtering or paging.
        val response = withContext(Dispatchers.IO) {
            val map = buildParams()
            ApiClient.uploadApiService.portraitList(map)
        }
        emit(response)
    }

    /**
     * 删除头像
     */
    suspend fun deleteAvatar(portraitId: String): Flow<ResponseData<Any>> = flow {
        val response = withContext(Dispatchers.IO) {
            val map = buildParams()
            map["portrait_id"] = portraitId
            ApiClient.uploadApiService.deletePortrait(map)
        }
        emit(response)
    }

    suspend fun createTask(portrait: Portrait, template: Template): Flow<ResponseData<Task>> = flow {
        val response = withContext(Dispatchers.IO) {
            // The portrait's id and type and the template's id, type and resourceType together
            // identify the task to create.
            val map = buildParams()
            map["portrait_id"] = portrait.id
            map["portrait_type"] = portrait.type
            map["template_id"] = template.id
            map["template_type"] = template.type
            map["resource_type"] = template.resourceType
            ApiClient.mainApiService.createTask(map)
        }
        emit(response)
    }
    suspend fun createRewardAdTask(portrait: Portrait, template: Template): Flow<ResponseData<Task>> = flow {
        val response = withContext(Dispatchers.IO) {
            // This builds the same map as createTask but targets the reward-ad endpoint, so keys
            // added to either method should be mirrored in the other.
            val map = buildParams()
            map["portrait_id"] = portrait.id
            map["portrait_type"] = portrait.type
            map["template_id"] = template.id
            map["template_type"] = template.type
            map["resource_type"] = template.resourceType
            ApiClient.mainApiService.createRewardAdTask(map)
        }
        emit(response)
    }
}
