/*
 * Holds one page of job listings from the server, with paging counts and optional geo and category
 * data.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Categories has no default and may be null.
 */
data class JobsData(
    val geo: GeoInfo? = null,
    val jobs: List<Job>,
    val categories: List<String>?, 
    val total: Int = 0,
    val page: Int = 1,
    @SerializedName("per_page") val perPage: Int = 20,
    @SerializedName("total_pages") val totalPages: Int = 1
)
