package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * stats is required; featuredJobs may be null, which is distinct from an empty list.
 */
data class HomeData(
    val stats: Stats,
    @b_2("featured_jobs") val featuredJobs: List<Job>?,
)
