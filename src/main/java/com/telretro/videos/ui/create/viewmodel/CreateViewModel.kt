/*
 * Runs the create screen's work and reports results only through LiveData fields that the UI
 * observes. It starts a video task from the selected portrait and template, uploads images and
 * videos, and loads or deletes the portrait list. Each network action runs in viewModelScope and
 * chains UploadRepository flows. An upload takes three steps: a pre-upload call returns a
 * pre-signed URL and a location, the file is sent to that URL, and the server is then told the
 * location. uploadImage and loadAvatarList both write avatarList, avatarLoadingSignal and
 * selectedPortrait. startCreate reads template and selectedPortrait, so both must be set before it
 * is called.
 */
package com.telretro.videos.ui.create.viewmodel

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Portrait
import com.telretro.videos.model.Template
import com.telretro.videos.net.exception.UploadException
import com.telretro.videos.task.TaskManager
import com.telretro.videos.ui.create.repository.UploadRepository
import com.telretro.videos.ui.pay.PayManager
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.NetWorkUtil
import com.utils.base.utils.ObjectStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.io.File

val ADD_AVATAR = Portrait("default", "", "", "", 0, true)

class CreateViewModel : ViewModel() {

    val showUpload: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val selectedPortrait: MutableLiveData<Portrait> = MutableLiveData<Portrait>()

    val showAlbum: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val showCamera: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    // Set to 1 when loadAvatarList starts and to 2 after a list loads or an image upload succeeds.
    // Set to 3 when loading fails or returns no portraits.
    val avatarLoadingSignal: MutableLiveData<Int> = MutableLiveData<Int>()

    val template: MutableLiveData<Template> = MutableLiveData<Template>()

    val avatarList: MutableLiveData<ArrayList<Portrait>> = MutableLiveData<ArrayList<Portrait>>()

    // Only uploadImage sets this to true. Both upload methods set it to false on every finish or
    // failure path.
    val loadingSignal: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val createSuccessful: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val getRewardSuccessful: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val deletePortrait: MutableLiveData<Portrait> = MutableLiveData<Portrait>()
    val confirmPortraitDelete: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // Created on first use and then shared by every call in this ViewModel.
    val mRepository: UploadRepository by lazy { UploadRepository() }

    fun startCreate( context: Context, isFromRewardAd: Boolean = false){

        //开始创建
        val currentTemplate = template.value
        // Both values are read once, so a later change to the LiveData does not affect this run,
        // including the login callback.
        val portrait = selectedPortrait.value

        // With no portrait selected, the method returns before stats are sent and gives the user
        // no feedback.
        if (portrait == null) {
            return
        }

        // stats failures must not block creation
        try {
            // If the template is unset, currentTemplate!! throws here. The catch below swallows it,
            // so only the stats call is skipped.
            var collectStr = "/preparation/create/x"
            // The reward-ad path is recorded under its own stats key.
            if (isFromRewardAd){
                collectStr = "/create/getfree/x"
            }
            val netName = NetWorkUtil.getNetworkType(ObjectStore.context)
            val params = hashMapOf(
                "template_id" to currentTemplate!!.id,
                "portrait_id" to portrait.id,
                "portrait_type" to portrait.type,
                "net_type" to netName
            )
            Stats.collectClick(collectStr, null, params)
        }catch (e: Throwable){

        }

        // The reward-ad path skips both the login check and the token check; it needs only a
        // template.
        if (isFromRewardAd){
            if (currentTemplate != null) {
                createRewardAdTask(context, portrait, currentTemplate)
            }
        }else{
            if (LoginManager.isLogin()){
                val user = LoginManager.userLiveData.value
                // Without a user or a template nothing is created.
                if (user == null || currentTemplate == null) return
                // A balance equal to the cost is enough: with 5 tokens and a cost of 5 the task is
                // created, while 4 tokens opens payment instead.
                if (user.tokens >= currentTemplate.cost){
                    createTask(context,portrait, currentTemplate)
                }else{
                    PayManager.pay(context, "create")
                }
            }else{
                // A null user or template in the callback ends the flow silently, with neither a
                // create nor a pay screen.
                LoginManager.login(context) {
                    // The user passed to the callback is checked against the template captured
                    // before login began.
                    if (it != null && currentTemplate != null) {
                        if (it.tokens >= currentTemplate.cost){
                            createTask(context,portrait, currentTemplate)
                        }else{
                            PayManager.pay(context, "create")
                        }
                    }
                }
            }

        }

    }


