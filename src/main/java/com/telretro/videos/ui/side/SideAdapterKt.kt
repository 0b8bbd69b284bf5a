@file:JvmName("SideAdapterKt")

package com.telretro.videos.ui.side

/**
 * Row ids matched in SideAdapter's click handler; each value must stay distinct.
 */
const val FEED_BACK = "feedback"
const val INVITE_GET_TOKEN = "Invite to get free token"
const val UPDATE = "update"
const val ORDER_LIST = "orderlist"
const val PP = "pp"
const val TT = "tt"
const val SHARE = "share"
const val LOGOUT = "logout"
const val ENTER_INVITSTION_CODE = "Enter invitation code"
