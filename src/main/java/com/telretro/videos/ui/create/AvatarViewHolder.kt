package com.telretro.videos.ui.create

import androidx.recyclerview.widget.RecyclerView
import com.telretro.videos.databinding.AvatarItemBinding

/**
 * One avatar tile. AvatarAdapter sets the click listeners and binds the image and markers.
 */
class AvatarViewHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
