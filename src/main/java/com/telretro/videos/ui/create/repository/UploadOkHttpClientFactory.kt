/*
 * Builds one shared OkHttpClient on first use, with 30-second connect and read timeouts, retry on
 * connection failure and the app's logging interceptor; UploadUtil.uploadImage sends its PUT
 * requests through it.
 */
package com.telretro.videos.ui.create.repository

import com.telretro.videos.net.ApiClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object UploadOkHttpClientFactory {
    private const val TIMEOUT_S = 30
    val uploadOkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT_S.toLong(), TimeUnit.SECONDS)
            readTimeout(TIMEOUT_S.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(ApiClient.httpLoggingInterceptor)
        }.build()
    }
}