    /**
     * 创建视频
     * */
    internal fun createTask(context: Context, portrait: Portrait, template: Template) {

        // The launch is tied to the ViewModel, so it is cancelled when the ViewModel is cleared.
        // The Context passed in is kept until the flow completes.
        viewModelScope.launch {

            mRepository.createTask(portrait, template)
                .catch {
                    Toast.makeText(context,R.string.create_failed,Toast.LENGTH_SHORT).show()
                }.collect{
                    // Only code 200 counts as success. After that, task-count listening starts,
                    // observers are told of success, and user info is reloaded so the token
                    // balance can change.
                    if (it.code == 200){
                        TaskManager.startListenTaskCount()
                        createSuccessful.postValue(true)
                        LoginManager.updateUserInfo()
                    }else{
                        Log.i("ceshi22","create fail: createTask :code:${it.code}${it.message}")
                        Toast.makeText(context,"Create fail, please try again later",Toast.LENGTH_SHORT).show()

                    }
                }
        }

    }

    /**
     * 激励广告创建视频
     * */
    private fun createRewardAdTask(context: Context,portrait: Portrait, template: Template) {

        // The flow matches createTask, except that a failure toast shows the exception text and a
        // success shows an extra toast.
        viewModelScope.launch {

            mRepository.createRewardAdTask(portrait, template)
                .catch {
                    Log.i("ceshi22","---$it")
                    Toast.makeText(context,it.toString(),Toast.LENGTH_SHORT).show()
                }.collect{
                    if (it.code == 200){

                        TaskManager.startListenTaskCount()
                        createSuccessful.postValue(true)
                        LoginManager.updateUserInfo()
                        Toast.makeText(context,"You have received a free opportunity to make a video",Toast.LENGTH_SHORT).show()
                    }else{
                        Log.i("ceshi22","create fail : createRewardAdTask :code:${it.code}${it.message}")
                        Toast.makeText(context,"Create fail, please try again later",Toast.LENGTH_SHORT).show()
                    }
                }
        }

    }


    fun uploadImage(filePath: String?) {

        if (filePath == null) {
            Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
            return
        }


        // This is set synchronously before launch, so the loading state shows at once; setting
        // value this way requires the main thread.
        loadingSignal.value = true

        viewModelScope.launch {
            val img = File(filePath).name
            // Only the file name is sent to the pre-upload call; the full path is used later for
            // the actual upload.
            mRepository.preUpload(img)
                .flatMapConcat { preUpload ->
                    val result = mRepository.upload(File(filePath), preUpload.data!!.preSignedUrl)
                    // A false result becomes an exception, so the catch below handles it the same
                    // way as a network error.
                    if (!result) {
                        throw UploadException("upload error: $filePath")
                    }
                    // The location from the pre-upload response is passed downstream, not the
                    // pre-signed URL.
                    flowOf(preUpload.data!!.location)
                }
                .catch {
                    Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                    loadingSignal.value = false
                }
                .collect { url ->
                    mRepository.notifyUploadFinish(url)
                        .catch {
                            Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                            loadingSignal.value = false
                        }.collect {
                            loadingSignal.value = false
                            // If the server returns no portrait, a toast is shown; loadingSignal
                            // has already been cleared.
                            if (it.data != null) {
                                val newList = ArrayList<Portrait>()
                                newList.add(it.data!!)
                                // The new portrait goes first. For example, a list [A, B] and an
                                // upload C give [C, A, B]; with no list yet the result is [C].
                                avatarList.value?.let { list -> newList.addAll(list) }

                                avatarList.postValue(newList)
                                avatarLoadingSignal.postValue(2)
                                // The uploaded portrait becomes the selection that startCreate
                                // will use.
                                selectedPortrait.postValue(it.data!!)
                            } else {
                                Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                            }
                        }
                }
        }
    }

