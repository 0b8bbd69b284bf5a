package com.telretro.videos.ui.me

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telretro.videos.R
import com.telretro.videos.databinding.DeleteConfrimDialogBinding
import com.utils.base.viewbinding.BaseDialogFragment

/**
 * Asks before a work is deleted. Shown by MeFragment with its childFragmentManager, so the parent
 * fragment's MeViewModel receives the confirmation and deletes the row it holds in deleteDetail.
 */
class DeleteConfirmDialog : BaseDialogFragment<DeleteConfrimDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val meViewModel = ViewModelProvider(requireParentFragment())[MeViewModel::class.java]
        binding.title.setText(R.string.delete_title)
        binding.content.setText(R.string.delete_content)
        binding.yes.setOnClickListener {
            meViewModel.confirmDelete.value = true
            dismissAllowingStateLoss()
        }
        binding.no.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        // Full width and transparent, so only the layout's own background is drawn.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
