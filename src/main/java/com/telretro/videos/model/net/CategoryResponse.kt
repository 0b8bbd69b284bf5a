/*
 * Gson-mapped response body holding the list under the "categories" key.
 */
package com.telretro.videos.model.net

import com.telretro.videos.model.Category
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("categories") val categories: List<Category>
)
