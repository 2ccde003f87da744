package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * contactStatus defaults to "pending"; the nullable fields have no defaults and must be passed
 * explicitly.
 */
data class ContactRequest(
    @b_2("app_id") val appId: String,
    @b_2("contact_status") val contactStatus: String = "pending",
    @b_2("applied_date") val appliedDate: String?,
    @b_2("job_title") val jobTitle: String?,
    @b_2("employer_id") val employerId: String?,
    @b_2("employer_name") val employerName: String?,
    @b_2("employer_company") val employerCompany: String?,
)
