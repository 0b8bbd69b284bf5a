package com.telretro.videos.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.telretro.videos.R
import com.telretro.videos.databinding.DialogLoadingBinding
import com.utils.base.viewbinding.BaseDialogFragment

/**
 * A blocking spinner that one owner shows and dismisses repeatedly. A second show while it is up,
 * or a dismiss while it is not, does nothing.
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {
    private var showing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Only the owner closes it, when the work it waits for ends.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingView.showLoading()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (showing) return
        showing = true
        super.show(manager, tag)
    }

    override fun dismissAllowingStateLoss() {
        if (!showing) return
        showing = false
        super.dismissAllowingStateLoss()
    }
}
