/*
 * Bundles required stats with a nullable list of featured jobs.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class HomeData(
    val stats: Stats,
    @SerializedName("featured_jobs") val featuredJobs: List<Job>?,
)
