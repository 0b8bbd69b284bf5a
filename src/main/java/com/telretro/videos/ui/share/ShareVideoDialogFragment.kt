/*
 * Shows a dialog of share targets for one video and passes the chosen target, with the stored
 * path, to ShareHelper. Callers open it with the three-argument show, which stores the path in the
 * fragment arguments after scheduling the show. onViewCreated sends every button to onClick, and
 * every click ends by dismissing. onStart restyles the window on each start, pinning the dialog to
 * the bottom.
 */
package com.telretro.videos.ui.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telretro.videos.R
import com.telretro.videos.databinding.DialogShareVideoBinding
import com.telretro.videos.util.ShareHelper

class ShareVideoDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! afterwards, so it must not be used before the view
     * exists.
     */
    private var mBinding: DialogShareVideoBinding? = null
    /**
     * Filled only by the three-argument show; the two-argument show leaves it empty. It is kept in
     * the arguments, so a recreated dialog still has it.
     */
    private var mVideoPath: String
        get() = arguments?.getString("video_path").orEmpty()
        set(value) { arguments = bundleOf("video_path" to value) }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogShareVideoBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon and the four share rows share one onClick, which tells them apart by view
        // id.
        mBinding!!.let {
            it.ivClose.setOnClickListener(this)
            it.llTiktok.setOnClickListener(this)
            it.llInstagram.setOnClickListener(this)
            it.llFacebook.setOnClickListener(this)
            it.llTwitter.setOnClickListener(this)
        }
    }

    /**
     * Leaves the stored path empty, so a share row would pass an empty string to ShareHelper.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        videoPath: String
    ) {
        // The setter replaces the fragment's arguments with a bundle that holds only the path.
        super.show(manager, tag)
        mVideoPath = videoPath
    }

    /**
     * Every branch dismisses, including unknown ids, so the dialog closes after any tap.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> this.dismiss()
            R.id.ll_tiktok -> {
                ShareHelper.shareVideoToTiktokByPath(requireActivity(), mVideoPath)
                this.dismiss()
            }
            R.id.ll_instagram -> {
                ShareHelper.shareVideoToInstagramByPath(requireActivity(), mVideoPath)
                this.dismiss()
            }
            R.id.ll_facebook -> {
                ShareHelper.shareVideoToFacebookByPath(requireActivity(), mVideoPath)
                this.dismiss()
            }
            R.id.ll_twitter -> {
                ShareHelper.shareVideoToTwitterByPath(requireActivity(), mVideoPath)
                this.dismiss()
            }
            else ->
                this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        // This runs on every start. The transparent background lets the layout's own shape show,
        // and the attributes place the dialog at the bottom edge, as wide as the screen and as
        // tall as its content.
        dialog.window!!.let {
              it .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
               val dm = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val layoutParams = it.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height =
                    WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = layoutParams
        }
    }

    interface SubscribeOrWatchAdCallBack {
        fun onComplete()
    }
}
