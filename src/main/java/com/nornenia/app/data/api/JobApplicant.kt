/*
 * Holds one applicant to a job as read from the API. Gson maps the snake_case JSON keys onto the
 * Kotlin properties through SerializedName.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only the four ID, name and status strings are non-null and have no default. When the object is
 * built in Kotlin, email defaults to null and canChat to false.
 */
data class JobApplicant(
    @SerializedName("application_id") val applicationId: String,
    @SerializedName("worker_id") val workerId: String,
    @SerializedName("worker_name") val workerName: String,
    @SerializedName("application_status") val applicationStatus: String,
    @SerializedName("contact_status") val contactStatus: String?,
    @SerializedName("applied_date") val appliedDate: String?,
    @SerializedName("worker_phone") val workerPhone: String?,
    val email: String? = null,
    val bio: String?,
    val skills: List<String>?,
    @SerializedName("can_chat") val canChat: Boolean = false,
    @SerializedName("available_actions") val availableActions: List<String>?
)
