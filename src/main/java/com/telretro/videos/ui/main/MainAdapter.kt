/*
 * Gives ViewPager2 two pages: the home fragment at position 0 and the me fragment at position 1.
 */
package com.telretro.videos.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telretro.videos.ui.home.HomeFragment
import com.telretro.videos.ui.me.MeFragment

class MainAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Positions other than 0 and 1 throw, so adding a page means changing getItemCount as well.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> MeFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
