/*
 * Binds one task row of the me list in one of two layouts, chosen by the task's in-progress flag,
 * and sizes the cover from the task's dimensions. An in-progress task shows a fixed cover with
 * progress widgets and no click actions. A finished task shows its work cover, or the template
 * cover if there is no work, plus the portrait avatar, the time and a delete button. Clicks are
 * handed to the shared MeViewModel through its LiveData fields for the screen to act on. Every
 * toggled view is set on each bind because holders are recycled between tasks.
 */
package com.telretro.videos.ui.me

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.telretro.videos.R
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.utils.base.extension.clipCorner
import com.utils.base.extension.dp
import com.utils.base.extension.getScreenWidth

import java.text.SimpleDateFormat
import java.util.Locale

class MeItemViewHolder(parent: ViewGroup, val meViewModel: MeViewModel) : BaseRecyclerViewHolder<MeItem>(parent, R.layout.me_item_view) {
    private val iconView: ImageView = itemView.findViewById(R.id.iv_pic)
    private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val avatarBg: View = itemView.findViewById(R.id.avatar_bg)
    private val createTime: TextView = itemView.findViewById(R.id.create_time)
    private val progressIcon: ImageView = itemView.findViewById(R.id.progress_icon)
    private val progressCreateTime: TextView = itemView.findViewById(R.id.progress_create_time)
    private val progressContent: TextView = itemView.findViewById(R.id.progress_text)
    private val deleteView: View = itemView.findViewById(R.id.work_delete)
    private val failedMask: View = itemView.findViewById(R.id.failed_mask)

    /**
     * Pattern used for both time labels; one formatter per holder.
     */
    private val sdf = SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault())

    /**
     * Corner radius applied to the cover on every branch.
     */
    private val round: Int = 8.dp

    override fun onBindViewHolder(itemData: MeItem) {
        super.onBindViewHolder(itemData)

        // A null task binds nothing, so the row keeps whatever the previous bind left.
        itemData.task?.let { task ->
            if (task.inProgress) {
                deleteView.visibility = View.GONE
                avatarView.visibility = View.GONE
                avatarBg.visibility = View.GONE
                createTime.visibility = View.GONE
                progressContent.visibility = View.VISIBLE
                progressIcon.visibility = View.VISIBLE
                progressCreateTime.visibility = View.VISIBLE
                Glide.with(iconView)
                    .load(R.drawable.task_in_progress_cover)
                    .placeholder(R.color.color_24243C)
                    .into(iconView)
                clipCorner(iconView, round)
                // Fixed 154:220 ratio for the in-progress cover, so with a 462 px column the image
                // is 462 × 660.
                changePicSize(154, 220)
                // A recycled row must not open the detail of the task it showed before.
                iconView.setOnClickListener(null)
                progressCreateTime.text = sdf.format(task.createTime)
            } else {
                avatarView.visibility = View.VISIBLE
                avatarBg.visibility = View.VISIBLE
                createTime.visibility = View.VISIBLE
                progressContent.visibility = View.GONE
                progressIcon.visibility = View.GONE
                progressCreateTime.visibility = View.GONE
                // The work cover and size win over the template's when both exist.
                if (task.work != null) {
                    Glide.with(iconView)
                        .load(task.work.cover)
                        .placeholder(R.color.color_24243C)
                        .into(iconView)
                    clipCorner(iconView, round)
                    changePicSize(task.work.width, task.work.height)
                } else {
                    Glide.with(iconView)
                        .load(task.template.cover.url)
                        .placeholder(R.color.color_24243C)
                        .into(iconView)
                    clipCorner(iconView, round)
                    changePicSize(task.template.cover.width, task.template.cover.height)
                }

                task.portrait.let { portrait ->
                    Glide.with(avatarView).load(portrait.thumbnailUrl)
                        .placeholder(R.drawable.default_avatar)
                        .into(avatarView)
                    clipCorner(avatarView, 36.dp)
                }
                createTime.text = sdf.format(task.createTime)

                iconView.setOnClickListener {
                    // The whole task goes to the view model so the observer can open its detail.
                    meViewModel.showDetail.postValue(task)
                }

                deleteView.visibility = View.VISIBLE
                deleteView.setOnClickListener {
                    // The whole row item is posted, and MeViewModel.deleteItem later reads the
                    // task id from it.
                    meViewModel.deleteDetail.postValue(itemData)
                }
            }

            // Set after both branches so a recycled row never keeps a stale failure mask.
            failedMask.visibility = if (task.isFailed()) View.VISIBLE else View.GONE

        }
    }

    /**
     * Fits the cover to half the screen width minus 52 dp and keeps the given aspect ratio with
     * integer math. For example, on a 1080 px screen where 52.dp is 156 px, the width is (1080 −
     * 156) / 2 = 462, and a 300 × 400 item gets a height of 462 × 400 / 300 = 616. A zero width
     * falls back to a square, which avoids dividing by zero.
     */
    private fun changePicSize(itemWidth: Int, itemHeight: Int) {
        val picWidth = (getScreenWidth() - 52.dp) / 2
        var picHeight = picWidth
        if (itemWidth != 0) {
            // 根据网络返回的长宽计算图片真实长度
            picHeight = picWidth * itemHeight / itemWidth
        }
        val params = iconView.layoutParams as ConstraintLayout.LayoutParams
        params.height = picHeight
        params.width = picWidth
        iconView.layoutParams = params
    }

}
