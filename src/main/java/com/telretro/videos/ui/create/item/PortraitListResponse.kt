/*
 * Gson model reading the response's "portraits" array into a list of Portrait.
 */
package com.telretro.videos.ui.create.item

import com.telretro.videos.model.Portrait
import com.google.gson.annotations.SerializedName

data class PortraitListResponse(
    @SerializedName("portraits") val portrait: ArrayList<Portrait>

)
