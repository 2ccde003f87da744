/*
 * Holds one page of worker listing results with its paging counters, and exposes the workers and
 * posts lists merged into one list.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * allWorkers treats null lists as empty, and distinctBy keeps the first entry for each id. A
 * worker therefore wins over a post with the same id.
 */
data class WorkersData(
    val geo: GeoInfo? = null,
    val workers: List<WorkerProfile>?,
    val posts: List<WorkerProfile>?,
    val categories: List<String>?,
    val total: Int = 0,
    val page: Int = 1,
    @SerializedName("per_page")   val perPage: Int = 20,
    @SerializedName("total_pages") val totalPages: Int = 1
) {
    /** Workers and posts combined, deduplicated by id */
    val allWorkers: List<WorkerProfile>
        get() = ((workers ?: emptyList()) + (posts ?: emptyList())).distinctBy { it.id }

    /** Availability posts only */
    val availabilityPosts: List<WorkerProfile>
        get() = posts ?: emptyList()
}
