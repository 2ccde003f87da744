package com.nornenia.app.data.models

// ─── My Hire Requests ─────────────────────────────────────────────────────────

data class MyHireRequestsData(
    val requests: List<WorkerRequest>?,
    val total: Int = 0
)
