/*
 * Retrofit interface for the login and user-info endpoints; both are suspend calls returning
 * ResponseData<UserResponse>.
 */
package com.telretro.videos.account.net

import com.telretro.videos.account.model.UserResponse
import com.telretro.videos.net.model.ResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoginService {

    @POST("/telretro/user/login")
    suspend fun login(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<UserResponse>

    /**
     * Each map entry becomes a URL query parameter.
     */
    @GET("/telretro/user/info/get")
    suspend fun getUserInfo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): ResponseData<UserResponse>

}
