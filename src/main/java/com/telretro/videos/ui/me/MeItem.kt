/*
 * Row model for the me list: a type tag plus an optional task.
 */
package com.telretro.videos.ui.me

import com.telretro.videos.model.Task

data class MeItem(
    var type: String,
    val task: Task?
)
