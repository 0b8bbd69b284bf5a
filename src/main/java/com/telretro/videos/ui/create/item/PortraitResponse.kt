/*
 * Gson model wrapping the single Portrait found under the "portrait" key.
 */
package com.telretro.videos.ui.create.item

import com.telretro.videos.model.Portrait
import com.google.gson.annotations.SerializedName

data class PortraitResponse(
    @SerializedName("portrait") val portrait: Portrait

)
