package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * id, employerId and status have no default and cannot be null; workerName and requestedDate
 * accept null but must still be passed explicitly.
 */
data class WorkerRequest(
    val id: String,
    @b_2("chat_id") val chatId: String? = null,
    @b_2("employer_id") val employerId: String,
    @b_2("employer_name") val employerName: String? = null,
    @b_2("worker_name") val workerName: String?,
    @b_2("worker_image") val workerImage: String? = null,
    @b_2("job_id") val jobId: String? = null,
    @b_2("job_title") val jobTitle: String? = null,
    @b_2("category") val category: String? = null,
    @b_2("worker_id") val workerId: String? = null,
    @b_2("worker_phone") val workerPhone: String? = null,
    val phone: String? = null,
    @b_2("contact_status") val contactStatus: String? = null,
    val status: String,
    @b_2("requested_date") val requestedDate: String?,
    val message: String? = null,
    @b_2("reviewed_date") val reviewedDate: String? = null,
    @b_2("admin_note") val adminNote: String? = null,
    @b_2("job_request") val jobRequest: String? = null,
    @b_2("job_date") val jobDate: String? = null,
    @b_2("job_time") val jobTime: String? = null,
    @b_2("job_location") val jobLocation: String? = null,
    val remark: String? = null,
    @b_2("employer_phone") val employerPhone: String? = null,
    @b_2("employer_email") val employerEmail: String? = null,
    @b_2("worker_email")   val workerEmail:   String? = null,
) {
    /** Human-readable booking summary; falls back to the message when no job details are set. */
    val bookingSummary: String get() = buildString {
        // Null or blank fields are skipped, so only filled details appear, always in this fixed
        // order.
        if (!jobRequest.isNullOrBlank()) appendLine("Work: $jobRequest")
        if (!jobDate.isNullOrBlank())    appendLine("Date: $jobDate")
        if (!jobTime.isNullOrBlank())    appendLine("Time: $jobTime")
        if (!jobLocation.isNullOrBlank()) appendLine("Location: $jobLocation")
        if (!remark.isNullOrBlank())     appendLine("Remark: $remark")
        // isEmpty checks the builder, so message is used only when no job line was added; trim
        // then drops the last line's trailing newline.
        if (isEmpty()) append(message ?: "")
    }.trim()
}
