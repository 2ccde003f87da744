/*
 * Summarises one conversation thread, with its last message and unread count, as Gson maps it from
 * JSON.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; unread defaults to zero and jobId and threadType to null when built from
 * Kotlin code.
 */
data class Chat(
        val id: String,
        @SerializedName("worker_name")
        val workerName: String?,
        @SerializedName("employer_name")
        val employerName: String?,
        @SerializedName("job_title")
        val jobTitle: String?,
        @SerializedName("job_id")
        val jobId: String? = null,
        @SerializedName("last_message")
        val lastMessage: String?,
        @SerializedName("last_date")
        val lastDate: String?,
        val unread: Int = 0,
        @SerializedName("thread_type")
        val threadType: String? = null
)
