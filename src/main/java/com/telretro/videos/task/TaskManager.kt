/*
 * Keeps a live count of the logged-in user's uncompleted tasks. init watches the login state: a
 * user starts a polling coroutine, while logout cancels it, resets the count to zero and deletes
 * all local task rows. The poll asks the server once a minute and posts each count to
 * uncompletedTaskCount.
 */
package com.telretro.videos.task

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telretro.videos.account.LoginManager
import com.telretro.videos.net.ApiClient
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.ui.net.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

object TaskManager {
    val repository: MainRepository by lazy { MainRepository() }
    /**
     * The single polling coroutine; each start and each logout cancels it first, so no two loops
     * run at once.
     */
    private var job: Job? = null
    val uncompletedTaskCount = MutableLiveData(0)
    private val dao = TaskDatabase.dao.taskDao()

    fun init() {
        // The observer is never removed, so every init call adds another one.
        LoginManager.userLiveData.observeForever {
            if (it != null) {
                startListenTaskCount()
            } else {
                job?.cancel()
                uncompletedTaskCount.postValue(0)
                GlobalScope.launch {
                    Log.d("TaskManager", "init: clear data")
                    dao.deleteAll()
                }
            }
        }

    }

    fun startListenTaskCount() {
        if (LoginManager.isLogin()) {
            job?.cancel()
            job = GlobalScope.launch {
                // Poll the uncompleted task count once a minute; a failed request emits null
                channelFlow {
                    while (true) {
                        val response = withContext(Dispatchers.IO) {
                            Log.d("loadCount", "startListenTaskCount:")
                            try {
                                ApiClient.mainApiService.getUncompletedCount(repository.buildParams())
                            } catch (_: Exception) {
                                null
                            }
                        }
                        send(response)
                        delay(60_000)
                    }
                }.catch {
                    Log.d("loadCount", "catch error:${it.message}")
                }.collect {
                    it?.data?.let {
                        // A count of zero or less cancels polling until startListenTaskCount runs
                        // again; cancellation is cooperative, so that count is still posted below.
                        if (it.count <= 0) {
                            job?.cancel()
                        }
                        Log.d("loadCount", "loadCount: ${it.count}")
                        uncompletedTaskCount.postValue(it.count)
                    }
                }

            }

        }
    }


}
