/*
 * Gson-mapped record of one submission, where SerializedName maps snake_case JSON keys to
 * camelCase fields. Rate goes through FlexibleDoubleDeserializer instead of Gson's default number
 * handling.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class MySubmission(
    val id: String,
    val title: String,
    val category: String?,
    val location: String?,
    @SerializedName("rate") @JsonAdapter(FlexibleDoubleDeserializer::class) val rate: Double? = null,
    @SerializedName("pay_basis") val payBasis: String? = null,
    val slots: Int? = null,
    @SerializedName("approval_status") val approvalStatus: String,
    @SerializedName("submitted_date") val submittedDate: String?,
    @SerializedName("rejection_reason") val rejectionReason: String?
)
