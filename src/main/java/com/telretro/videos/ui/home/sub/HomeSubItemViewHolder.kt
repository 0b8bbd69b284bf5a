/*
 * Binds a regular grid cell from the item's template. It sizes the image to half the screen width
 * minus a 52dp margin and loads the cover through Glide: a gif with a static thumbnail, a plain
 * image, or a center-cropped rounded picture. It sets the title and hides the like count. Through
 * the same listener, a tap reports a click event and every bind reports a show event. Items
 * without a template are bound only by the base class.
 */
package com.telretro.videos.ui.home.sub

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.snap.ui.base.EventType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.telretro.videos.R
import com.telretro.videos.model.Template
import com.telretro.videos.ui.base.BaseRecyclerViewHolder
import com.telretro.videos.util.DisplayUtil
import com.utils.base.extension.clipCorner
import com.utils.base.extension.getDp
import com.utils.base.extension.getScreenWidth
import com.utils.base.utils.ObjectStore

class HomeSubItemViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeSubItem>(parent, R.layout.home_sub_item_view) {

    private val iconView: ImageView = itemView.findViewById(R.id.iv_pic)
    private val likeView: TextView = itemView.findViewById(R.id.tv_like_count)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)

    override fun onBindViewHolder(itemData: HomeSubItem) {
        super.onBindViewHolder(itemData)

        val mTemplate = itemData.template

        // With a null template nothing here runs, so a recycled holder keeps the previous row's
        // image, title and click listener.
        mTemplate?.run {

            if (this.resourceType == 0) {   // video
                initVideoCover(mTemplate)
            } else {    // picture
                initPictureCover(mTemplate)
            }

            likeView.visibility = View.GONE
            titleView.text = this.name

            itemView.setOnClickListener {
                onHolderItemClickListener?.onHolderChildItemEvent(this@HomeSubItemViewHolder, mPosition, itemData, EventType.VIEW_HOME_SUB_ITEM_CLICK)
            }

            // Fires on every bind, so a cell that scrolls back into view reports its show event
            // again.
            onHolderItemClickListener?.onHolderChildItemEvent(this@HomeSubItemViewHolder, mPosition, itemData, EventType.ITEM_SHOW)
        }
    }

    /**
     * Sizes the cell from the cover's own dimensions so it keeps the video's aspect ratio.
     */
    private fun initVideoCover(mTemplate: Template) {
        val width = mTemplate.cover.width
        val height = mTemplate.cover.height
        changePicSize(width, height)

        // 视频有gif封面展示gif，没有的展示封面图片
        if (mTemplate.cover.gifUrl != null && mTemplate.cover.gifUrl.isNotEmpty()) {
            // The static cover URL is loaded as a thumbnail, so a frame shows while the gif is
            // still loading.
            Glide.with(iconView)
                    .load(mTemplate.cover.gifUrl)
                    .thumbnail(
                            Glide.with(iconView)
                                    .load(mTemplate.cover.url)
                    )
                    .placeholder(R.color.common_white_transparent_50)
                    .error(R.color.common_white_transparent_50)
                    .into(iconView)
        } else {
            Glide.with(iconView)
                    .asBitmap()
                    .load(mTemplate.cover.url)
                    .placeholder(R.color.common_white_transparent_50)
                    .error(R.color.common_white_transparent_50)
                    .into(iconView)
        }
        // Corners are clipped on the view rather than by a Glide transform, which gives both the
        // gif branch and the bitmap branch the same 12dp rounding.
        clipCorner(iconView, getDp(12))
    }

    /**
     * Picture cells use a fixed 157 by 214 dp ratio, whatever the cover size.
     */
    private fun initPictureCover(mTemplate: Template) {
        changePicSize(DisplayUtil.dipToPix(ObjectStore.getContext(), 157f), DisplayUtil.dipToPix(ObjectStore.getContext(), 214f))

        //glide 居中裁剪 + 圆角
        val options = RequestOptions().transform(RoundedCorners(DisplayUtil.dipToPix(ObjectStore.getContext(), 12f)))
        // CenterCrop comes before RoundedCorners, so the corners are rounded on the already
        // cropped bitmap.
        options.transform(CenterCrop(), RoundedCorners(DisplayUtil.dipToPix(ObjectStore.getContext(), 12f)))
        Glide.with(iconView)
                .asBitmap()
                .apply(options)
                .load(mTemplate.cover.url)
                .placeholder(R.color.common_white_transparent_50)
                .error(R.color.common_white_transparent_50)
                .into(iconView)
    }

    private fun changePicSize(itemWidth: Int, itemHeight: Int) {
        val dpPx = getDp(52)
        // Worked example: with a 1080 px screen and 156 px returned for 52dp, realWidth is (1080 -
        // 156) / 2 = 462. A 720 by 1280 cover then gives 1280 * 462 / 720 = 821 by integer
        // division. Multiplying before dividing keeps precision, and a zero width gives a square
        // cell.
        val realWidth = (getScreenWidth() - dpPx) / 2
        val realHeight = if (itemWidth != 0) itemHeight * realWidth / itemWidth else realWidth
        val cl = ConstraintLayout.LayoutParams(realWidth, realHeight)

        iconView.layoutParams = cl
    }

    private fun changePicSizeForPic(itemWidth: Int, itemHeight: Int) {
        val cl = ConstraintLayout.LayoutParams(itemWidth, itemHeight)

        iconView.layoutParams = cl
    }
}
