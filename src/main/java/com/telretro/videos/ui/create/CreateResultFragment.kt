/*
 * Shows the result screen of the create flow inside CreateActivity: onCreate copies template and
 * mediaModel from the host activity, and onViewCreated loads a preview image and the avatar with
 * Glide, wires the navigation buttons and loads a banner ad. A host other than CreateActivity is
 * finished. Clicks go to Stats under the /preparation/progress path, the same prefix getPVE
 * returns.
 */
package com.telretro.videos.ui.create

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bumptech.glide.Glide
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.ad.AdConst
import com.telretro.videos.ad.AdRemoteConfig
import com.telretro.videos.databinding.FragmentCreateResultBinding
import com.telretro.videos.model.MediaModel
import com.telretro.videos.model.Template
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.extension.clipCorner
import com.utils.base.extension.dp
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseFragment

/**
 * The avatar source arrives through the constructor, is kept in the fragment arguments, so a
 * recreated fragment still has it, and is loaded into avatarImg.
 */
class CreateResultFragment() : BaseFragment<FragmentCreateResultBinding>() {
    constructor(avatar: String) : this() {
        arguments = bundleOf("avater" to avatar)
    }
    /**
     * Read from the arguments on every access, so it is null when no arguments were set, as with
     * the no-argument constructor.
     */
    private val avatar get() = arguments?.getString("avater")
    /**
     * Both fields are copied from CreateActivity in onCreate and only read in onViewCreated, so
     * they stay null under any other host.
     */
    var template: Template? = null
    var mediaModel: MediaModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.color_1A1B1F)
        immersionBar.init()
        // Any other host is finished, not cast, and both fields are left null, which the null
        // checks in onViewCreated allow for.
        if (activity is CreateActivity) {
            template = (activity as CreateActivity).template
            mediaModel = (activity as CreateActivity).mediaModel
        } else {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backView.setOnClickListener {
            requireActivity().finish()
        }
        binding.backHomeBtn.setOnClickListener {
            val mainIntent = Intent(requireActivity(), MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so home
            // is not stacked on top of them.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainIntent)
            Stats.collectClick("/preparation/progress/home")
        }
        binding.progressText.setOnClickListener {
            val mainIntent = Intent(requireActivity(), MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The only differences from the home button are this extra and the stats path.
            mainIntent.putExtra("push_for", "switch_me_tab")
            startActivity(mainIntent)
            Stats.collectClick("/preparation/progress/view")
        }

        // The cover URL wins, and the preview video is the fallback when the cover URL is null or
        // empty, since TextUtils.isEmpty treats both as empty. Example: cover.url == null loads
        // preview.raw.video.
        if (template != null) {
            if (TextUtils.isEmpty(template!!.cover.url)) {
                Glide.with(this)
                    .load(template!!.preview.raw.video)
                    .into(binding.ivPic)
            } else {
                Glide.with(this)
                    .load(template!!.cover.url)
                    .into(binding.ivPic)
            }
        }

        // This request is issued after the template request into the same ivPic, so when both are
        // present Glide replaces the template image with mediaModel.data.
        if (mediaModel != null) {
            Glide.with(this)
                .load(mediaModel!!.data)
                .into(binding.ivPic)
        }
        Glide.with(this)
            .load(avatar)
            .into(binding.avatarImg)
        binding.avatarImg.clipCorner(36.dp)

        loadBannerAd()
    }

    private fun loadBannerAd() {
        // When the remote switch is off, the container is hidden and no banner view is created or
        // requested.
        if (!AdRemoteConfig.isCreatePageBannerAdOpen()) {
            binding.flCreateBanner.visibility= View.GONE
            return
        }
        Log.i(TAG, "loadBannerAd")
        // A new banner view and request are made on each onViewCreated, so a recreated view does
        // not reuse an old banner.
        val bannerView = ATBannerView(activity)
        // The failure log messages below write the placement id as a literal.
        bannerView.setPlacementId(AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD)
        // Every callback only logs, so a failed load leaves flCreateBanner visible and holding the
        // empty banner view.
        bannerView.setBannerAdListener(object : ATBannerListener{
            override fun onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded : ${AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD}")
            }
            override fun onBannerFailed(adError: AdError) {
                Log.i(TAG, "onBannerFailed :b6597bf9d9f600---errorcode:" + adError.code)
            }
            override fun onBannerClicked(atAdInfo: ATAdInfo) {
                Log.i(TAG, "onBannerClicked:${AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD}")
            }
            override fun onBannerShow(atAdInfo: ATAdInfo) {
                Log.i(TAG, "onBannerShow :${AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD}")
            }
            override fun onBannerClose(atAdInfo: ATAdInfo) {
                Log.i(TAG, "onBannerClose :${AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD}")
            }
            override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
                Log.i(TAG, "onBannerAutoRefreshed: ${AdConst.PLACEMENT_ID_CREATE_PAGE_BANNER_AD}")
            }
            override fun onBannerAutoRefreshFail(adError: AdError) {
                Log.i(TAG, "onBannerAutoRefreshFail: b6597bf9d9f600-----errorcode: " + adError.code)
            }
        })
        // The view is added to the container right after the request, before any load result
        // arrives.
        bannerView.loadAd()
        binding.flCreateBanner?.addView(bannerView)
    }

    /**
     * A fixed page path that shares the /preparation/progress prefix with the click events above.
     */
    override fun getPVE(): String {
        return "/preparation/progress/x"
    }

    companion object {
        const val TAG = "CreateResultFragment"
    }

}
