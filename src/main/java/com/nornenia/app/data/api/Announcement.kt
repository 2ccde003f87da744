/*
 * Holds one announcement as Gson maps it from JSON. Snake_case keys are renamed through
 * SerializedName, and the is_read, requires_response, allow_message, is_open and can_reply flags
 * are read through FlexibleBooleanDeserializer rather than Gson's plain boolean handling.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only id, title and message are required. Dates stay raw strings, and options and myReply nest
 * the sibling reply types. isOpen defaults to true, while every other flag defaults to false.
 */
data class Announcement(
    val id: String,
    val title: String,
    val message: String,
    val kind: String? = null,
    val trade: String? = null,
    val location: String? = null,
    @SerializedName("needed_by") val neededBy: String? = null,
    @SerializedName("reply_by") val replyBy: String? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    val from: String? = null,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("is_read") val isRead: Boolean = false,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("requires_response") val requiresResponse: Boolean = false,
    val options: List<AnnouncementOption>? = null,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("allow_message") val allowMessage: Boolean = false,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("is_open") val isOpen: Boolean = true,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("can_reply") val canReply: Boolean = false,
    @SerializedName("my_reply") val myReply: AnnouncementReply? = null,
)
