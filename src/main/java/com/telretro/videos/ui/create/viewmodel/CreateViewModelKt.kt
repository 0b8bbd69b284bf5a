package com.telretro.videos.ui.create.viewmodel

import com.telretro.videos.model.Portrait

/**
 * One shared instance, so every use refers to this same object.
 */
val ADD_AVATAR = Portrait("default", "", "", "", 0, true)
