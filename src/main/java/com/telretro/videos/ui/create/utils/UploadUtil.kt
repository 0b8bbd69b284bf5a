/*
 * Uploads a local image or video to a given URL with a synchronous HTTP PUT and reports success as
 * a Boolean. Images are first rotated upright from EXIF, shrunk to fit 1280x1280 and re-encoded as
 * JPEG before sending, while videos send the file bytes as they are. Both methods block the
 * calling thread, so on Android they must run off the main thread, and both turn every exception
 * into false.
 */
package com.telretro.videos.ui.create.utils

import android.graphics.Bitmap
import com.telretro.videos.ui.create.repository.UploadOkHttpClientFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object UploadUtil {
    private const val TAG = "UploadUtil"

    /**
     * Used for both width and height, so a 3000x2000 photo is scaled by 1280/3000 to about
     * 1280x853.
     */
    private const val MAX_SIZE = 1280

    fun uploadImage(file: File, url: String): Boolean {
        return try {
            // 旋转图片并缩放
            val bitmap: Bitmap = BitmapUtil.rotateImage(file.absolutePath)
            val scaledBitmap = BitmapUtil.scaleBitmap(bitmap, MAX_SIZE, MAX_SIZE)
            // 转换为 ByteArray
            val byteArray = BitmapUtil.bitmapToByteArray(scaledBitmap)
            // 创建 RequestBody 请求体
            val mediaType = "image/jpg".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, byteArray)
            // 创建 Request 对象
            val request = Request.Builder()
                .url(url)
                .addHeader("Content-Type", "image/jpg")
                .addHeader("Content-Length", byteArray.size.toString())
                .put(requestBody)
                .build()
            // 同步方法 execute() 执行请求
            val response = UploadOkHttpClientFactory.uploadOkHttpClient.newCall(request).execute()
            // The status code remains readable after close(), so the response can be closed before
            // it is checked, which frees the connection.
            response.close()
            if (response.isSuccessful) {
                return true
            } else {
                // Throwing into the catch below makes a non-2xx status return false, the same as a
                // network error.
                throw Exception("upload failure")
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Uses a new default OkHttpClient instead of the shared upload client, so default timeouts
     * apply and no logging interceptor is added; the request body is read from the file while the
     * request is written.
     */
    fun uploadVideo(filePath: String, serverUrl: String): Boolean {
        try {
            // 创建OkHttpClient实例
            val client = OkHttpClient()

            // 创建RequestBody对象
            val file = File(filePath)
            val mediaType = "video/*".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, file)

            // 创建Request对象
            val request = Request.Builder()
                .url(serverUrl)
                .addHeader("Content-Type", "video/*")
                .put(requestBody)
                .build()
            // 同步方法 execute() 执行请求
            val response = client.newCall(request).execute()
            response.close()
            if (response.isSuccessful) {
                return true
            } else {
                throw Exception("upload failure")
            }
        } catch (e: Exception) {
            return false
        }
    }
}
