/*
 * Holds one worker request record read by Gson from snake_case JSON keys, and builds a short
 * multi-line booking summary from its optional job fields. When no job fields are set, the summary
 * is the free-text message instead.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, employerId and status are non-null. workerName and requestedDate are nullable but have
 * no defaults, so Kotlin callers must pass them explicitly.
 */
data class WorkerRequest(
    val id: String,
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("employer_id") val employerId: String,
    @SerializedName("employer_name") val employerName: String? = null,
    @SerializedName("worker_name") val workerName: String?,
    @SerializedName("worker_image") val workerImage: String? = null,
    @SerializedName("job_id") val jobId: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("worker_id") val workerId: String? = null,
    @SerializedName("worker_phone") val workerPhone: String? = null,
    val phone: String? = null,
    @SerializedName("contact_status") val contactStatus: String? = null,
    val status: String,
    @SerializedName("requested_date") val requestedDate: String?,
    val message: String? = null,
    @SerializedName("reviewed_date") val reviewedDate: String? = null,
    @SerializedName("admin_note") val adminNote: String? = null,
    @SerializedName("job_request") val jobRequest: String? = null,
    @SerializedName("job_date") val jobDate: String? = null,
    @SerializedName("job_time") val jobTime: String? = null,
    @SerializedName("job_location") val jobLocation: String? = null,
    val remark: String? = null,
    @SerializedName("employer_phone") val employerPhone: String? = null,
    @SerializedName("employer_email") val employerEmail: String? = null,
    @SerializedName("worker_email")   val workerEmail:   String? = null,
) {
    /** Human-readable booking summary; falls back to the message when no job details are set. */
    val bookingSummary: String get() = buildString {
        // Each job field adds one labelled line only when it is non-blank, in the fixed order
        // Work, Date, Time, Location, Remark.
        if (!jobRequest.isNullOrBlank()) appendLine("Work: $jobRequest")
        if (!jobDate.isNullOrBlank())    appendLine("Date: $jobDate")
        if (!jobTime.isNullOrBlank())    appendLine("Time: $jobTime")
        if (!jobLocation.isNullOrBlank()) appendLine("Location: $jobLocation")
        if (!remark.isNullOrBlank())     appendLine("Remark: $remark")
        // isEmpty checks the builder itself, so message is used only when none of the five fields
        // added a line, and a null message gives an empty summary. For example, jobDate "Mon" with
        // message "hi" gives "Date: Mon", because the final trim drops the trailing newline.
        if (isEmpty()) append(message ?: "")
    }.trim()
}
