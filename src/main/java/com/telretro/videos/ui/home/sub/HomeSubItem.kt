/*
 * Row data: type selects the holder, while template and count feed item and header rows.
 */
package com.telretro.videos.ui.home.sub

import com.telretro.videos.model.Template

data class HomeSubItem(
        var type: Int,
        var template: Template? = null,
        var count: Int = 0) {
}
