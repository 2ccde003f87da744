package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

// ─── Analytics ────────────────────────────────────────────────────────────────

data class Stats(
    @SerializedName("total_jobs")    val totalJobs: Int = 0,
    @SerializedName("total_workers") val totalWorkers: Int = 0,
    @SerializedName("total_hires")   val totalHires: Int = 0,
    val categories: Int = 0
)
