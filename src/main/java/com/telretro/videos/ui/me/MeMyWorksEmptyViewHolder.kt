/*
 * Shows the empty-works placeholder layout; binding adds nothing beyond what the base holder does
 * with the item.
 */
package com.telretro.videos.ui.me

import android.view.ViewGroup

import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder

class MeMyWorksEmptyViewHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<MeItem>(parent, R.layout.me_my_works_empty_view) {
    override fun onBindViewHolder(itemData: MeItem) {
        super.onBindViewHolder(itemData)
    }
}
