/*
 * Carries the dashboard payload: one required user plus nullable notifications, credit points,
 * worker and hire requests, applications, availability data, and employer and worker ratings with
 * their counts.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only the last three properties default to null, so Kotlin callers may omit them; every other one
 * must be passed.
 */
data class DashboardData(
    val user: User,
    val notifications: List<Notification>?,
    @SerializedName("credit_points") val creditPoints: Int?,
    @SerializedName("worker_requests") val workerRequests: List<WorkerRequest>?,
    @SerializedName("employer_rating") val employerRating: Double?,
    @SerializedName("employer_rating_count") val employerRatingCount: Int?,
    val applications: List<Application>?,
    @SerializedName("worker_rating") val workerRating: Double?,
    @SerializedName("worker_rating_count") val workerRatingCount: Int?,
    @SerializedName("my_availability_post") val myAvailabilityPost: WorkerProfile? = null,
    @SerializedName("my_hire_requests") val myHireRequests: List<WorkerRequest>? = null,
    @SerializedName("availability_status") val availabilityStatus: String? = null,
)
