/*
 * Checks every response body for a 401 code in the app's JSON envelope and calls
 * LoginManager.login() when it finds one.
 */
package com.telretro.videos.net

import com.telretro.videos.account.LoginManager
import com.telretro.videos.net.model.ResponseData
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LogoutInterceptor : Interceptor {

    val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // string() consumes the body, so the response is rebuilt below with the same text and
        // content type for callers to read.
        val text = response.body?.string()
        val responseData = runCatching { gson.fromJson(text, ResponseData::class.java) }.getOrNull()
        // An empty, missing or non-JSON body parses to null
        if (responseData?.code == 401) {
            LoginManager.login()
        }
        return response.newBuilder()
            .body(text?.toResponseBody(response.body?.contentType()))
            .build()
    }
}
