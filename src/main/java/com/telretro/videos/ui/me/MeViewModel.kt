/*
 * Holds screen events as LiveData and wraps the repository calls that load task pages and delete a
 * task remotely, then locally.
 */
package com.telretro.videos.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telretro.videos.model.Task
import com.telretro.videos.model.net.TasksResponse
import com.telretro.videos.net.model.ResponseData
import com.telretro.videos.task.db.TaskDatabase
import com.telretro.videos.ui.net.MainRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MeViewModel : ViewModel() {

    /**
     * The Boolean fields are one-shot event flags that the screen observes.
     */
    val enterPayPage = MutableLiveData(false)
    val vipEnterPayPage = MutableLiveData(false)
    val inviteCode = MutableLiveData(false)
    val enterInviteCode = MutableLiveData(false)
    val reload = MutableLiveData(false)
    /**
     * Set by a row click to open that task's detail.
     */
    val showDetail = MutableLiveData<Task?>(null)
    /**
     * The row chosen for deletion, posted by its delete button and read again by deleteItem.
     */
    val deleteDetail = MutableLiveData<MeItem?>(null)
    val confirmDelete = MutableLiveData<Boolean>()

    private val mainRepository = MainRepository()

    suspend fun getTasks(pageNum: Int): Flow<ResponseData<TasksResponse>> {
        return mainRepository.getTasks(pageNum)
    }

    /**
     * Does nothing unless a row has been posted. Rows are posted only from non-null tasks, so the
     * task id is present.
     */
    fun deleteItem() {
        if (deleteDetail.value != null) {
            viewModelScope.launch {
                val id = deleteDetail.value!!.task!!.id
                // Remote errors are swallowed; the local row is deleted only once the server has
                // deleted the task.
                mainRepository.deleteItem(id).catch {
                }.collect { if (it.code == 200) TaskDatabase.dao.taskDao().delete(id) }
            }
        }
    }
}
