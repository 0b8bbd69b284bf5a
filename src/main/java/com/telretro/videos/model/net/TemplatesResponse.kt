/*
 * Gson-mapped page of templates with a status code and a "have_next" paging flag.
 */
package com.telretro.videos.model.net

import com.telretro.videos.model.Template
import com.google.gson.annotations.SerializedName

data class TemplatesResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("templates") val templates: List<Template>,
    @SerializedName("have_next") val hasNext: Boolean)
