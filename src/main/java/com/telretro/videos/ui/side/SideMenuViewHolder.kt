/*
 * Holds one side-menu row. The default binding argument inflates the row from the parent's context
 * without attaching it, because RecyclerView adds the row itself.
 */
package com.telretro.videos.ui.side

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telretro.videos.databinding.ItemSideMenuBinding

class SideMenuViewHolder(
    val parentView: ViewGroup,
    val binding: ItemSideMenuBinding = ItemSideMenuBinding.inflate(
        LayoutInflater.from(
            parentView.context
        ), parentView, false
    )
) : RecyclerView.ViewHolder(binding.root) {

}
