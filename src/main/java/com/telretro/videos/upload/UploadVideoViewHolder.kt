package com.telretro.videos.upload

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telretro.videos.R
import com.telretro.videos.model.MediaModel
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import java.util.Locale

/**
 * One local video or picture: its thumbnail, a video's length as mm:ss and the selected cover. A
 * tap is passed to the adapter's listener as an item event.
 */
class UploadVideoViewHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<MediaModel>(parent, R.layout.item_upload_video) {

    private val ivPic: ImageView = itemView.findViewById(R.id.iv_pic)
    private val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    private val selectedCover: View = itemView.findViewById(R.id.selected_cover)

    override fun onBindViewHolder(itemData: MediaModel) {
        super.onBindViewHolder(itemData)
        Glide.with(ivPic).load(itemData.contentUri).centerCrop().into(ivPic)
        // Only videos (mediaType 0) have a length.
        if (itemData.mediaType == 0) {
            tvDuration.visibility = View.VISIBLE
            val seconds = itemData.duration / 1000
            tvDuration.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        } else {
            tvDuration.visibility = View.GONE
        }
        selectedCover.visibility = if (itemData.isSelected) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            onHolderItemClickListener?.onHolderChildItemEvent(this, mPosition, itemData, EVENT_SELECT)
        }
    }

    companion object {
        const val EVENT_SELECT = 1
    }
}
