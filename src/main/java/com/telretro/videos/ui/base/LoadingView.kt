/*
 * Overlay that shows one of three states: loading with an animation, hidden after success, or an
 * error icon with dimmed text. Each show method sets the animation, the icon, the text and its
 * colour together, and records the state in currentStatus. A click on the view runs the reload
 * action only while in the error state, and it does so only if one was registered through
 * setReloadAction.
 */
package com.telretro.videos.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.telretro.videos.R
import com.utils.base.extension.toResColor
import com.utils.base.extension.toResString

const val LOADING = 0
const val SUCCESS = 1
const val ERROR = 2

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val contentText: TextView
    private val animView: LottieAnimationView
    private val statusView: ImageView
    private var reloadAction: (() -> Unit)? = null
    fun setReloadAction(action: () -> Unit) { reloadAction = action }
    private var currentStatus = LOADING

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true)
        contentText = findViewById(R.id.loading_content)
        animView = findViewById(R.id.lottie_view)
        statusView = findViewById(R.id.load_status_icon)
        statusView.visibility = View.GONE
        // Clicks in the loading or success state are ignored, and an error click with no reload
        // action does nothing.
        setOnClickListener {
            if (currentStatus == ERROR) {
                reloadAction?.invoke()
            }
        }
    }

    fun showLoading(message: String = R.string.loading.toResString()) {
        visibility = View.VISIBLE
        animView.visibility = View.VISIBLE
        statusView.visibility = View.GONE
        currentStatus = LOADING
        contentText.text = message
        contentText.setTextColor(R.color.white.toResColor())

    }

    fun hideLoading() {
        // Only the outer view is hidden, and the children keep their last visibility until
        // showLoading or error resets them.
        visibility = View.GONE
        currentStatus = SUCCESS
    }

    fun error(message: String = R.string.load_failed.toResString()) {
        visibility = View.VISIBLE
        statusView.visibility = View.VISIBLE
        animView.visibility = View.GONE
        contentText.setTextColor(R.color.common_white_transparent_50.toResColor())
        contentText.text = message
        currentStatus = ERROR
    }


}
