/*
 * Data holder with a mutable Int type and String title.
 */
package com.telretro.videos.ui.home

data class ChannelItem(
    var type: Int,
    var title: String
)
