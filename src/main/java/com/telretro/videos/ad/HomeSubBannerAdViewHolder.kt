/*
 * Declares a RecyclerView view holder for HomeSubItem rows that adds nothing to its base class.
 */
package com.telretro.videos.ad

import android.view.View
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.home.sub.HomeSubItem

class HomeSubBannerAdViewHolder(view: View): BaseRecyclerViewHolder<HomeSubItem>(view)
