/*
 * Holds the detail screen's state for one task: the task, a cached watermark-free copy, the URL
 * being shown and a watermark flag. startDownload reuses a file already saved for the current
 * watermark choice; otherwise it downloads videoUrl through DownloadManager and writes the new
 * path onto the task and its database row. toggleWaterMark switches videoUrl between the task's
 * own work URL and the watermark-free one, fetching the watermark-free copy from MainRepository
 * the first time. task and videoUrl must both be set before startDownload reaches the download
 * step, since it dereferences them with !!.
 */
package com.telretro.videos.ui.detail.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telretro.videos.R
import com.telretro.videos.model.Task
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.ui.detail.download.DownloadListener
import com.telretro.videos.ui.detail.download.DownloadManager
import com.telretro.videos.ui.net.MainRepository
import com.utils.base.utils.ObjectStore
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DetailViewModel : ViewModel() {

    val task = MutableLiveData<Task>()
    /**
     * Caches the watermark-free version of the task once fetched, so later toggles skip the
     * network call.
     */
    internal val clearTask = MutableLiveData<Task>()
    val videoUrl = MutableLiveData<String>()
    val hasWatermark = MutableLiveData(true)

    /**
     * Blocks overlapping downloads: it is set just before DownloadManager.download and cleared in
     * both listener callbacks.
     */
    var isDownloading = false

    private val mRepository = MainRepository()
    val dao = TaskDatabase.dao.taskDao()

    fun startDownload(action: ((File?) -> Unit)? = null) {
        Log.i("ceshi22","download1")
        if (isDownloading) {
            Toast.makeText(ObjectStore.context, R.string.downloading, Toast.LENGTH_SHORT).show()
            return
        }
        Log.i("ceshi22","download2")
        if (task.value == null) return
       Log.i("ceshi22","download3")
        // A false flag checks downloadPathWithoutMark and a true flag checks downloadPath. A null
        // flag matches neither and falls through to a new download.
        if (hasWatermark.value == false) {
            if (task.value?.downloadPathWithoutMark?.isNotEmpty() == true) {
                val f = File(task.value!!.downloadPathWithoutMark!!)
                if (f.exists()) {
                    Log.i("ceshi22","download4")
                    action?.invoke(f)
                    return
                }
            }
        }

        Log.i("ceshi22","download5")
        if (hasWatermark.value == true) {
            if (task.value?.downloadPath?.isNotEmpty() == true) {
                val f = File(task.value!!.downloadPath!!)
                if (f.exists()) {
                    Log.i("ceshi22","download6")
                    action?.invoke(f)
                    return
                }
            }
        }
        Log.i("ceshi22","download7")
        // The flag is captured here so the success callback stores the result under the variant
        // that was requested, even if the user toggles during the download. A null flag counts as
        // watermarked.
        val currentVideoState = hasWatermark.value ?: true
        isDownloading = true
        DownloadManager.download(videoUrl.value!!,object : DownloadListener {
            override fun onDownloadError(e: Exception) {
                isDownloading = false
                action?.invoke(null)
            }

            override fun onDownloadSuccess(url: String, file: File) {
                isDownloading = false
                // Store the downloaded file path on the task and persist it to the database
                viewModelScope.launch {
                    val task = task.value ?: return@launch
                    Log.i("ceshi22","download8")
                    // The stored row is looked up and updated apart from the in-memory task. If no
                    // row exists for this id, only the in-memory path changes.
                    val searchTask = dao.getTask(task.id)
                    if (currentVideoState) {
                        Log.i("ceshi22","download9")
                        task.downloadPath = file.path
                        searchTask?.srcPath = task.downloadPath
                    } else {
                        Log.i("ceshi22","download10")
                        task.downloadPathWithoutMark = file.path
                        searchTask?.srcPathWithoutMark = task.downloadPathWithoutMark
                    }
                    if (searchTask != null) {
                        Log.i("ceshi22","download11")
                        dao.insertTask(searchTask)
                    }
                }
                // action runs right after the coroutine is launched, so the caller may receive the
                // file before the database write finishes.
                Log.i("ceshi22","download12")
                action?.invoke(file)
            }
        }, task.value!!.template.resourceType)
    }

    /**
     * Only a true flag removes the watermark; false or null adds it back.
     */
    fun toggleWaterMark() {
        if (hasWatermark.value == true) {
            removeWaterMark()
        } else {
            addWaterMark()
        }
    }

    private fun removeWaterMark() {
        // The flag goes off together with the watermark-free URL, and stays on when it cannot be
        // had.
        if (clearTask.value != null) {
            videoUrl.postValue(clearTask.value!!.work?.url)
            hasWatermark.postValue(false)
        } else {
            task.value?.apply {
                viewModelScope.launch {
                    // A flow error and a response without data both show a toast and leave the URL
                    // and flag unchanged.
                    mRepository.getTaskDetail(id, false).catch {
                        Toast.makeText(ObjectStore.context, "clear failed", Toast.LENGTH_SHORT).show()
                    }.collect {
                        if (it.data != null) {
                            clearTask.postValue(it.data)
                            videoUrl.postValue(it.data?.work?.url)
                            hasWatermark.postValue(false)
                        } else {
                            Toast.makeText(ObjectStore.context, "clear failed", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun addWaterMark() {
        task.value?.apply {
            videoUrl.postValue(work?.url)
        }
        // Restores the task's own work URL. clearTask is kept for the next toggle.
        hasWatermark.postValue(true)
    }
}
