/*
 * Full-width dialog that shows a discount: the percent comes from SharedPreferencesUtil, Continue
 * dismisses and calls goToPay when the host is PaymentActivity, and Give up dismisses and finishes
 * the host. The binding exists only between onCreateView and onDestroyView.
 */
package com.telretro.videos.ui.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telretro.videos.databinding.DialogDetainBinding
import com.telretro.videos.ui.create.viewmodel.CreateViewModel
import com.telretro.videos.ui.pay.PaymentActivity
import com.telretro.videos.util.SharedPreferencesUtil

class DetainmentUserPayDialog : DialogFragment() {

    private var _binding: DialogDetainBinding? = null
    private val binding get() = _binding!!

    private var errorAvatar=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "type" key both give false.
        errorAvatar=arguments?.getBoolean("type")?:false
    }

    private var viewModel: CreateViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDetainBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        //set width
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width is the full display width in pixels, and the height keeps the window's current
        // value, with WRAP_CONTENT when attributes are null.
        dialog?.window?.setLayout(dm.widthPixels, dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        // The window background is transparent, so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This runs on every start, after onCreateView allowed touch-outside cancel, so back
        // presses and outside taps do not dismiss the dialog and only the two buttons close it.
        isCancelable = false
    }

    private fun initView() {
        // Example: with no stored price_discount, the text reads SAVE, a line break, then 50%.
        _binding?.tvDiscount?.text="SAVE\n"+SharedPreferencesUtil.getString("price_discount","50")+"%"
        _binding?.btContinue?.setOnClickListener {
            dismiss()
            if (activity != null && activity is PaymentActivity) {
                (activity as PaymentActivity).goToPay()
            }
        }
        _binding?.tvGiveUp?.setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
