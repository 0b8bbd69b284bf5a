/*
 * Full-screen dialog that cannot be cancelled. It offers either to close or to start
 * CreateActivity again with the Template passed in its arguments.
 */
package com.telretro.videos.ui.me

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telretro.videos.R
import com.telretro.videos.databinding.CreateFailedLoadingBinding
import com.telretro.videos.model.Template
import com.telretro.videos.ui.create.CreateActivity
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.viewbinding.BaseDialogFragment

class ErrorDialog : BaseDialogFragment<CreateFailedLoadingBinding>() {
    lateinit var template: Template

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Callers must put a Template under "template" in the arguments. Without it, the cast to
        // the non-null type throws in onCreate.
        template = arguments?.getSerializable("template") as Template
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
            recreate.setOnClickListener {
                CreateActivity.start(requireContext(), template, null, null)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Back presses and taps outside no longer close the dialog, so only the close and recreate
        // buttons end it.
        isCancelable = false
        ImmersionBar.with(this).init()
    }
}
