/*
 * Holds one chat message as Gson reads it, with a flag marking messages the current user sent.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import com.nornenia.app.data.api.FlexibleBooleanDeserializer

/**
 * isMine is read through FlexibleBooleanDeserializer rather than Gson's default boolean handling.
 */
data class ChatMessage(
        val id: String,
        @SerializedName("sender_id")
        val senderId: String,
        @SerializedName("sender_name")
        val senderName: String?,
        val message: String,
        val date: String?,
        @JsonAdapter(FlexibleBooleanDeserializer::class)
        @SerializedName("is_mine")
        val isMine: Boolean = false
)
