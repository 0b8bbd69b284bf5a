/*
 * Bottom-sheet dialog that lists six report reasons. Tapping one records the reason text through
 * Stats.collectResult, shows a confirmation toast and dismisses, while close only dismisses.
 * Nothing here waits for or checks the stats call, so the toast always follows it.
 */
package com.telretro.videos.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.telretro.videos.databinding.FragmentReportBinding
import com.utils.base.R
import com.utils.base.extension.avoidFastClickListener
import com.utils.base.extension.toResString
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseBottomSheetDialogFragment

class ReportDialog : BaseBottomSheetDialogFragment() {

    private var binding: FragmentReportBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getDialogTheme(): Int {
        // The style comes from the imported utils module R, which is why the app's strings below
        // are written fully qualified.
        return R.style.BottomSheetStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.close?.avoidFastClickListener {
            // Unlike dismiss, dismissAllowingStateLoss does not throw when a tap lands after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

        binding?.reason1?.avoidFastClickListener {
            // Every reason row keeps this order, report and then dismiss, so requireContext in
            // report still has an attached fragment.
            report(com.telretro.videos.R.string.report_reason_1.toResString())
            dismissAllowingStateLoss()
        }

        binding?.reason2?.avoidFastClickListener {
            report(com.telretro.videos.R.string.report_reason_2.toResString())
            dismissAllowingStateLoss()
        }

        binding?.reason3?.avoidFastClickListener {
            report(com.telretro.videos.R.string.report_reason_3.toResString())
            dismissAllowingStateLoss()
        }

        binding?.reason4?.avoidFastClickListener {
            report(com.telretro.videos.R.string.report_reason_4.toResString())
            dismissAllowingStateLoss()
        }

        binding?.reason5?.avoidFastClickListener {
            report(com.telretro.videos.R.string.report_reason_5.toResString())
            dismissAllowingStateLoss()
        }

        binding?.reason6?.avoidFastClickListener {
            report(com.telretro.videos.R.string.report_reason_6.toResString())
            dismissAllowingStateLoss()
        }
    }

    private fun report(reason: String) {
        // The reason is sent as the single "reason" entry of the parameter map, with null as the
        // second argument.
        Stats.collectResult("/report/x,x", null, hashMapOf(Pair("reason", reason)))

        Toast.makeText(requireContext(), "Report successful", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held, and later nullable accesses on
        // binding then do nothing.
        binding = null
    }
}
