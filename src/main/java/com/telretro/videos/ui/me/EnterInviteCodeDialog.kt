/*
 * Bottom sheet where the user types an invite code, which is checked through MainRepository; the
 * sheet closes once the code is accepted. A tap on continue checks the trimmed text.
 * checkInviteCode then shows the loading view and collects the repository flow in the fragment's
 * lifecycleScope, turning the reply into a toast and dismissal or into an error state. The binding
 * exists only between onCreateView and onDestroyView, so every later access goes through ?. calls.
 */
package com.telretro.videos.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.telretro.videos.R
import com.telretro.videos.databinding.FragmentEnterInviteCodeBinding
import com.telretro.videos.ui.net.MainRepository
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.extension.toResString
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class EnterInviteCodeDialog : BaseBottomSheetDialogFragment() {

    var binding: FragmentEnterInviteCodeBinding? = null
    private val repository = MainRepository()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterInviteCodeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getDialogTheme(): Int {
        return com.utils.base.R.style.BottomSheetStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.avoidFastClickListener {
            dismissAllowingStateLoss()
        }
        binding?.enterInviteCodeContinue?.setOnClickListener {
            // Trimming turns input of only spaces, such as "   ", into an empty value, which gets
            // the toast and sends no request.
            val inviteCode = binding?.enterInviteCodeEt?.text?.trim()
            if (inviteCode.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    R.string.please_enter_invite_code,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                checkInviteCode(inviteCode.toString())
                Stats.collectClick("/me/fillincode/continue")
            }
        }
        // Retry on the error state only hides the loading view, so the user has to tap continue
        // again.
        binding?.loadingView?.setReloadAction {
            binding?.loadingView?.hideLoading()
        }
    }

    private fun checkInviteCode(code: String) {
        binding?.loadingView?.showLoading()
        lifecycleScope.launch {
            repository.checkInviteCode(code)
                .catch {
                    binding?.loadingView?.error(toResString(R.string.verification_failed))
                }
                .collect {
                    // Only a reply code of exactly 200 is accepted. Any other code shows the
                    // failure state and leaves the sheet open for another try.
                    if (it.code == 200) {
                        binding?.loadingView?.hideLoading()
                        Toast.makeText(
                            requireContext(),
                            R.string.verification_successful,
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissAllowingStateLoss()
                    } else {
                        binding?.loadingView?.error(toResString(R.string.verification_failed))
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
