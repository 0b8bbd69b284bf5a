/*
 * Gson model that holds a PreloadItem under the "portrait" key.
 */
package com.telretro.videos.ui.create.item

import com.google.gson.annotations.SerializedName

data class UploadItem(
    @SerializedName("portrait")
    var preloadItem: PreloadItem

)
