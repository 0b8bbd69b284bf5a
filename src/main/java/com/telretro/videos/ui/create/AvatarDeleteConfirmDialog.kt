/*
 * Confirmation dialog for avatar deletion that uses the parent fragment's CreateViewModel. A
 * boolean "type" argument chooses the message: true shows the check-failed text, while false or
 * absent shows the delete prompt. Confirming posts true to confirmPortraitDelete and dismisses.
 * Declining only dismisses, so the view model hears nothing.
 */
package com.telretro.videos.ui.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telretro.videos.R
import com.telretro.videos.ui.create.viewmodel.CreateViewModel

class AvatarDeleteConfirmDialog : DialogFragment() {
    private lateinit var viewModel: CreateViewModel
    private var no: TextView? = null
    private var yes: TextView? = null
    private var content: TextView? = null
    private var errorAvatar = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorAvatar = arguments?.getBoolean("type") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.avatar_delete_confrim_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // Dialog 的宽高
        val dm = DisplayMetrics()
        // The window is stretched to the full screen width while keeping its current height, and
        // the transparent background lets the layout's own background show.
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        dialog!!.window!!.setLayout(
            dm.widthPixels,
            dialog!!.window!!.attributes.height
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
    }

    private fun initView(view: View) {
        // requireParentFragment throws unless the dialog was added under a parent fragment, so it
        // must be shown from that fragment's child manager.
        viewModel = ViewModelProvider(requireParentFragment()).get(CreateViewModel::class.java)
        no = view.findViewById(R.id.no)
        yes = view.findViewById(R.id.yes)
        content = view.findViewById(R.id.content)
        if (errorAvatar) {
            content?.setText(R.string.avatar_check_failed)
        } else {
            content?.setText(R.string.avatar_delete_message)

        }

        yes?.setOnClickListener {
            viewModel.confirmPortraitDelete.postValue(true)
            dismiss()
        }
        no?.setOnClickListener { dismiss() }
    }
}
