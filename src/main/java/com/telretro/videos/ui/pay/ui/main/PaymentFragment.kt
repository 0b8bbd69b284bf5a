/*
 * Shows a paywall that fetches a VIP plan and up to four token packs from PayRepository, fills the
 * subscription area and the four pay buttons from them, and starts payment for the chosen item.
 * loadData runs from onViewCreated and from the loading view's reload action. It rebuilds
 * tokenPackage and vipPackage, then calls select, which marks one button and sets selectedDetail.
 * gotoPay reads selectedDetail, asks the repository for a jump URL and opens it with an
 * ACTION_VIEW intent, reporting the click and its result through Stats. A looping video from the
 * app's assets plays in videoView while the view exists.
 */
package com.telretro.videos.ui.pay.ui.main

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.telretro.videos.R
import com.telretro.videos.databinding.FragmentPayBinding
import com.telretro.videos.ui.create.DetainmentUserPayDialog
import com.telretro.videos.ui.pay.model.PackageDetail
import com.telretro.videos.ui.pay.net.PayRepository
import com.telretro.videos.util.SharedPreferencesUtil
import com.telretro.videos.web.BrowserActivity
import com.gyf.immersionbar.ImmersionBar
import com.utils.base.fb.stats.Stats
import com.utils.base.utils.ObjectStore
import com.utils.base.viewbinding.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PaymentFragment : BaseFragment<FragmentPayBinding>() {
    /**
     * Page path reported by getPVE, by the show event in loadData and by the click events in
     * select; gotoPay reports under its own fixed path instead.
     */
    private val PVE: String = "/paypage/x/x"
    override fun getPVE(): String = PVE

    /**
     * Each collected response clears tokenPackage and refills it in charge-list order, so after a
     * load tokenPackage index i matches pay button i+1. A failed flow or a response with null data
     * puts the loading view into its error state, whose reload action calls this method again.
     */
    private fun loadData() {
        binding.loadingView.showLoading()

        lifecycleScope.launch {
            payRepository.getPackages()
                .catch {
                    binding.loadingView.error()
                }
                .collect { data ->
                    tokenPackage.clear()
                    data.data?.let { packageData ->
                        val planList = packageData.planList
                        if (!planList.isNullOrEmpty()) {
                            // VIP becomes the default selection whenever a plan exists; the block
                            // after the charge list may keep or replace it.
                            currentSelected = ID_VIP
                            // Only the first plan is used; any further plans are ignored.
                            vipPackage = planList.first()

                            SharedPreferencesUtil.putString("price_discount", vipPackage!!.discount)
                            // 设置订阅VIP界面的内容
                            binding.paySubCost.text = vipPackage?.paymentAmount

                            // A discount made only of digits and at least 100 hides the old price
                            // and the discount label. For example "100" hides both, while "80"
                            // takes the else branch and shows the label as 80%, and a non-numeric
                            // value such as "abc" also takes the else branch.
                            if(vipPackage!!.discount.matches(Regex("\\d+")) && vipPackage!!.discount.toInt() >= 100){
                                binding.oldPrice.visibility = View.GONE
                                binding.tvDicount.visibility = View.GONE
                            } else {
                                // Currency and original amount are joined with no space here,
                                // while the pack buttons below put a space between them.
                                binding.oldPrice.text = "${vipPackage?.currency}${vipPackage?.originalAmout}"
                                binding.tvDicount.text = getString(R.string.text_discount, "${vipPackage!!.discount}%")
                            }

                            binding.tvUnit.text = vipPackage?.currency

                            binding.paySubCost.visibility = View.VISIBLE
                            binding.paySubSubtitle.visibility = View.VISIBLE
                            binding.paySubTitle.visibility = View.VISIBLE
                            binding.paySubBtn.visibility = View.VISIBLE
                        } else {
                            // With no plan the whole subscription area, including its button, is
                            // hidden, so only token packs can be tapped.
                            binding.paySubCost.visibility = View.GONE
                            binding.paySubSubtitle.visibility = View.GONE
                            binding.paySubTitle.visibility = View.GONE
                            binding.paySubBtn.visibility = View.GONE
                        }
                        // index counts every charge-list entry, not only the first four, and is
                        // read after the loop to tell whether any pack came back.
                        var index = 0
                        packageData.chargeList?.forEach {
                            // Only the first four entries get a button; entries from index 4 on
                            // match no branch, are not added to tokenPackage and cannot be
                            // selected.
                            when (index) {
                                0 -> {
                                    tokenPackage.add(it)
                                    // 设置第一个按钮的内容
                                    binding.payBtnCost1.text = "${it.currency} ${it.paymentAmount}"
                                    // Same rule as for the plan: an all-digit discount of 100 or
                                    // more hides this button's old price.
                                    if(it.discount.matches(Regex("\\d+")) && it.discount.toInt() >= 100) {
                                        binding.oldPrice1.visibility = View.GONE
                                    } else {
                                        binding.oldPrice1.text = "${it.currency} ${it.originalAmout}"
                                    }
                                    // The pack's amount is shown as the count on the button,
                                    // separate from its price.
                                    binding.payBtnCount1.text = it.amount.toString()
                                }
                                1 -> {
                                    tokenPackage.add(it)
                                    // 设置第2个按钮的内容
                                    binding.payBtnCost2.text = "${it.currency} ${it.paymentAmount}"
                                    if(it.discount.matches(Regex("\\d+")) && it.discount.toInt() >= 100) {
                                        binding.oldPrice2.visibility = View.GONE
                                    } else {
                                        binding.oldPrice2.text = "${it.currency} ${it.originalAmout}"
                                    }
                                    binding.payBtnCount2.text = it.amount.toString()
                                }
                                2 -> {
                                    tokenPackage.add(it)
                                    // 设置第3个按钮的内容
                                    binding.payBtnCost3.text = "${it.currency} ${it.paymentAmount}"
                                    if(it.discount.matches(Regex("\\d+")) && it.discount.toInt() >= 100) {
                                        binding.oldPrice3.visibility = View.GONE
                                    } else {
                                        binding.oldPrice3.text = "${it.currency} ${it.originalAmout}"
                                    }
                                    binding.payBtnCount3.text = it.amount.toString()
                                }
                                3 -> {
                                    tokenPackage.add(it)
                                    // 设置第4个按钮的内容
                                    binding.payBtnCost4.text = "${it.currency} ${it.paymentAmount}"
                                    if(it.discount.matches(Regex("\\d+")) && it.discount.toInt() >= 100) {
                                        binding.oldPrice4.visibility = View.GONE
                                    } else {
                                        binding.oldPrice4.text = "${it.currency} ${it.originalAmout}"
                                    }
                                    binding.payBtnCount4.text = it.amount.toString()
                                }
                            }

                            index++
                        }

                        // The literal 1 here is ID_VIP. If the charge list was empty, the earlier
                        // selection is kept. Otherwise VIP stays selected when it was chosen and a
                        // plan is offered, and any other selection falls back to the first token
                        // pack (ID_TOKEN_1 = 2).
                        currentSelected = if (index <= 0) {
                            currentSelected
                        } else {
                            if (currentSelected == 1 && !planList.isNullOrEmpty()) {
                                1
                            } else {
                                2
                            }
                        }
                        // Called even when the selection is unchanged, so button states and
                        // selectedDetail are rebuilt from the fresh lists and a click event is
                        // sent for the chosen item.
                        select(currentSelected)

                        binding.loadingView.hideLoading()
                        // The show event is sent only after a response with data has been laid
                        // out, tagged with the portal from the arguments.
                        Stats.collectShow(PVE, portal)
                    } ?: binding.loadingView.error()
                }

        }
    }

    /**
     * Set in onCreate from the fragment arguments and read by getPortal and the Stats calls, so it
     * must be assigned before either runs.
     */
    private lateinit var portal: String
    override fun getPortal(): String = portal

    private lateinit var viewModel: PayViewModel

    /**
     * Built lazily on first use in onViewCreated, because requireContext() needs the fragment to
     * be attached, and released with the view.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL // 循环播放
        }
    }

    /**
     * The package gotoPay charges, either an entry of tokenPackage or vipPackage; only select
     * assigns it, and it stays null until select finds an item.
     */
    var selectedDetail: PackageDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 ImmersionBar 设置状态栏和导航栏颜色
        ImmersionBar.with(this, false).run {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.black)
            init()
        }

        // Falls back to "default" both when the key is missing and when there are no arguments at
        // all; newInstance is the path that supplies the key.
        portal = arguments?.getString("portal", "default") ?: "default"

        viewModel = ViewModelProvider(this).get(PayViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loadingView.setReloadAction {
            loadData()
        }

        binding.payClose.setOnClickListener {
            // The detain dialog appears only while the stored flag is unset; the flag is written
            // right after showing it, so later close taps finish the activity directly.
            if (SharedPreferencesUtil.getBoolean("has_show_detain_dialog", false)) {
                requireActivity().finish()
            } else {
                DetainmentUserPayDialog().show(parentFragmentManager, "dialog")
                SharedPreferencesUtil.putBoolean("has_show_detain_dialog", true)
            }
        }

        // Button n calls select with ID_TOKEN_n, whose value is n+1, and select reads tokenPackage
        // index n-1; button 1 thus maps to id 2 and index 0.
        binding.payBtn1.setOnClickListener {
            select(ID_TOKEN_1)
        }

        binding.payBtn2.setOnClickListener {
            select(ID_TOKEN_2)
        }

        binding.payBtn3.setOnClickListener {
            select(ID_TOKEN_3)
        }

        binding.payBtn4.setOnClickListener {
            select(ID_TOKEN_4)
        }

        binding.paySubBtn.setOnClickListener {
            select(ID_VIP)
        }
        binding.payContinue.setOnClickListener {
            gotoPay()
        }

        binding.payUa.setOnClickListener {
            // Opens the terms page in BrowserActivity; the privacy link below uses the same
            // starter with its own address.
            BrowserActivity.starter(requireActivity(), "https://web.app-site.example/terms/index.html")
        }
        binding.payPp.setOnClickListener {
            BrowserActivity.starter(requireActivity(), "http://web.app-site.example/privacy/index.html")
        }
        // 下划线
        binding.payUa.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.payPp.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Also re-run by the loading view's reload action set above.
        loadData()

        // This first access to player runs the lazy builder, so the player is created only once a
        // view exists.
        binding.videoView.player = player
        binding.videoView.useController = false // 不显示播放控制器

        // 准备本地视频源
        val mediaItem = MediaItem.fromUri("asset:///vip_video.mp4") // 从assets加载视频
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true // 准备就绪后自动播放
    }

    /**
     * Does nothing while selectedDetail is null. The click event below is sent right after the
     * coroutine is launched, not after payment, so it is recorded even when the request fails. The
     * result event is sent later from the catch or collect branch, with result fail or success.
     */
    fun gotoPay() {
        if (selectedDetail != null) {
            lifecycleScope.launch {
                payRepository
                    .pay(selectedDetail!!.id, selectedDetail!!.type)
                    .catch {
                        Toast.makeText(ObjectStore.context, R.string.load_error, Toast.LENGTH_SHORT).show()
                        Stats.collectResult("/paypage/continue/x", extra = hashMapOf("pay_id" to selectedDetail!!.id, "pay_type" to selectedDetail!!.type, "result" to "fail"))
                    }
                    .collect {
                        // A null data object and an empty or null jumpUrl both count as a failure
                        // and show the same toast as a network error.
                        if (it.data?.jumpUrl.isNullOrEmpty()) {
                            Toast.makeText(ObjectStore.context, R.string.load_error, Toast.LENGTH_SHORT).show()
                            Stats.collectResult("/paypage/continue/x", extra = hashMapOf("pay_id" to selectedDetail!!.id, "pay_type" to selectedDetail!!.type, "result" to "fail"))
                        } else {
                            val url = it.data?.jumpUrl!!
                            // The URL opens in an activity chosen by the system for ACTION_VIEW,
                            // leaving this fragment in place behind it.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            Stats.collectResult("/paypage/continue/x", extra = hashMapOf("pay_id" to selectedDetail!!.id, "pay_type" to selectedDetail!!.type, "result" to "success"))
                        }

                    }
            }

            Stats.collectClick("/paypage/continue/x", extra = hashMapOf("pay_id" to selectedDetail!!.id, "pay_type" to selectedDetail!!.type))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.release()
    }

    /**
     * Set by loadData to the first plan and handed out by select for ID_VIP.
     */
    var vipPackage: PackageDetail? = null // VIP 订阅包
    /**
     * Starts at 1, which is ID_VIP, so a first load with an empty charge list keeps ID_VIP as the
     * selection.
     */
    var currentSelected = 1 // 当前选中项
    /**
     * Holds at most four packs, in button order; cleared at the start of each collected response.
     */
    val tokenPackage = ArrayList<PackageDetail>() // 代币充值包

    /**
     * A token pack that tokenPackage does not hold, as before the packages load, and ID_VIP when no
     * plan was loaded, leave selectedDetail null. In that case no click event is sent.
     */
    fun select(id: Int) {
        // Stored before the branch, so an id outside 1 to 5 is kept in currentSelected while the
        // buttons and selectedDetail stay as they were.
        currentSelected = id
        when (id) {
            ID_TOKEN_1 -> {
                // Each token branch resets the subscription button to its normal image and selects
                // exactly one pay button; the ID_VIP branch below shows the selected image and
                // clears all four.
                binding.paySubBtn.setImageResource(R.drawable.pay_sub_btn_normal)
                binding.payBtn1.isSelected = true
                binding.payBtn2.isSelected = false
                binding.payBtn3.isSelected = false
                binding.payBtn4.isSelected = false
                // getOrNull gives null when fewer packs were loaded than this button needs, which
                // gotoPay then treats as nothing selected.
                selectedDetail = tokenPackage.getOrNull(0)
            }

            ID_TOKEN_2 -> {
                binding.paySubBtn.setImageResource(R.drawable.pay_sub_btn_normal)
                binding.payBtn1.isSelected = false
                binding.payBtn2.isSelected = true
                binding.payBtn3.isSelected = false
                binding.payBtn4.isSelected = false
                selectedDetail = tokenPackage.getOrNull(1)
            }

            ID_TOKEN_3 -> {
                binding.paySubBtn.setImageResource(R.drawable.pay_sub_btn_normal)
                binding.payBtn1.isSelected = false
                binding.payBtn2.isSelected = false
                binding.payBtn3.isSelected = true
                binding.payBtn4.isSelected = false
                selectedDetail = tokenPackage.getOrNull(2)
            }

            ID_TOKEN_4 -> {
                binding.paySubBtn.setImageResource(R.drawable.pay_sub_btn_normal)
                binding.payBtn1.isSelected = false
                binding.payBtn2.isSelected = false
                binding.payBtn3.isSelected = false
                binding.payBtn4.isSelected = true
                selectedDetail = tokenPackage.getOrNull(3)
            }

            ID_VIP -> {
                binding.paySubBtn.setImageResource(R.drawable.pay_sub_btn_selected)
                binding.payBtn1.isSelected = false
                binding.payBtn2.isSelected = false
                binding.payBtn3.isSelected = false
                binding.payBtn4.isSelected = false
                selectedDetail = vipPackage
            }
        }
        // Runs on every call, including the one made by loadData, so this click event does not
        // come only from taps.
        selectedDetail?.let {
            Stats.collectClick(PVE, portal, hashMapOf("id" to it.id, "type" to it.type))
        }
    }

    /**
     * Created on first use; loadData and gotoPay share this one instance.
     */
    private val payRepository by lazy { PayRepository() }

    companion object {
        /**
         * Ids accepted by select: 1 is the subscription and 2 to 5 are the four pay buttons; the
         * literals 1 and 2 in loadData depend on these values.
         */
        const val ID_VIP = 1
        const val ID_TOKEN_1 = 2
        const val ID_TOKEN_2 = 3
        const val ID_TOKEN_3 = 4
        const val ID_TOKEN_4 = 5

        /**
         * Creating the fragment here stores the portal argument that onCreate reads; without it
         * the portal falls back to "default".
         */
        fun newInstance(portal: String): PaymentFragment {
            val bundle = Bundle().apply { putString("portal", portal) }
            val paywallFragment = PaymentFragment()
            paywallFragment.arguments = bundle

            return paywallFragment
        }
    }
}
