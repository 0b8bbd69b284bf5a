/*
 * Shows one finished work passed in as a Task under the "detail" argument, either looping it in an
 * ExoPlayer when the template's resourceType is 0 or loading its URL as an image with Glide
 * otherwise. onCreate must fill viewModel.task and videoUrl before onViewCreated reads them to
 * pick the display mode; with no arguments the host activity is finished. The create, share,
 * download and watermark buttons hand off to CreateActivity, the view model's startDownload
 * callback, the interstitial ad manager and PayManager, recording a stats click for each. The
 * player is built on first use, follows onResume/onPause, and is released in onDestroyView.
 */
package com.telretro.videos.ui.detail.ui

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.ad.AdInterstitialManager
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.databinding.FragmentDetailBinding
import com.telretro.videos.model.Task
import com.telretro.videos.ui.create.CreateActivity
import com.telretro.videos.ui.pay.PayManager
import com.telretro.videos.ui.share.ShareVideoDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.ObjectStore
import com.utils.base.viewbinding.BaseFragment

class DetailFragment : BaseFragment<FragmentDetailBinding>() {

    private val viewModel: DetailViewModel by viewModels()
    /**
     * Built on first access; REPEAT_MODE_ALL makes the single media item loop.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext())
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ALL
            }
    }
    /**
     * Level to restore on unmute, captured from the player in initVideoPlayer.
     */
    private var volume: Float = 0F

