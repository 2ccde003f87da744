package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the last three properties default to null; other nullable ones must be given explicitly,
 * and user is never null.
 */
data class DashboardData(
    val user: User,
    val notifications: List<Notification>?,
    @b_2("credit_points") val creditPoints: Int?,
    @b_2("worker_requests") val workerRequests: List<WorkerRequest>?,
    @b_2("employer_rating") val employerRating: Double?,
    @b_2("employer_rating_count") val employerRatingCount: Int?,
    val applications: List<Application>?,
    @b_2("worker_rating") val workerRating: Double?,
    @b_2("worker_rating_count") val workerRatingCount: Int?,
    @b_2("my_availability_post") val myAvailabilityPost: WorkerProfile? = null,
    @b_2("my_hire_requests") val myHireRequests: List<WorkerRequest>? = null,
    @b_2("availability_status") val availabilityStatus: String? = null,
)
