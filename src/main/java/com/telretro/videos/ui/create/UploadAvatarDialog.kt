/*
 * Bottom sheet that lets the user close it or choose the album or the camera as a photo source.
 * The album and camera buttons post true to the matching showAlbum or showCamera value on the
 * CreateViewModel shared with the parent fragment, then dismiss the sheet. Each click goes through
 * avoidFastClickListener.
 */
package com.telretro.videos.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telretro.videos.databinding.FragmentPhotoCaptureBinding
import com.telretro.videos.ui.create.viewmodel.CreateViewModel
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.viewbinding.BaseBottomSheetDialogFragment

class UploadAvatarDialog : BaseBottomSheetDialogFragment() {
    private var binding: FragmentPhotoCaptureBinding? = null
    override fun getDialogTheme(): Int = com.utils.base.R.style.BottomSheetStyle

    /**
     * Scoped to the parent fragment so this sheet and its parent share one CreateViewModel;
     * requireParentFragment throws unless the sheet was shown as a child fragment.
     */
    private val viewModel by lazy { ViewModelProvider(requireParentFragment())[CreateViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoCaptureBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.avoidFastClickListener {
            dismissAllowingStateLoss()
        }
        binding?.album?.avoidFastClickListener {
            viewModel.showAlbum.postValue(true)
            // Dismissal allows state loss, so a tap after the host has saved its state still
            // closes the sheet.
            dismissAllowingStateLoss()
        }
        binding?.camera?.avoidFastClickListener {
            viewModel.showCamera.postValue(true)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding does not hold the view after it is destroyed; the listeners
        // use safe calls for this reason.
        binding = null
    }
}