    /**
     * Registered as a field so it exists before the fragment starts. Only a granted permission
     * triggers the download, and the share dialog opens only for a non-null result file.
     */
    private val readExternal =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                viewModel.startDownload {
                    it?.let {
                        ShareVideoDialogFragment().show(childFragmentManager, "share_video", it.path)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the interstitial early so it can be shown when a download needs it.
        activity?.let { AdInterstitialManager.get().loadInterstitialAd(it) }
        arguments?.let {
            // The cast throws if the entry is absent or not a Task.
            val task = it.getSerializable("detail") as Task
            viewModel.task.value = task
            Log.i("ceshi22", "detail task:$task")

            // Null when the task has no work, which leaves both display modes empty.
            viewModel.videoUrl.value = task.work?.url
        } ?: run {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val immersionBar = ImmersionBar.with(this@DetailFragment, false)
        immersionBar.apply {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.color_1A1B1F)
        }.init()

        binding.backView.avoidFastClickListener {
            activity?.finish()
        }

        // resourceType 0 selects video; any other value, or no task at all, selects the picture
        // view.
        viewModel.task.value?.let {
            if (it.template.resourceType == 0) {
                initVideoPlayer()
            }else{
                initPictureShow()
            }
        }?: run {
            initPictureShow()
        }




        binding.createBtn.setOnClickListener {
            CreateActivity.start(requireContext(), viewModel.task.value!!.template, null, null)

            viewModel.task.value?.work?.let {
                Stats.collectClick(
                    "/works/create/x",
                    null,
                    hashMapOf("work_id" to it.id)
                )
            }
        }

        binding.shareBtn.setOnClickListener {
            // On API 33 and above, sharing first asks for READ_MEDIA_VIDEO and continues in
            // readExternal's callback; older versions download straight away.
            if (Build.VERSION.SDK_INT >= 33) {
                readExternal.launch(android.Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                viewModel.startDownload {
                    it?.let {
                        ShareVideoDialogFragment().show(
                            childFragmentManager,
                            "share_video",
                            it.path,
                        )
                    }
                }
            }

            // Recorded on every tap, whatever the permission outcome.
            viewModel.task.value?.work?.let {
                Stats.collectClick(
                    "/works/share/x",
                    null,
                    hashMapOf("work_id" to it.id)
                )
            }
        }
        binding.detailDownload.setOnClickListener {
            // For cost channel "2" with interstitials enabled remotely, the download runs only
            // once the ad reports watchComplete. TextUtils.equals treats a null costChannel as no
            // match, so those tasks download directly.
            if(TextUtils.equals("2",viewModel.task.value?.costChannel) && AdRemoteConfig.isInterstitialAdOpen()){
                Stats.collectClick("/create/result/download")
                activity?.let{ activity->
                    AdInterstitialManager.get()
                        .showInterstitialAd(activity, object : WatchInterstitialCallback {
                            override fun watchComplete() {
                                download()
                            }
                        })
                }
            }else{
                download()
            }
        }
        binding.detailWatermark.setOnClickListener {
            // With no user value, the tap does nothing but record the stats click.
            LoginManager.userLiveData.value?.let {
                if (it.isVip) {
                    viewModel.toggleWaterMark()
                } else {
                    PayManager.pay(requireContext(), "remove_watermark")
                }
            }

            viewModel.task.value?.work?.let {
                Stats.collectClick(
                    "/works/removewatermark/x",
                    null,
                    hashMapOf("work_id" to it.id)
                )
            }
        }

        // The icon tracks hasWatermark, so a toggle in the view model updates it without further
        // calls here.
        viewModel.hasWatermark.observe(viewLifecycleOwner) {
            if (it) {
                binding.detailWatermark.setImageResource(R.drawable.detail_watermark_on)
            } else {
                binding.detailWatermark.setImageResource(R.drawable.detail_watermark_off)

            }
        }
    }
     /**
      * Passed to showInterstitialAd; its watchComplete is what starts the gated download.
      */
     interface WatchInterstitialCallback {
         fun watchComplete()
    }
    /**
     * startDownload reports the saved file, or null on failure, which picks the toast. The stats
     * click is recorded when the download is requested, not when it succeeds.
     */
    private fun download(){
        viewModel.startDownload {
            if (it != null) {
                Log.i("ceshi22", "download file :${it.path}")
                Toast.makeText(ObjectStore.context, R.string.download_success, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(ObjectStore.context, R.string.download_failed, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        viewModel.task.value?.work?.let {
            Stats.collectClick(
                "/works/download/x",
                null,
                hashMapOf("work_id" to it.id)
            )
        }
    }

    @OptIn(UnstableApi::class)
    private fun initVideoPlayer() {

        binding.videoView.player = player
        // Taken before any mute, so it holds the player's starting volume.
        volume = player.volume
        binding.videoView.useController = false
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // The spinner shows whenever playback is not running, which covers buffering,
                // ended and paused states.
                if (player.isPlaying) {
                    binding.bufferProgress.visibility = View.GONE
                } else {
                    binding.bufferProgress.visibility = View.VISIBLE
                }
            }
        })
        // Each new non-empty URL replaces the media item and restarts playback; a null or empty
        // value leaves the player as it is.
        viewModel.videoUrl.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val mediaItem = MediaItem.fromUri(it)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true // 自动播放
                binding.bufferProgress.visibility = View.VISIBLE
            }
        }

        binding.mute.setImageResource(R.drawable.sound_vocal)
        binding.mute.avoidFastClickListener {
            // Only an exact 0 counts as muted, so unmuting restores the saved volume.
            if (player.volume == 0.0F) {
                player.volume = volume
                binding.mute.setImageResource(R.drawable.sound_vocal)
            } else {
                player.volume = 0.0f
                binding.mute.setImageResource(R.drawable.sound_mute)
            }
        }
    }
    private fun initPictureShow() {
        binding.videoView.visibility = View.GONE
        binding.pictureView.visibility = View.VISIBLE
        // In picture mode the mute view only shows a picture badge, since no click listener is
        // attached to it.
        binding.mute.setImageResource(R.drawable.ic_template_pic)

        val url = viewModel.videoUrl.value.orEmpty()
        // An empty or unset URL leaves the picture view blank; a failed load shows the default
        // image.
        if(url.isNotEmpty()){
            // Loads through ObjectStore.context rather than the fragment.
            Glide.with(ObjectStore.context)
                .load(url)
                .error(R.drawable.bg_upload_img_default)
                .into(binding.pictureView)
        }

    }
    override fun onResume() {
        super.onResume()
        // In picture mode this first access creates a player with no media item.
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view because it is bound to binding.videoView.
        player.release()
    }

}
