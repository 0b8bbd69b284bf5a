/*
 * Holds one side-menu row: id for click routing, icon, title, optional subtitle.
 */
package com.telretro.videos.ui.side

data class SideItem(val id: String, val icon: Int, val title: String, val subtitle: String?)
