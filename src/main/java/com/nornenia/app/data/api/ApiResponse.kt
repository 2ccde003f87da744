/*
 * Generic envelope for API replies: a success flag read through FlexibleBooleanDeserializer, a
 * message, and an optional payload of type T.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: T? = null
)
