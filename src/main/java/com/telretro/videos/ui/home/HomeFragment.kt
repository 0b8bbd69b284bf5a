/*
 * Home screen with the user's token count and a tabbed pager holding one HomeSubFragment per
 * category loaded through HomeViewModel. When the view is created it binds the token count to
 * LoginManager's user data, attaches the pager adapter to the shared fragments list and logs
 * clicks. It then starts loading behind a loading view. The categoryList observer either rebuilds
 * the pages and tab titles or shows an error with a retry action. The token tip is shown on resume
 * and dismissed on pause.
 */
package com.telretro.videos.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telretro.videos.account.LoginManager
import com.telretro.videos.databinding.FragmentHomeBinding
import com.telretro.videos.ui.home.sub.HomeSubFragment
import com.telretro.videos.ui.home.tip.TokenTip
import com.telretro.videos.ui.pay.PayManager
import com.google.android.material.tabs.TabLayout
import com.utils.base.fb.stats.Stats
import com.utils.base.viewbinding.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val homeViewModel by viewModels<HomeViewModel>()
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var adapter: HomePagerAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user or null tokens shows "0".
        LoginManager.userLiveData.observe(viewLifecycleOwner) { data ->
            binding.tvTokenCount.text = data?.tokens?.toString()?: "0"
        }
        fragments = mutableListOf()
        // The adapter keeps this same list instance, which the observer clears and refills, so the
        // list must exist before the adapter and must not be reassigned.
        adapter = HomePagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.tableLayout.setupWithViewPager(binding.viewPager)

        binding.homeTokenBtn.setOnClickListener {
            PayManager.pay(requireContext(), "home_token")
            Stats.collectClick("/home/token/x")
        }
        binding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Stats.collectClick("/home/tab/x", extra = hashMapOf("tab_name" to tab?.text.toString()))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.loadingView.showLoading()
        homeViewModel.loadChannelList()
        // A retry shows the loading view again, and its result comes back through the same
        // categoryList observer.
        binding.loadingView.setReloadAction {
            binding.loadingView.showLoading()
            homeViewModel.loadChannelList()
        }
        homeViewModel.categoryList.observe(viewLifecycleOwner) { categoryList ->
            if (!categoryList.isNullOrEmpty()) {
                binding.loadingView.hideLoading()
                fragments.clear()
                categoryList.forEach { category ->
                    fragments.add(HomeSubFragment.newInstance(category.id))
                }
                // Titles are set only after this call, because setupWithViewPager rebuilds the
                // tabs from the adapter when its data changes; three categories give tabs 0 to 2,
                // each titled with its category name.
                adapter.notifyDataSetChanged()
                categoryList.forEachIndexed { index, category ->
                    binding.tableLayout.getTabAt(index)?.text = category.name
                }
            } else {
                // A null list and an empty list both end here.
                binding.loadingView.error()
            }

        }
    }

    override fun getPVE(): String = "/home/x/x"

    override fun onResume() {
        super.onResume()
        // The sign-up tip under the token button; TokenTip shows it at most once a day.
        TokenTip.showTip(requireActivity(), binding.homeTokenBtn)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume, so the tip never stays up after the fragment is paused.
        TokenTip.dismissTip()
    }


}
