/*
 * Describes one job application along with the job's title, category, location, pay and employer.
 * The snake_case JSON keys are mapped through SerializedName.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

/**
 * Three status strings sit side by side, and only applicationStatus is non-null. When the object
 * is built in Kotlin, canChat defaults to false.
 */
data class MyApplication(
    @SerializedName("application_id") val applicationId: String,
    @SerializedName("job_id") val jobId: String,
    @SerializedName("job_title") val jobTitle: String,
    val category: String?,
    val location: String?,
    val rate: Double?,
    @SerializedName("pay_basis") val payBasis: String?,
    @SerializedName("employer_name") val employerName: String?,
    @SerializedName("application_status") val applicationStatus: String,
    @SerializedName("contact_status") val contactStatus: String?,
    @SerializedName("display_status") val displayStatus: String?,
    @SerializedName("applied_date") val appliedDate: String?,
    @SerializedName("can_chat") val canChat: Boolean = false
)
