/*
 * Binds the header row. It shows the item's count, shows the container again on every bind and
 * reports a tap on the row as a header-click event. A tap on the close icon hides the container.
 */
package com.telretro.videos.ui.home.sub

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.snap.ui.base.EventType
import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder

class HomeSubHeaderViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeSubItem>(parent, R.layout.home_sub_item_header_view) {

    private val tvTaskCount: TextView = itemView.findViewById(R.id.tv_task_count)
    private val ivClose: ImageView = itemView.findViewById(R.id.iv_close)
    private val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)

    override fun onBindViewHolder(itemData: HomeSubItem) {
        super.onBindViewHolder(itemData)

        tvTaskCount.text = itemData.count.toString()

        // Reset on each bind because a close tap leaves a recycled holder GONE. As a result, the
        // header reappears whenever it is rebound.
        llContainer.visibility = View.VISIBLE

        itemView.setOnClickListener {
            onHolderItemClickListener?.onHolderChildItemEvent(this, mPosition, itemData, EventType.VIEW_HOME_SUB_HEADER_CLICK)
        }

        ivClose.setOnClickListener {
            llContainer.visibility = View.GONE
        }
    }
}
