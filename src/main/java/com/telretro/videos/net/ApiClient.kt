/*
 * Builds one OkHttp client and one Retrofit instance when the object is first used, then exposes a
 * proxy for each of four service interfaces. Each call made through those proxies goes to the
 * ApiHost base URL and passes the logging interceptor, then the logout check. ObjectStore.context
 * must already be set before first use, because the logging level reads it.
 */
package com.telretro.videos.net

import android.content.pm.ApplicationInfo
import com.telretro.videos.account.net.LoginService
import com.telretro.videos.ui.create.repository.UploadService
import com.telretro.videos.ui.net.MainService
import com.telretro.videos.ui.pay.net.PayService
import com.utils.base.utils.ObjectStore
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * BODY level logs full request and response bodies, headers included, so only a debuggable
     * build uses it; a release build logs nothing.
     */
    val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
        val debuggable = ObjectStore.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Sixty-second limits apply separately to connecting, reading and writing.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .dispatcher(Dispatcher().apply {
            // At most 64 requests run at once, and 7 per host; further calls to the single API
            // host wait in the queue.
            maxRequests = 64
            maxRequestsPerHost = 7
        })
        .connectionPool(
            ConnectionPool(
                5,
                5,
                TimeUnit.MINUTES
            )
        )
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(LogoutInterceptor())
        .build()

    /**
     * The host is read once here, so changing it takes effect only in a fresh process.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(ApiHost.getHost())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    val uploadApiService: UploadService = retrofit.create(UploadService::class.java)
    val payApiService: PayService = retrofit.create(PayService::class.java)
    val mainApiService: MainService = retrofit.create(MainService::class.java)
    val loginApiService: LoginService = retrofit.create(LoginService::class.java)

}
