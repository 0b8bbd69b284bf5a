/*
 * Builds an OrderItemViewHolder for every row, whatever the view type, and binds it with the item
 * at its position.
 */
package com.telretro.videos.ui.order

import android.view.ViewGroup
import com.telretro.videos.ui.base.BaseRecyclerViewAdapter
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.ui.base.OnHolderChildEventListener

class OrderListAdapter : BaseRecyclerViewAdapter<OrderItem, BaseRecyclerViewHolder<OrderItem>>() {

    var itemClickListener: OnHolderChildEventListener<OrderItem>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<OrderItem> {
        return OrderItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<OrderItem>, position: Int) {
        // The listener is handed to the holder at bind time, so a later change to
        // itemClickListener reaches each row only when it is rebound.
        holder.onHolderItemClickListener = itemClickListener
        holder.onBindViewHolder(getItem(position))
    }

}
