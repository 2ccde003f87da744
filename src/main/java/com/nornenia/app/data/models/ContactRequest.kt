/*
 * Holds one contact request read from JSON, with snake_case keys mapped to properties through
 * SerializedName.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only appId is non-null, and contactStatus is "pending" when Kotlin code omits it.
 */
data class ContactRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("contact_status") val contactStatus: String = "pending",
    @SerializedName("applied_date") val appliedDate: String?,
    @SerializedName("job_title") val jobTitle: String?,
    @SerializedName("employer_id") val employerId: String?,
    @SerializedName("employer_name") val employerName: String?,
    @SerializedName("employer_company") val employerCompany: String?,
)
