/*
 * Carries a list of JobComment items and a total, defaulting to empty.
 */
package com.nornenia.app.data.api

data class CommentsData(
    val comments: List<JobComment> = emptyList(),
    val total: Int = 0
)
