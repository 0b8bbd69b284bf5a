/*
 * Loads categories and paged templates from MainRepository inside viewModelScope and publishes the
 * results through LiveData. Each load collects a repository flow, and errors or empty results post
 * null, so observers see both as no data. hasNext changes only when a template response carries
 * data.
 */
package com.telretro.videos.ui.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telretro.videos.model.Category
import com.telretro.videos.model.Template
import com.telretro.videos.ui.net.MainRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class HomeViewModel : ViewModel() {

    /**
     * The repository is created once, on the first load call.
     */
    private val repository: MainRepository by lazy { MainRepository() }

    val categoryList = MutableLiveData<List<Category>?>()
    val templates = MutableLiveData<List<Template>?>()
    val hasNext = MutableLiveData<Boolean?>()

    fun loadChannelList() {
        viewModelScope.launch {
            repository
                .getCategories()
                .catch {
                    Log.d("ERROR", "loadChannelList: ${it.message}")
                    categoryList.postValue(null)
                }
                .collect {
                    // Null data, null categories and an empty list all post null.
                    if (it.data?.categories?.isNotEmpty() == true) {
                        categoryList.postValue(it.data!!.categories)
                    } else {
                        categoryList.postValue(null)
                    }
                }
        }
    }


    // -------------------- GET TEMPLATES --------------------
    fun loadTemplates(categoryId: String, pageNum: Int) {
        // Each call starts its own coroutine, so overlapping calls post in whatever order they
        // finish.
        viewModelScope.launch {
            repository
                .getTemplates(categoryId, pageNum)
                .catch {
                    // Unlike loadChannelList, this does not log the error.
                    templates.postValue(null)
                }
                .collect {
                    if (it.data != null) {
                        if (it.data!!.templates.isNotEmpty()) {
                            templates.postValue(it.data!!.templates)
                        } else {
                            templates.postValue(null)
                        }
                        // This is posted whether or not the page had templates.
                        hasNext.postValue(it.data!!.hasNext)
                    } else {
                        templates.postValue(null)
                    }

                }
        }
    }

}
