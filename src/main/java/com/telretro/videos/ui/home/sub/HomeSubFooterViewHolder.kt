/*
 * Shows the fixed footer layout and leaves binding entirely to the base holder.
 */
package com.telretro.videos.ui.home.sub

import android.view.ViewGroup
import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder

class HomeSubFooterViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeSubItem>(parent, R.layout.home_sub_item_footer_view) {

}
