/*
 * Shows a bottom sheet that fetches the user's invite code, displays it and lets the user copy it.
 * onViewCreated wires the close, copy and retry actions and then starts the first load.
 * loadInviteCode moves the loading view to either its error state or hidden, and stores the code
 * in inviteCode for the copy action to read. The binding exists only between onCreateView and
 * onDestroyView, so every view access is a null-safe call.
 */
package com.telretro.videos.ui.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.telretro.videos.databinding.FragmentInviteCodeBinding
import com.telretro.videos.ui.net.MainRepository
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseBottomSheetDialogFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InviteCodeDialog :  BaseBottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView, so a load result that arrives after the view is gone updates
     * nothing.
     */
    var binding: FragmentInviteCodeBinding? = null
    private val repository = MainRepository() // 初始化 MainRepository
    /**
     * Stays null until a non-blank code arrives; copying before then puts an empty string on the
     * clipboard through orEmpty.
     */
    var inviteCode:String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?  {
        binding = FragmentInviteCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getDialogTheme(): Int {
        return com.utils.base.R.style.BottomSheetStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.avoidFastClickListener {
            dismissAllowingStateLoss()
        }

        binding?.inviteCodeCopy?.setOnClickListener {
            copyToClipboard(inviteCode.orEmpty())
            Stats.collectClick("/me/invite/copycode")
            Toast.makeText(requireContext(), "Copy successful", Toast.LENGTH_SHORT).show()
        }

        // Retry runs the whole load again, putting the loading view back into its loading state
        // first.
        binding?.loadingView?.setReloadAction {
            loadInviteCode()
        }

        loadInviteCode()
    }

    private fun loadInviteCode() {
        binding?.loadingView?.showLoading()
        // Runs in the fragment's lifecycleScope, so collection is cancelled when the dialog is
        // destroyed.
        lifecycleScope.launch {
            repository.getInviteCode()
                .catch {
                    binding?.loadingView?.error()
                }.collect { inviteCodeResponse ->
                    if (inviteCodeResponse.data?.inviteCode.isNullOrBlank()) {
                        binding?.loadingView?.error()
                    } else {
                        inviteCode = inviteCodeResponse.data?.inviteCode
                        // 使用 setText 设置文本内容
                        binding?.inviteCodeContent?.setText(inviteCode.toString())
                        binding?.loadingView?.hideLoading()
                    }
                }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("invite_code", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
