/*
 * Custom ConstraintLayout that, as soon as it is built from code or XML, inflates its banner
 * layout and starts loading an AnyThink banner ad into it. Every constructor stores the context
 * and then calls initView, which inflates the binding and then calls loadBannerAd. The banner
 * listener only logs each ad event and changes nothing else.
 */
package com.telretro.videos.ad

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.telretro.videos.databinding.LayoutHomeTopBannerBinding

class HomeTopBanner : ConstraintLayout {
    private lateinit var mBinding: LayoutHomeTopBannerBinding
    /**
     * Holds the Context from whichever constructor ran. It must be set before initView, which
     * reads it for inflation and for creating the banner view.
     */
    private lateinit var mActivity: Context

    constructor(context: Context) : super(context) {
        mActivity = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mActivity = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mActivity = context
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view and needs no
        // separate addView call.
        mBinding =
            LayoutHomeTopBannerBinding.inflate(LayoutInflater.from(mActivity), this, true)
        loadBannerAd()
    }

    private fun loadBannerAd() {
        Log.i(TAG, "loadBannerAd")
        // A fresh banner view is created on each call. initView is the only caller, so there is
        // one banner per HomeTopBanner.
        val atBannerView = ATBannerView(mActivity)
        atBannerView.setPlacementId("YOUR_TOPON_PLACEMENT_ID")
        atBannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Log.i(
                    TAG,
                    "onBannerLoaded : " + AdConst.Companion + ".PLACEMENT_ID_HOME_TOP_BANNER_AD"
                )
            }

            // Failure callbacks only log the error code. Nothing retries the load or hides the
            // container.
            override fun onBannerFailed(adError: AdError) {
                Log.i(
                    TAG,
                    "onBannerFailed :" + "YOUR_TOPON_PLACEMENT_ID" + "---errorcode:" + adError.code
                )
            }

            override fun onBannerClicked(atAdInfo: ATAdInfo) {
                Log.i(
                    TAG,
                    "onBannerClicked:" + AdConst.Companion + ".PLACEMENT_ID_HOME_TOP_BANNER_AD"
                )
            }

            override fun onBannerShow(atAdInfo: ATAdInfo) {
                Log.i(
                    TAG,
                    "onBannerShow :" + AdConst.Companion + ".PLACEMENT_ID_HOME_TOP_BANNER_AD"
                )
            }

            override fun onBannerClose(atAdInfo: ATAdInfo) {
                Log.i(
                    TAG,
                    "onBannerClose :" + AdConst.Companion + ".PLACEMENT_ID_HOME_TOP_BANNER_AD"
                )
            }

            override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
                Log.i(
                    TAG,
                    "onBannerAutoRefreshed: " + AdConst.Companion + ".PLACEMENT_ID_HOME_TOP_BANNER_AD"
                )
            }

            override fun onBannerAutoRefreshFail(adError: AdError) {
                Log.i(
                    TAG,
                    "onBannerAutoRefreshFail: " + "YOUR_TOPON_PLACEMENT_ID" + "-----errorcode: " + adError.code
                )
            }
        })
        // The load is requested before the banner view is placed in the container.
        atBannerView.loadAd()
        // The binding exposes this container as nullable. If the inflated layout lacks it, the
        // banner is not attached and nothing reports it.
        mBinding.flHomeTopBanner?.addView(atBannerView)

    }

    companion object {
        var TAG = "HomeTopBanner"
    }
}
