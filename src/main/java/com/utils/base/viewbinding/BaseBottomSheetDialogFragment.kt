/*
 * Base bottom sheet dialog fragment that applies the style from getDialogTheme. On the first
 * onStart it looks up the sheet views, opens the sheet fully expanded and attaches a callback that
 * reacts to drags. The first onPause switches the dialog window to the
 * BottomSheetDialog_NoEnter_Anim animation style. Subclasses can override getDialogTheme to use a
 * different style.
 */
package com.utils.base.viewbinding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.widget.FrameLayout
import com.utils.base.R
import com.utils.base.extension.getScreenHeight

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Guards initContentParams so the layout and behavior setup, including adding the callback,
     * happens once even though onStart runs on every start.
     */
    private var hasInit: Boolean = false
    private var hasResetAnim: Boolean = false
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    var mDialogContainerView: FrameLayout? = null
    var mDialogCoordinatorView: CoordinatorLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getDialogTheme())
    }
    @StyleRes
    open fun getDialogTheme(): Int {
        return R.style.TransparentBottomSheetStyle
    }
    override fun onStart() {
        super.onStart()
        if (!hasInit) {
            hasInit = true
            initContentParams(dialog as BottomSheetDialog?)
        }
    }

    /**
     * Needs the dialog's standard design_bottom_sheet view. If that view or its layout params are
     * missing, only the container and coordinator references are captured and no behavior is
     * configured.
     */
    private fun initContentParams(dialog: BottomSheetDialog?) {
        val rootView: View?
        val height = getContentHeight()
        rootView = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        mDialogContainerView =  dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container)
        mDialogCoordinatorView = dialog.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)
        val params = rootView?.layoutParams
        //半屏和全屏
        if (null != rootView && null != params) {
            // The height from getContentHeight is applied only when it is positive. That method
            // returns MATCH_PARENT, which is -1, so the sheet keeps its existing layout height.
            mBehavior = dialog.behavior
            //非全屏
            if (height > 0) {
                (params as CoordinatorLayout.LayoutParams).height = height
                rootView.layoutParams = params
            }
            mBehavior?.let {

                it.peekHeight = getScreenHeight()//还是必须要设置，以实现向上拖动和向下拖动的控制行为
                it.state = BottomSheetBehavior.STATE_EXPANDED //必须要设置为BottomSheetBehavior.STATE_EXPANDED
                it.addBottomSheetCallback(bottomSheetCallback)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, but hasResetAnim limits the animation swap to the first time. The
        // decor view is forced visible on every pause.
        updateWindowAnimations()
    }

    /**
     * 消失时的动画
     */
    private fun updateWindowAnimations() {
        if (null != dialog && null != dialog!!.window) {
            val window = dialog!!.window
            window!!.decorView.setVisibility(View.VISIBLE)
            if (!hasResetAnim) {
                hasResetAnim = true
                window.setWindowAnimations(getNoEnterAnimations())
            }
        }
    }
    @StyleRes
    private fun getNoEnterAnimations(): Int {
        return R.style.BottomSheetDialog_NoEnter_Anim
    }

    /**
     * 获取自己内容的高度
     */
    protected fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * slideOffset keeps the latest offset from onSlide, where negative values mean the sheet is
     * below its collapsed position. When the sheet starts settling at -0.4 or lower, for example
     * -0.5 after a drag down, the fragment is dismissed. If the sheet reaches HIDDEN, it is put
     * back to COLLAPSED.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        var slideOffset = 0f

        override fun onSlide(view: View, slide: Float) {
            slideOffset = slide
        }

        override fun onStateChanged(view: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_SETTLING -> if (slideOffset <= -0.4) {
                    dismiss()
                }
                //隐藏时退回折叠状态
                BottomSheetBehavior.STATE_HIDDEN -> if (mBehavior != null) {
                    mBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
