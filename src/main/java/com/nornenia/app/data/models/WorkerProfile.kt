/*
 * Holds a worker profile read from JSON by Gson, where several keys may carry the same value.
 * Derived properties choose between those alternative fields and turn the loosely typed skills
 * value into a list of strings. WorkerProfileData wraps two optional profiles and exposes
 * whichever one is present.
 */
package com.nornenia.app.data.models

import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.nornenia.app.data.api.FlexibleDoubleDeserializer

/**
 * Gson fills title from whichever of the listed keys appears. The skills value stays untyped
 * because it may arrive as a list or as a string.
 */
data class WorkerProfile(
    @SerializedName("distance_km")
    val distanceKm: Double? = null,
    val id: String,
    val name: String? = null,
    val category: String?,
    val location: String?,
    @JsonAdapter(FlexibleDoubleDeserializer::class)
    val rate: Double?,
    @SerializedName("pay_basis")
    val payBasis: String?,
    @SerializedName(
        value = "title",
        alternate = ["post_title", "availability_title", "worker_title", "job_title_worker"]
    )
    val title: String?,
    @SerializedName("skills")
    val skillsRaw: Any? = null,
    val image: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("worker_name")
    val workerName: String? = null,
    @SerializedName("worker_id")
    val workerId: String? = null,
    @SerializedName("employee_id")
    val employeeId: String? = null,
    val status: String? = null,
    @SerializedName("available_date")
    val availableDate: String? = null,
    @SerializedName("submitted_date")
    val submittedDate: String? = null,
    @SerializedName("posted_date")
    val postedDate: String? = null,
    val documents: Map<String, String>? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerializedName("admin_approved")
    val adminApproved: Int? = 1,
    @SerializedName("contact_status")
    val contactStatus: String? = null,
    @SerializedName("approval_status")
    val approvalStatus: String? = null,
    val experience: String? = null,
    val description: String? = null,
    @SerializedName("available_from")
    val availableFrom: String? = null
) {
    // Prefers workerName, then name, then the literal "Worker", so the result is never null.
    val displayName: String
        get() = workerName ?: name ?: "Worker"

    val displayDate: String?
        get() = postedDate ?: submittedDate

    val displayImageUrl: String?
        get() = imageUrl ?: image

    val skills: List<String>
        get() {
            // A list keeps only its String elements. Any other type, including null, yields an
            // empty list.
            return when (val raw = skillsRaw) {
                is List<*> -> raw.filterIsInstance<String>()
                is String -> {
                    // A string starting with "[" is read as a JSON array. If that parse throws, it
                    // falls back to the comma split.
                    if (raw.startsWith("[")) {
                        // Parse as JSON array string
                        try {
                            Gson().fromJson(raw, Array<String>::class.java).toList()
                        } catch (e: Exception) {
                            raw.split(",").map { it.trim() }.filter { it.isNotBlank() }
                        }
                    } else {
                        // Comma-separated string
                        raw.split(",").map { it.trim() }.filter { it.isNotBlank() }
                    }
                }
                else -> emptyList()
            }
        }
    // Gives an empty string when there are no skills.
    val skillsDisplay: String
        get() = skills.joinToString(", ")
}

data class WorkerProfileData(
    val worker: WorkerProfile?,
    val post: WorkerProfile?
) {
    /**
     * Prefers worker over post and is null only when both are null.
     */
    val profile: WorkerProfile?
        get() = worker ?: post
}
