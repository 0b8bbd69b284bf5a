/*
 * Renders one OrderItem row of the order list and reports taps through the listener the adapter
 * sets. Binding fills the count, time, price, order id and status views, then installs two click
 * listeners. A tap on the status chip raises VIEW_ORDER_CLICK, but only for orders still awaiting
 * payment. A tap anywhere on the row raises VIEW_ORDER_DETAIL_CLICK.
 */
package com.telretro.videos.ui.order

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.ai.snap.ui.base.EventType
import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.utils.base.extension.formatDate
import com.utils.base.extension.toResColor
import com.utils.base.extension.toResString

class OrderItemViewHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<OrderItem>(parent, R.layout.item_order_list) {

    private val tvCount: TextView = itemView.findViewById(R.id.count)
    private val tvTime: TextView = itemView.findViewById(R.id.time)
    private val tvMoney: TextView = itemView.findViewById(R.id.money)
    private val tvSubTitle: TextView = itemView.findViewById(R.id.sub_title)
    private val tvStatus: TextView = itemView.findViewById(R.id.status)

    override fun onBindViewHolder(item: OrderItem) {
        super.onBindViewHolder(item)

        // A packageType of 2 shows a token icon with the order's amount. Every other value,
        // unknown ones included, shows the VIP icon and label instead of a number.
        if (item.packageType == 2) {
            tvCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.token_icon, 0, 0, 0)
            tvCount.text = item.amount
        } else {
            tvCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.me_vip, 0, 0, 0)
            tvCount.text = R.string.vip.toResString()
        }

        tvTime.text = item.createTime.formatDate()
        // Currency and payment amount are joined with no separator, e.g. "$" and "4.99" give
        // "$4.99".
        tvMoney.text = "${item.currency}${item.paymentAmount}"
        tvSubTitle.text = item.orderId

        // The branches are checked in order against OrderConstant's values. Failed and closed
        // orders share the dimmed background and half-transparent text, and any unlisted status
        // falls to else with the generic label.
        when (item.status) {
            OrderConstant.STATUS_PAYING -> {
                tvStatus.setBackgroundResource(R.drawable.order_to_pay_bg)
                tvStatus.text = R.string.order_status_paying.toResString()
                tvStatus.setTextColor(Color.WHITE)
            }
            OrderConstant.STATUS_SUCCESS -> {
                tvStatus.setBackgroundResource(R.drawable.order_success_bg)
                tvStatus.text = R.string.order_status_success.toResString()
                tvStatus.setTextColor(Color.WHITE)
            }
            OrderConstant.STATUS_FAILED -> {
                tvStatus.setBackgroundResource(R.drawable.order_close_bg)
                tvStatus.text = R.string.order_status_fail.toResString()
                tvStatus.setTextColor(R.color.common_white_transparent_50.toResColor())
            }
            OrderConstant.STATUS_CLOSE -> {
                tvStatus.setBackgroundResource(R.drawable.order_close_bg)
                tvStatus.text = R.string.order_status_close.toResString()
                tvStatus.setTextColor(R.color.common_white_transparent_50.toResColor())
            }
            else -> {
                tvStatus.setBackgroundResource(R.drawable.order_close_bg)
                tvStatus.text = R.string.other.toResString()
                tvStatus.setTextColor(Color.WHITE)
            }
        }

        // Only an unpaid order reacts to a tap on its status
        tvStatus.setOnClickListener {
            if (item.status != OrderConstant.STATUS_PAYING) return@setOnClickListener
            onHolderItemClickListener?.onHolderChildItemEvent(
                this,
                mPosition,
                item,
                EventType.VIEW_ORDER_CLICK
            )
        }
        // Both listeners are replaced on every bind, so a recycled holder captures the item just
        // bound. The listener is read at tap time, so if it is null the tap is dropped.
        itemView.setOnClickListener {
            onHolderItemClickListener?.onHolderChildItemEvent(
                this,
                mPosition,
                item,
                EventType.VIEW_ORDER_DETAIL_CLICK
            )
        }
    }
}
