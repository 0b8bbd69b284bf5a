/*
 * Shows a list of MediaModel items in a RecyclerView, with one holder type for every position, and
 * forwards clicks from each holder to whatever listener is set on itemClickListener. The items and
 * their lookup come from BaseRecyclerViewAdapter through getItem.
 */
package com.telretro.videos.upload

import android.app.Activity
import android.view.ViewGroup
import com.telretro.videos.model.MediaModel
import com.telretro.videos.ui.base.BaseRecyclerViewAdapter
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener

const val ITEM_VIEW_TYPE_HEADER = 0
const val ITEM_VIEW_TYPE_ITEM = 1
const val ITEM_VIEW_TYPE_FOOTER = 2
const val ITEM_VIEW_TYPE_AD = 3

class VideosAdapter constructor(activity: Activity) :
    BaseRecyclerViewAdapter<MediaModel, BaseRecyclerViewHolder<MediaModel>>() {
    private var mActivity: Activity = activity

    var itemClickListener: OnHolderChildEventListener<MediaModel>? = null

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * viewType is never read, so every view type, including the constants above, gets an
     * UploadVideoViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<MediaModel> {
        return UploadVideoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<MediaModel>, position: Int) {
        // The listener is set on every bind and before the data, so recycled holders pick up a
        // listener that was assigned after they were created.
        holder.onHolderItemClickListener = itemClickListener
        holder.onBindViewHolder(getItem(position))
    }

}
