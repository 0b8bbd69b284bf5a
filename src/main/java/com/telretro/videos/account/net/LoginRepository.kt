/*
 * Sends login and user-info requests through ApiClient.loginApiService on the IO dispatcher. Each
 * request is wrapped in a cold flow that emits its single response. Every call starts from the map
 * returned by buildParams and adds its own keys.
 */
package com.telretro.videos.account.net

import com.telretro.videos.account.LoginManager
import com.telretro.videos.account.model.UserResponse
import com.telretro.videos.net.ApiClient
import com.telretro.videos.net.BaseRepository
import com.telretro.videos.net.exception.BusinessException
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.util.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class LoginRepository : BaseRepository() {

    /**
     * The token overload defaults login_type to 1 and adds access_token. The request runs only
     * when the flow is collected, once for each collection.
     */
    suspend fun login(
        token: String, type: Int = 1
    ) = flow {
        emit(withContext(Dispatchers.IO) {
            val params: MutableMap<String, Any> = buildParams()
            params["login_type"] = type
            params["access_token"] = token
            ApiClient.loginApiService.login(params)
        })
    }

    /**
     * With no token, login() sends login_type=0 plus whatever buildParams supplies.
     */
    suspend fun login(type: Int = 0) = flow {
        emit(withContext(Dispatchers.IO) {
            val params = buildParams()
            params["login_type"] = type
            ApiClient.loginApiService.login(params)
        })
    }

    suspend fun updateUserInfo() = flow<ResponseData<UserResponse>> {
        emit(withContext(Dispatchers.IO) {
            // If no user is loaded, BusinessException is thrown inside the flow, so the collector
            // receives the failure before any request is made.
            val identityId =
                LoginManager.userLiveData.value?.identityId ?: throw BusinessException()
            val params = buildParams()
            // The stored fcm_token value is sent as the token query parameter.
            val token = SharedPreferencesUtil.getString("fcm_token", "")
            params["token"] = token
            ApiClient.loginApiService.getUserInfo(params).apply {
                // Keep the local identity id when the server returns none
                if (data?.userInfo?.identityId.isNullOrEmpty()) {
                    data?.userInfo?.identityId = identityId
                }
            }
        })
    }

}
