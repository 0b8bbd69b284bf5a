/*
 * Feeds a staggered grid of HomeSubItem rows and picks a view holder from each item's type field:
 * header, footer, banner ad or regular item. Header and footer rows span all columns when bound,
 * and ad rows are made full-span when they attach to the window. Regular rows take a single
 * column. The adapter passes the shared itemClickListener to each holder on bind, so a listener
 * assigned later reaches holders only when they are bound again.
 */
package com.telretro.videos.ui.home.sub

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telretro.videos.ad.HomeSubBannerAdViewHolder
import com.telretro.videos.ad.HomeTopBanner
import com.telretro.videos.ui.base.BaseRecyclerViewAdapter
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener

//头部
const val ITEM_VIEW_TYPE_HEADER = 0
//普通
const val ITEM_VIEW_TYPE_ITEM = 1
//底部
const val ITEM_VIEW_TYPE_FOOTER = 2
//广告
const val ITEM_VIEW_TYPE_AD = 3

class HomeSubAdapter(activity: Activity) : BaseRecyclerViewAdapter<HomeSubItem, BaseRecyclerViewHolder<HomeSubItem>>() {

    private var mActivity: Activity = activity

    override fun getItemViewType(position: Int): Int {
        // A null item yields -1, which onCreateViewHolder sends to its else branch, creating a
        // regular item holder.
        return if (getItem(position) == null) {
            -1
        } else getItem(position)!!.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<HomeSubItem> {

        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                HomeSubHeaderViewHolder(parent)
            }
            ITEM_VIEW_TYPE_FOOTER -> {
                HomeSubFooterViewHolder(parent)
            }
            ITEM_VIEW_TYPE_AD -> {
                // The banner is built from the activity given to the constructor, not from the
                // parent view's context.
                HomeSubBannerAdViewHolder(HomeTopBanner(mActivity))
            }
            else -> {
                HomeSubItemViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<HomeSubItem>, position: Int) {

        var layoutParams = holder.itemView.layoutParams
        // Both branches set isFullSpan because holders are recycled across positions. Ad rows are
        // set to false here and set back to true in onViewAttachedToWindow.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_HEADER || getItemViewType(position) == ITEM_VIEW_TYPE_FOOTER) {
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        } else {
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = false
            }
        }
        holder.setOnHolderItemClickListener(itemClickListener)
        holder.onBindViewHolder(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder<HomeSubItem>) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == ITEM_VIEW_TYPE_AD) {
            var layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Read at every bind, so changing it affects only holders bound afterwards.
     */
    var itemClickListener: OnHolderChildEventListener<HomeSubItem>? = null

}
