package com.telretro.videos.model

import com.google.gson.annotations.SerializedName

/**
 * One home tab. id is what the template list is asked for (category_id); name is the tab title.
 */
data class Category(
    @SerializedName("category_id") val id: String,
    @SerializedName("name") val name: String
)
