/*
 * Maps each MeItem's string type to an integer view type, builds the matching holder, and makes
 * every row except plain work items span the full width of a staggered grid. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on the same integer codes, and any string type
 * not listed falls through to the work-item holder. Holders that need MeViewModel get the instance
 * scoped to the given fragment, so they all share one. The single itemClickListener is handed to
 * each holder on every bind.
 */
package com.telretro.videos.ui.me

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telretro.videos.ui.base.BaseRecyclerViewAdapter
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener

/**
 * The codes 0, 1, 2, 4 and 5 leave 3 for the public ITEM_VIEW_TYPE_WORK_ITEM below, so no two row
 * kinds collide.
 */
private const val ITEM_VIEW_TYPE_ME_HEADER = 0
private const val ITEM_VIEW_TYPE_MY_WORKS = 1
private const val ITEM_VIEW_TYPE_MY_WORKS_EMPTY = 2
private const val ITEM_VIEW_TYPE_MY_WORKS_LOADING = 4
private const val ITEM_VIEW_TYPE_MY_WORKS_ERROR = 5

/**
 * Values expected in MeItem.type; "item" has no branch of its own in getItemViewType and reaches
 * code 3 through else.
 */
const val ITEM_VIEW_TYPE_ME_HEADER_TYPE = "header"
const val ITEM_VIEW_TYPE_ME_MY_WORKS = "my_works"
const val ITEM_VIEW_TYPE_WORK_ITEM_TYPE = "item"
const val ITEM_VIEW_TYPE_ME_MY_WORKS_LOADING = "my_works_loading"
const val ITEM_VIEW_TYPE_ME_MY_WORKS_EMPTY = "my_works_empty"
const val ITEM_VIEW_TYPE_ME_MY_WORKS_ERROR = "my_works_error"
const val ITEM_VIEW_TYPE_WORK_ITEM = 3

/**
 * fragment scopes the shared ViewModel and gives the header holder a view lifecycle to observe
 * with.
 */
class MeAdapter(val fragment: MeFragment) : BaseRecyclerViewAdapter<MeItem, BaseRecyclerViewHolder<MeItem>>() {

    var itemClickListener: OnHolderChildEventListener<MeItem>? = null

    override fun getItemViewType(position: Int): Int {
        // A missing item or a null type also lands in else, so it is drawn as a work item.
        return when (getItem(position)?.type) {
            ITEM_VIEW_TYPE_ME_HEADER_TYPE -> ITEM_VIEW_TYPE_ME_HEADER
            ITEM_VIEW_TYPE_ME_MY_WORKS -> ITEM_VIEW_TYPE_MY_WORKS
            ITEM_VIEW_TYPE_ME_MY_WORKS_EMPTY -> ITEM_VIEW_TYPE_MY_WORKS_EMPTY
            ITEM_VIEW_TYPE_ME_MY_WORKS_ERROR -> ITEM_VIEW_TYPE_MY_WORKS_ERROR
            ITEM_VIEW_TYPE_ME_MY_WORKS_LOADING -> ITEM_VIEW_TYPE_MY_WORKS_LOADING
            else -> ITEM_VIEW_TYPE_WORK_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<MeItem> {
        return when(viewType) {
            ITEM_VIEW_TYPE_ME_HEADER -> {
                MeHeaderViewHolder(fragment, parent)
            }
            ITEM_VIEW_TYPE_MY_WORKS -> {
                MeMyWorksViewHolder(parent)
            }

            ITEM_VIEW_TYPE_MY_WORKS_EMPTY -> {
                MeMyWorksEmptyViewHolder(parent)
            }

            // Loading and error rows share one holder class and one ViewModel; telling them apart
            // is left to that holder.
            ITEM_VIEW_TYPE_MY_WORKS_LOADING, ITEM_VIEW_TYPE_MY_WORKS_ERROR -> {
                val vm = ViewModelProvider(fragment)[MeViewModel::class.java]
                MeMyWorksLoadingViewHolder(parent, vm)
            }
            else -> {
                val vm = ViewModelProvider(fragment)[MeViewModel::class.java]
                MeItemViewHolder(parent, vm)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<MeItem>, position: Int) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            val itemViewType = getItemViewType(position)
            // Every type except 3 takes the full width, so work items alone sit side by side in
            // the grid columns.
            it.isFullSpan = (itemViewType == ITEM_VIEW_TYPE_ME_HEADER ||
                    itemViewType == ITEM_VIEW_TYPE_MY_WORKS ||
                    itemViewType == ITEM_VIEW_TYPE_MY_WORKS_EMPTY ||
                    itemViewType == ITEM_VIEW_TYPE_MY_WORKS_LOADING ||
                    itemViewType == ITEM_VIEW_TYPE_MY_WORKS_ERROR)
        }
        // Set before binding so the holder already has the current listener, possibly null, when
        // it binds.
        holder.setOnHolderItemClickListener(itemClickListener)
        holder.onBindViewHolder(getItem(position))
    }
}
