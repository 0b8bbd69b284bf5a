/*
 * Keeps the current user in a LiveData that is mirrored to MMKV storage as Gson JSON under the key
 * "user". init loads the stored user and sets it directly, so it must run on the main thread
 * before any other call. It then registers a forever observer that saves every later value. With
 * no stored user it starts a visitor login; otherwise it refreshes the user info. Both network
 * calls post their results from GlobalScope, so isLogin sees them only after the main thread
 * delivers the post.
 */
package com.telretro.videos.account

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.telretro.videos.account.model.User
import com.telretro.videos.account.net.LoginRepository
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.utils.base.fb.stats.Stats
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

object LoginManager {
    val gson = Gson()
    private val userSetting: MMKV = MMKV.mmkvWithID("user_setting")
    var userLiveData = MutableLiveData<User>()
    internal val repository = LoginRepository()
    fun init() {
        userLiveData.value = getUser()
        // Persists each later value, including refreshed user info, so storage stays in step with
        // the LiveData.
        userLiveData.observeForever { user -> saveUser(user) }
        if (userLiveData.value == null) {
            login()
        } else {
            updateUserInfo()
        }
    }

    fun updateUserInfo() {
        if (isLogin()) {
            GlobalScope.launch {
                // Errors end the flow without an update; debounce holds each result for 5000 ms
                // and emits only the last one of a burst.
                repository.updateUserInfo().debounce(5000).catch {
                }.collect { result ->
                    if (result.data?.userInfo != null) userLiveData.postValue(result.data?.userInfo)
                }
            }
        }
    }

    var afterLogin: ((User) -> Unit)? = null

    fun login(context: Context, action: ((User) -> Unit)? = null) {
        // Kept until the next successful login; calling again before then replaces the earlier
        // action.
        afterLogin = action
        login()
    }

    fun login() {
        GlobalScope.launch {
            repository.login().catch {
            }.collect { result ->
                if (result.data?.userInfo != null) {
                    Stats.collectResult("/login/x/x", extra = hashMapOf("type" to "visitor", "result" to "success"))
                    val userInfo = result.data!!.userInfo
                    userLiveData.postValue(userInfo)
                    // This runs on the coroutine's worker thread, before postValue reaches
                    // observers, so isLogin may still be false inside the callback.
                    // Taken and cleared before it runs, so a callback set meanwhile is kept.
                    val action = afterLogin
                    afterLogin = null
                    action?.invoke(userInfo)
                }
            }
        }
    }

    private fun saveUser(user: User?) {
        val userJson = gson.toJson(user)
        userSetting.encode("user", userJson)
    }

    private fun getUser(): User? {
        val userJson = userSetting.decodeString("user")
        // With nothing stored, decodeString gives null and fromJson returns null, which makes init
        // start a login.
        return gson.fromJson(userJson, User::class.java)
    }

    fun isLogin() = userLiveData.value != null
}
