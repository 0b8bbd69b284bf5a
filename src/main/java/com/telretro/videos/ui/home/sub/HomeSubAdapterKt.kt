package com.telretro.videos.ui.home.sub

//头部
const val ITEM_VIEW_TYPE_HEADER = 0
//普通
const val ITEM_VIEW_TYPE_ITEM = 1
//底部
const val ITEM_VIEW_TYPE_FOOTER = 2
//广告
const val ITEM_VIEW_TYPE_AD = 3
