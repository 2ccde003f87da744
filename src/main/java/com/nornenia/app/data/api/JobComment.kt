/*
 * Models a comment on a job. Its replies hold further JobComment values, so threads can nest, and
 * only id lacks a default.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

data class JobComment(
    val id: String,
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("author_role") val authorRole: String? = null,
    val text: String? = null,
    val date: String? = null,
    val likes: Int = 0,
    val replies: List<JobComment>? = null
)
