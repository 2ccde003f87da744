/*
 * Describes one job application as Gson maps it from JSON. It holds the worker's and employer's
 * contact details, an optional chat link, and the job it targets, given as a job id plus either a
 * title string or a nested Job object.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the identifier from either "id" or "application_id" but writes it back as "id".
 * "status" and "application_status" are separate keys, so both may be set or either may be
 * missing.
 */
data class Application(
        @SerializedName(value = "id", alternate = ["application_id"])
        val id: String,
        @SerializedName("chat_id")
        val chatId: String? = null,
        @SerializedName("job_id")
        val jobId: String,
        @SerializedName("employee_id")
        val employeeId: String = "",
        @SerializedName("worker_name")
        val workerName: String? = null,
        @SerializedName("worker_phone")
        val workerPhone: String? = null,
        @SerializedName("worker_email")
        val workerEmail: String? = null,
        @SerializedName("employer_name")
        val employerName: String? = null,
        @SerializedName("employer_phone")
        val employerPhone: String? = null,
        @SerializedName("employer_email")
        val employerEmail: String? = null,
        val status: String = "pending",
        @SerializedName("application_status")
        val applicationStatus: String? = null,
        @SerializedName("applied_date")
        val appliedDate: String?,
        @SerializedName("contact_status")
        val contactStatus: String? = null,
        @SerializedName("job_title")
        val jobTitle: String? = null,
        val job: Job? = null
)
