/*
 * Integer event-type codes kept as shared constants. The values are not contiguous (1, 2, then
 * 312, 335–340 and 350), so a new code must be checked against every existing value to avoid a
 * clash.
 */
package com.ai.snap.ui.base

object EventType {
    /**
     * 点击整体组件
     */
    const val VIEW_CLICK_WHOLE = 1

    /**
     * 显示组件
     */
    const val ITEM_SHOW = 2

    /**
     * 特效组件展示
     */
    const val ITEM_EFFC_SHOW = 312

    /**
     * 首页子组件头部点击
     */
    const val VIEW_HOME_SUB_HEADER_CLICK = 335

    /**
     * 首页子组件点击
     */
    const val VIEW_HOME_SUB_ITEM_CLICK = 336

    /**
     * Me组件点击
     */
    const val VIEW_ME_CLICK = 337

    /**
     * Shop组件点击
     */
    const val VIEW_SHOP_CLICK = 338

    /**
     * Order页面点击
     */
    const val VIEW_ORDER_CLICK = 339

    /**
     * Order详情页面点击
     */
    const val VIEW_ORDER_DETAIL_CLICK = 340

    /**
     * uplaod video item点击
     */
    const val VIEW_UPLOAD_VIDEO_ITEM_CLICK = 350

}
