package com.telretro.videos.ui.order

/**
 * Codes matched against OrderItem.status. Any value outside 1 to 4 is shown as "other".
 */
object OrderConstant {
    val STATUS_PAYING = 1 // 待支付
    val STATUS_SUCCESS = 2 // 支付成功
    val STATUS_FAILED = 3 // 失败
    var STATUS_CLOSE = 4 // 关单
}
