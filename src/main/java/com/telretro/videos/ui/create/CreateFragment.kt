/*
 * Prepares a creation job on one screen: it previews either a remote template or a local media
 * file, lets the user pick or add a portrait, and starts creation through CreateViewModel as a
 * paid run or after a rewarded ad. Most work flows through the view model's LiveData. showCamera,
 * showAlbum and showUpload open the camera, photo picker or upload dialog, and their results
 * return through viewModel.uploadImage. avatarList, selectedPortrait and createSuccessful update
 * the grid and move to the result screen. In local-media mode, creation waits until template gets
 * a value, tracked by getAdReward and waitCreateTaskOfPay, and a daily counter in
 * SharedPreferences caps rewarded creations.
 */
package com.telretro.videos.ui.create

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.telretro.videos.TelreTroApplication
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.ad.AdInterstitialManager
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.ad.AdRewardManager
import com.telretro.videos.databinding.FragmentCreateBinding
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Portrait
import com.telretro.videos.model.Template
import com.telretro.videos.ui.base.LoadingDialog
import com.telretro.videos.ui.create.viewmodel.ADD_AVATAR
import com.telretro.videos.ui.create.viewmodel.CreateViewModel
import com.telretro.videos.util.SharedPreferencesUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.extension.replaceFragment
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.ObjectStore
import com.utils.base.viewbinding.BaseFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateFragment : BaseFragment<FragmentCreateBinding>() {
    override fun getPVE(): String = "/preparation/x/x"

    /**
     * Minimum milliseconds between accepted taps on the ad button, measured from lastClickTime.
     * For example, taps at 0 ms and 2500 ms: the second is ignored because 2500 < 3000.
     */
    private val debounceInterval = 3000L
    /**
     * Built on first access, which happens in onViewCreated, so requireContext has a context by
     * then. REPEAT_MODE_ALL loops the preview, and one instance serves both remote and local
     * previews until onDestroyView releases it.
     */
    private val player: ExoPlayer
            by lazy {
                ExoPlayer.Builder(requireContext()).build()
                    .apply { repeatMode = Player.REPEAT_MODE_ALL }
            }
    private val viewModel: CreateViewModel by viewModels()
    private lateinit var adapter: AvatarAdapter
    /**
     * Portrait whose grid cell was last drawn as selected. The selectedPortrait observer compares
     * against it so only the old and new cells are redrawn.
     */
    private var currentPortrait: Portrait? = null
    private val loadingDialog = LoadingDialog()
    private var lastClickTime = 0L
    /**
     * Makes the "/preparation/video/x" stat fire once per fragment instance, the first time
     * playback is actually running.
     */
    private var playSuccess = false
    /**
     * Volume read right after the player is attached to the view; the mute toggle restores this
     * value when unmuting.
     */
    private var volume = 0f
    /**
     * True while the photo picker or camera is in front; onStop clears
     * TelreTroApplication.mActivity only when it is set.
     */
    private var isUploadPic = false
    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; below that, both external storage
     * read and write are requested.
     */
    private val PERMISSIONS = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * Target file handed to the camera through EXTRA_OUTPUT; mCameraLauncher reads it back when
     * the camera returns RESULT_OK.
     */
    private var mCameraFile: File? = null
    /**
     * Local media from the "media_model" argument, set only when no template argument is given;
     * its data is used as a file path.
     */
    private var mediaModel:MediaModel? = null

    /**
     * Registered as a field, so it exists before the fragment is created, as the Activity Result
     * API requires. The picker opens only when every requested permission is granted.
     */
    private val mPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        var granted = true
        // One denied entry is enough to fail. An empty map leaves granted true.
        map.entries.forEach {
            if (!it.value) {
                granted = false
            }
        }
        if (granted) {
            pickMedia.launch(PickVisualMediaRequest(ImageOnly))
            isUploadPic = true
        } else {
            Toast.makeText(
                ObjectStore.context,
                R.string.upload_failed, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Receives null when the user cancels, so nothing is uploaded, but the flag is cleared either
     * way. The picked Uri is converted to a file path first, and that path may be null or "".
     */
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts
                .PickVisualMedia()
        ) {
            isUploadPic = false
            if (it != null) {
                Log.d("PhotoPicker", "Selected URI: " + it)
                viewModel.uploadImage(getPathFromUri(requireContext(), it))
            }
        }


    /**
     * RESULT_OK means the camera wrote into mCameraFile, so its absolute path is uploaded. Any
     * other result leaves the empty file in place.
     */
    private val mCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isUploadPic = false
        if (result.resultCode == Activity.RESULT_OK) {
            mCameraFile?.let {
                viewModel.uploadImage(it.absolutePath)
            }
        }
    }

    /**
     * Resolves a Uri to a filesystem path. Document Uris are handled by their provider authority,
     * plain content Uris by querying their _data column, and file Uris by their path. Any other
     * case returns null, including external-storage documents that are not on the primary volume.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:Pictures/a.jpg" splits into type "primary" and
                // the relative path "Pictures/a.jpg".
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                try {
                    var docId = DocumentsContract.getDocumentId(uri)
                    if (docId.startsWith("msf:")) {
                        // An "msf:123" id becomes "123"; a non-numeric id falls back to -1 for the
                        // appended id.
                        docId = docId.split(":")[1]
                    }
                    val contentUri = ContentUris
                        .withAppendedId(
                            (Uri.parse("content://downloads/public_downloads")),
                            docId.toLongOrNull() ?: -1

                        )
                    return getDataColumn(context, contentUri, null, null)

                } catch (e: Exception) {
                    Log.i("ceshi22", "查取图片失败：" + e.message)
                    return ""
                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Maps the document type to its MediaStore table. For example, "image:42" queries
                // Images.Media with _id=42.
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Returns the _data column of the first row, or null when the cursor is null or empty. The
     * finally block closes the cursor even on the early return inside try, and uri must be
     * non-null at the query.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor =
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Stores the target file before launching, so the result callback can find the file the camera
     * writes to.
     */
    private fun navigateToCameraDirectly() {
        buildCameraIntent().let {
            mCameraFile = it.first
            try {
                mCameraLauncher.launch(it.second)
            } catch (e: Exception) {
                // No camera took the intent: no photo comes, so the flag and the empty file go.
                isUploadPic = false
                it.first.delete()
            }

        }
    }

    /**
     * The FileProvider authority is the package name plus ".fileprovider". It must match a
     * provider declared for the app, and the file must lie under a path that provider exposes, or
     * getUriForFile throws.
     */
    private fun buildCameraIntent(): Pair<File, Intent> {
        // Set before the camera opens. onStop reads it to decide whether to clear
        // TelreTroApplication.mActivity.
        isUploadPic = true
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = createImageFile()
        val photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${context?.packageName}.fileprovider",
            photoFile
        )
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        return Pair(photoFile, captureIntent)
    }

    /**
     * The file lives in the app-specific external DCIM/Camera directory. The name pairs a
     * second-precision timestamp with the current milliseconds, so two shots in the same second
     * differ, and the file is created empty ahead of the capture.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = requireContext()
            .getExternalFilesDir(Environment.DIRECTORY_DCIM + "/Camera")
        val image = File(storageDir, "Img_${timeStamp}_${System.currentTimeMillis()}.jpg")
        if (!image.exists()) {
            image.createNewFile()
        }
        return image
    }

    /**
     * The "template" argument wins. Otherwise "media_model" is cast to a non-null MediaModel, so
     * callers must supply one of the two arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getSerializable("template")?.let {
            viewModel.template.value = it as Template
        } ?: run {
            mediaModel = arguments?.getSerializable("media_model") as MediaModel
            Log.i("ceshi22","mediamodel:"+mediaModel)
        }
    }

    /**
     * Set when a reward arrives before template has a value; the local-media template observer
     * then starts the reward creation and clears it.
     */
    var getAdReward = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.color_1A1B1F)
            .init()
        binding.backView.avoidFastClickListener { activity?.finish() }
        // Local media shows a fixed cost of 1, while template mode shows template.cost further
        // down.
        if (mediaModel != null && mediaModel!!.data.isNotEmpty()) {
            binding.createTokenNum.text = "1"
        }
        if (AdRemoteConfig.isRewardVideoAdOpen()) {
            binding.createBtnAd.visibility = View.VISIBLE
            binding.createBtnAd.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime < debounceInterval) {
                    return@setOnClickListener
                }
                lastClickTime = System.currentTimeMillis()
                activity?.let { activity ->
                    if (hasUseRewardVideoTimes() >= 0) {
                        AdRewardManager.get().showRewardAd(activity, object : RewardVideoCallback {
                            // If template already has a value, the reward creation starts at once
                            // and the daily count goes up by one. Otherwise getAdReward stays true
                            // for the template observer.
                            override fun getReward() {
                                getAdReward = true
                                if (viewModel.template.value != null) {
                                    getAdReward = false
                                    viewModel.startCreate(requireContext(), true)
                                    SharedPreferencesUtil.putInt(
                                        "has_show_times",
                                        hasUseRewardVideoTimes() + 1
                                    )
                                }
                            }

                        })
                        //等待视频上传后创建
                        if (mediaModel != null && mediaModel!!.data.isNotEmpty()) {
                            // The video upload starts right after the ad is requested, so both run
                            // in parallel under the loading dialog.
                            viewModel.uploadVideo(mediaModel!!)
                            viewModel.loadingSignal.value = true
                        }
                    }
                    // Requested on every accepted tap, whether or not the daily limit was hit.
                    if (AdRemoteConfig.isInterstitialAdOpen()) {
                        AdInterstitialManager.get().loadInterstitialAd(activity)
                    }
                }
            }
            // A config value of 1 styles the paid button as the primary one and greys the ad
            // button.
            if (1 == AdRemoteConfig.getCreatePageDefaultButton()) {
                binding.createBtn.background =
                    resources.getDrawable(R.drawable.create_btn_bg)
                binding.createBtnAd.background =
                    resources.getDrawable(R.drawable.create_btn_bg_gray)
            }
        } else {
            binding.createBtnAd.visibility = View.GONE
            binding.createBtn.background =
                resources.getDrawable(R.drawable.create_btn_bg)
        }
        // Uploading requires login. After a login flow, the dialog opens only when the callback
        // delivers a non-null result.
        viewModel.showUpload.observe(viewLifecycleOwner) {
            if (it) {
                if (LoginManager.isLogin()) {
                    UploadAvatarDialog().show(childFragmentManager, "")
                } else {
                    LoginManager.login(requireContext()) {
                        it?.let {
                            UploadAvatarDialog().show(childFragmentManager, "")
                        }
                    }
                }

            }
        }
        viewModel.showCamera.observe(viewLifecycleOwner) {
            if (it) {
                navigateToCameraDirectly()
            }
        }
        viewModel.showAlbum.observe(viewLifecycleOwner) {
            if (it) {
                mPermissionLauncher.launch(PERMISSIONS)
            }
        }
        // Deletes through the view model, then removes the portrait from both the adapter and
        // avatarList. If it was selected, selection falls back to the first remaining portrait, or
        // null when none is left.
        viewModel.confirmPortraitDelete.observe(viewLifecycleOwner) {
            if (it && viewModel.deletePortrait.value != null) {
                val portrait = viewModel.deletePortrait.value!!
                viewModel.deleteAvatar(portrait.id)
                adapter.removeItem(portrait)
                viewModel.avatarList.value?.remove(portrait)
                if (viewModel.selectedPortrait.value == portrait) {
                    viewModel.selectedPortrait.value = viewModel.avatarList.value?.firstOrNull()
                }
            }
        }
        viewModel.deletePortrait.observe(viewLifecycleOwner) {
            AvatarDeleteConfirmDialog().apply {
                // The dialog's "type" flag is true for portraits with a negative status.
                arguments = bundleOf("type" to (it.status < 0))
            }.show(childFragmentManager, "avatar_delete")
        }

        // A tap on the sheet container toggles between expanded and collapsed.
        val behavior = BottomSheetBehavior.from(binding.bottomContainer)
        binding.bottomContainer.avoidFastClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.videoView.player = player
        volume = player.volume
        binding.videoView.useController = false
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Any state change with playback not running, such as buffering or ended, shows
                // the spinner again.
                if (player.isPlaying) {
                    binding.bufferProgress.visibility = View.GONE
                    if (!playSuccess) {
                        playSuccess = true
                        viewModel.template.value?.let {
                            Stats.collectResult(
                                "/preparation/video/x",
                                null,
                                hashMapOf("template_id" to it.id)
                            )

                        }
                    }
                } else {
                    binding.bufferProgress.visibility = View.VISIBLE
                }

            }
        })
        // The mute toggle is offered only when the preview is a video: a template with
        // resourceType 0 or local media with mediaType 0. Otherwise a picture icon is shown.
        if ((viewModel.template.value != null && viewModel.template.value!!.resourceType == 0)
            || (mediaModel != null && mediaModel!!.mediaType == 0)
        ) {
            binding.mute.setImageResource(R.drawable.sound_vocal)
            binding.mute.avoidFastClickListener {
                // Volume 0 means muted, so unmuting restores the volume saved at setup.
                if (player.volume == 0F) {
                    player.volume = volume
                    binding.mute.setImageResource(R.drawable.sound_vocal)
                } else {
                    player.volume = 0F
                    binding.mute.setImageResource(R.drawable.sound_mute)
                }

            }
        } else {
            binding.mute.setImageResource(R.drawable.ic_template_pic)
        }

        // With a template, creation runs paid right away. Without one, it needs local media: the
        // video is uploaded and waitCreateTaskOfPay defers the paid creation until template gets a
        // value.
        binding.createBtn.avoidFastClickListener {
            if (viewModel.template.value != null) {
                Log.i("ceshi22", "付费创建")
                viewModel.startCreate(requireContext(), false)
            } else {
                Log.i("ceshi22", "付费等待上传")
                viewModel.loadingSignal.value = true
                waitCreateTaskOfPay = true
                viewModel.uploadVideo(mediaModel!!)
            }
        }
        viewModel.template.value?.let {
            binding.createTokenNum.text = it.cost.toString()
        }
        binding.report.avoidFastClickListener { ReportDialog().show(childFragmentManager, "report") }
        adapter = AvatarAdapter(this)
        binding.avatarList.adapter = adapter
        binding.avatarList.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        // The grid starts with only the ADD_AVATAR tile, so the add action is visible before the
        // list loads.
        adapter.setData(arrayListOf(ADD_AVATAR), true)
        binding.avatarListLoading.setReloadAction { viewModel.loadAvatarList() }
        viewModel.loadAvatarList()
        // In template mode this observer only drives the preview. Local-media mode registers a
        // different observer below.
        if (mediaModel == null || mediaModel!!.data.isEmpty()) {
            viewModel.template.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.resourceType == 0) {
                        playNetTemplateVideo(it)
                    } else {
                        showNetTemplatePicture(it)
                    }
                }
            }

        }
        if (mediaModel != null && mediaModel!!.data.length > 0) {
            if (mediaModel!!.mediaType == 0) {
                playLocalVideo()
            } else {
                showLocalPicture()
            }
            // Runs creations deferred by either button once template holds a value. If both flags
            // are set, both creations start.
            viewModel.template.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (getAdReward) {//等待模板加载成功后调用
                        getAdReward = false
                        viewModel.startCreate(requireContext(), true)
                        // Counted as on the reward branch above.
                        SharedPreferencesUtil.putInt(
                            "has_show_times",
                            hasUseRewardVideoTimes() + 1
                        )
                    }
                    if (waitCreateTaskOfPay) {
                        Log.i("ceshi22", "付费上传后创建")
                        waitCreateTaskOfPay = false
                        viewModel.startCreate(requireContext(), false)
                    }
                }
            }
        }

        // Codes: 1 shows loading, 2 hides it, 3 shows the error state with the reload action.
        // Other values are ignored.
        viewModel.avatarLoadingSignal.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    binding.avatarListLoading.showLoading()
                }

                2 -> binding.avatarListLoading.hideLoading()
                3 -> binding.avatarListLoading.error()
            }
        }
        viewModel.loadingSignal.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show(childFragmentManager, "loading")
            } else {
                loadingDialog.dismissAllowingStateLoss()
            }
        }

        // Rebuilds the grid with ADD_AVATAR first and the loaded portraits after it. A null or
        // empty list leaves the grid unchanged.
        viewModel.avatarList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                ArrayList<Portrait>().let {
                    it.add(ADD_AVATAR)
                    it.addAll(list)
                    adapter.setData(it, true)
                }
            }
        }
        // Redraws the previous and new cells with payload 0. indexOf gives -1 for a portrait that
        // is not in the adapter.
        viewModel.selectedPortrait.observe(viewLifecycleOwner) {
            if (it != currentPortrait) {
                currentPortrait?.let { portrait ->
                    adapter.notifyItemChanged(adapter.data.indexOf(portrait), 0)
                }
                adapter.notifyItemChanged(adapter.data.indexOf(it), 0)
                currentPortrait = it
            }
        }
        // Moves to the result screen with the selected portrait's thumbnail, so a portrait must be
        // selected by then.
        viewModel.createSuccessful.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().replaceFragment(
                    R.id.container,
                    CreateResultFragment(viewModel.selectedPortrait.value!!.thumbnailUrl),
                    "create_result"
                )
            }
        }
    }

    private var waitCreateTaskOfPay = false

    /**
     * The spinner stays visible until the player listener sees playback running.
     */
    fun playNetTemplateVideo(template: Template) {
        player.setMediaItem(
            MediaItem.fromUri(
                template.preview.raw.video
            )
        )
        player.prepare()
        player.playWhenReady = true
        binding.bufferProgress.visibility = View.VISIBLE
    }

    /**
     * Loads template.preview.raw.video as an image into pictureView and hides the video view. The
     * default upload drawable is shown on failure.
     */
    fun showNetTemplatePicture(template: Template) {
        binding.pictureView.visibility = View.VISIBLE
        binding.videoView.visibility = View.GONE
        binding.bufferProgress.visibility = View.GONE

        Glide.with(ObjectStore.context)
            .load(template.preview.raw.video)
            .error(R.drawable.bg_upload_img_default)
            .into(binding.pictureView)
    }

    /**
     * Treats mediaModel.data as a local file path and plays it from a file Uri.
     */
    fun playLocalVideo() {
        binding.pictureView.visibility = View.GONE
        val file = File(mediaModel?.data)
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player.prepare()
        player.playWhenReady = true
        binding.bufferProgress.visibility = View.VISIBLE
    }

    private fun showLocalPicture() {
        binding.pictureView.visibility = View.VISIBLE
        binding.videoView.visibility = View.GONE
        binding.bufferProgress.visibility = View.GONE
        // An empty path skips loading, leaving pictureView with whatever it already shows.
        if (mediaModel!!.data.isNotEmpty()) {
            Glide.with(ObjectStore.context)
                .load(mediaModel!!.data)
                .error(R.drawable.bg_upload_img_default)
                .into(binding.pictureView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the preview each time the fragment comes back to the foreground; onPause pauses
        // it.
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onStop() {
        super.onStop()
        if (isUploadPic) {
            TelreTroApplication.mActivity = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        LoginManager.afterLogin = null
        // After release the lazy player holds a released instance, so it must not be prepared
        // again.
        player.release()
    }


    /**
     * Reads the stored count and compares today's day-of-year with the stored one. On the same day
     * it returns the count while it is below the remote maximum. At or above the maximum it toasts
     * and returns -1; for example, with a maximum of 3, a stored 2 returns 2 and a stored 3
     * returns -1. Only the day-of-year is compared, so the same day number in a later year counts
     * as the same day.
     */
    internal fun hasUseRewardVideoTimes(): Int {
        val triedTimes = SharedPreferencesUtil
            .getInt("has_show_times", 0)
        val nowDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val oldDayOfYear = SharedPreferencesUtil
            .getInt("show_reward_last_day", 0)
        // On the first call of a new day-of-year, the day is stored, the count starts again from 0
        // and 0 is returned.
        if (nowDayOfYear != oldDayOfYear) {
            SharedPreferencesUtil.putInt("show_reward_last_day", nowDayOfYear)
            SharedPreferencesUtil.putInt("has_show_times", 0)
            return 0
        } else {
            if (triedTimes < AdRemoteConfig.getMaxRewardVideoTimesOneDay()) {
                return triedTimes
            } else {
                Toast.makeText(ObjectStore.context, "Reaches the upper limit today", Toast.LENGTH_SHORT).show()
                return -1
            }
        }
    }

    /**
     * Passed to showRewardAd; the implementation above starts the reward creation or defers it
     * through getAdReward.
     */
    interface RewardVideoCallback {
        fun getReward();
    }
}

const val TAG = "CreateFragment"