    // Unlike uploadImage, this method never sets loadingSignal to true; it only clears it.
    fun uploadVideo(mediaModel: MediaModel) {


        // Every stats call below measures from this moment. A start at 1000 ms and a failure at
        // 4500 ms sends "3500".
        val startUploadTime = System.currentTimeMillis()

        viewModelScope.launch {

            mRepository.preUploadTemplate(mediaModel)
                .flatMapConcat { preUpload ->

                    val result = if (mediaModel.mediaType != 0){
                        // A nonzero mediaType is sent with the generic file upload, and zero is
                        // sent through uploadVideo with the whole model.
                        mRepository.upload(File(mediaModel.data), preUpload.data!!.preSignedUrl)
                    }else{
                        mRepository.uploadVideo(mediaModel,preUpload.data!!.preSignedUrl)
                    }
                    if (!result) {
                        Log.i("ceshi22","上传视频失败：")
                        // The catch below reports the failure.
                        throw UploadException("upload error: ${mediaModel.data}")
                    }
                    Log.i("ceshi22","上传视频成功：")
                    flowOf(preUpload.data!!.location)
                }
                .catch {
                    Log.i("ceshi22","预上传失败："+it.message)
                    Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                    loadingSignal.value = false
                    Stats.collectUploadVideoTime("uplod/video/x", (System.currentTimeMillis() - startUploadTime).toString(), "fail")
                }
                .collect { url ->
                    Log.i("ceshi22","通知地址："+url)
                    val mediaType = mediaModel.mediaType
                    // The media type is sent along with the location to the finish call.
                    mRepository.notifyUploadVideoFinish(url,mediaType )
                        .catch {
                            Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                            Log.i("ceshi22","通知失败："+url)
                            Stats.collectUploadVideoTime("uplod/video/x", (System.currentTimeMillis() - startUploadTime).toString(), "fail")
                            loadingSignal.value = false
                        }.collect {
                            loadingSignal.value = false
                            // Success is recorded once the finish call responds, even if the
                            // response carries no template.
                            Stats.collectUploadVideoTime("uplod/video/x", (System.currentTimeMillis() - startUploadTime).toString(), "success")
                            Log.i("ceshi22","通知成功："+it.data.toString())
                            if (it.data != null) {
                                Log.i("ceshi22","通知成功 刷新template："+it.data.toString())
                                // The returned template replaces the current one, so the next
                                // startCreate uses it.
                                template.value = it.data!!
                            } else {
                                Toast.makeText(ObjectStore.context,R.string.upload_failed,Toast.LENGTH_SHORT).show()
                            }
                        }
                }
        }
    }

    fun loadAvatarList() {

        avatarLoadingSignal.value = 1

        viewModelScope.launch {
            mRepository.getAvatarList().catch {
                avatarLoadingSignal.postValue(3)
            }.collect {
                // Null data, a null portrait list and an empty list all end in state 3.
                if (it.data?.portrait.isNullOrEmpty()){
                    avatarLoadingSignal.postValue(3)
                }else{
                    avatarList.value  = it.data!!.portrait
                    avatarLoadingSignal.value = 2

                    // The first portrait replaces any earlier selection, including one set by an
                    // upload.
                    selectedPortrait.value = it.data!!.portrait.first()
                }
            }
        }
    }

    fun deleteAvatar(id: String) {

        viewModelScope.launch {
            // The response is ignored. avatarList and selectedPortrait are not updated here; on an
            // error the list is loaded again, so the portrait that was not deleted shows again.
            mRepository.deleteAvatar(id)
                .catch {
                    // Reloading restores the list from the server.
                    loadAvatarList()
                }
                .collect{
                }
        }
    }
}
