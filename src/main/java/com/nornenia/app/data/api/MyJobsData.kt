/*
 * Gson-mapped payload pairing jobs and submissions with live and pending totals, which read as
 * zero when the JSON omits them.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName
import com.nornenia.app.data.models.Job

data class MyJobsData(
    val jobs: List<Job>,
    val submissions: List<MySubmission>,
    @SerializedName("total_live") val totalLive: Int = 0,
    @SerializedName("total_pending") val totalPending: Int = 0
)
