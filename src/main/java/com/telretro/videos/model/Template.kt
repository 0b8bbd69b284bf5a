/*
 * Template carries a template's JSON fields under their @SerializedName keys, with nested Cover
 * and Preview objects.
 */
package com.telretro.videos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable lets it travel inside a serialized Task; cost is read from the cost_tokens
 * key.
 */
data class Template(
    @SerializedName("template_id")
    val id: String,
    @SerializedName("template_type")
    val type: String,
    @SerializedName("category_id")
    val category: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover")
    val cover: Cover,
    @SerializedName("cost_tokens")
    val cost: Int,
    @SerializedName("preview")
    val preview: Preview,
    @SerializedName("produces")
    val produces: Long,
    @SerializedName("resource_type")
    val resourceType: Int
) : Serializable
