/*
 * Describes one job posting as Gson builds it from JSON, mapping snake_case keys onto properties
 * and sending rate and the boolean flags through lenient deserializers. Computed properties then
 * pick display values: the date and the image each prefer one key and fall back to another, and
 * skills are normalized from whatever shape arrived into a list, which skillsDisplay joins for the
 * screen.
 */
package com.nornenia.app.data.models

import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.nornenia.app.data.api.FlexibleBooleanDeserializer
import com.nornenia.app.data.api.FlexibleDoubleDeserializer

data class Job(
    @SerializedName("distance_km") val distanceKm: Double? = null,
    val id: String,
    val title: String,
    val category: String?,
    val location: String?,
    @JsonAdapter(FlexibleDoubleDeserializer::class) val rate: Double?,
    @SerializedName("pay_basis") val payBasis: String?,
    val slots: Int?,
    val filled: Int? = 0,
    @SerializedName("skills") val skillsRaw: Any? = null,
    val status: String?,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    val featured: Boolean = false,
    val description: String? = null,
    @SerializedName("posted") val posted: String? = null,
    @SerializedName("posted_date") val postedDate: String? = null,
    @SerializedName("posted_by") val postedBy: String? = null,
    @SerializedName("poster_name") val posterName: String? = null,
    @SerializedName("poster_phone") val posterPhone: String? = null,
    @SerializedName("poster_email") val posterEmail: String? = null,
    @SerializedName("contact_status") val contactStatus: String? = null,
    val image: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("already_applied") val alreadyApplied: Boolean = false,
    @SerializedName("total_applicants") val totalApplicants: Int? = null,
    @SerializedName("pending_applicants") val pendingApplicants: Int? = null,
    @SerializedName("approved_applicants") val approvedApplicants: Int? = null
) {
    /**
     * Null only when both posted_date and posted are missing.
     */
    val displayDate: String? get() = postedDate ?: posted
    /**
     * image_url wins over image when both are present.
     */
    val displayImageUrl: String? get() = imageUrl ?: image

    // Skills may arrive as a JSON list, a JSON array string, or a comma-separated string
    val skills: List<String>
        get() = when (skillsRaw) {
            is List<*> -> skillsRaw.filterIsInstance<String>()
            is String -> {
                val text = skillsRaw
                // A leading bracket is tried as a JSON string array, and malformed text falls back
                // to the comma split below.
                if (text.startsWith("[")) {
                    try {
                        Gson().fromJson(text, Array<String>::class.java).toList()
                    } catch (_: Exception) {
                        // Blank pieces are removed, so "a, b,,c" yields [a, b, c].
                        text.split(",").map { it.trim() }.filter { it.isNotBlank() }
                    }
                } else text.split(",").map { it.trim() }.filter { it.isNotBlank() }
            }
            else -> emptyList()
        }

    /**
     * Empty string when no skills were parsed.
     */
    val skillsDisplay: String
        get() = skills.joinToString(", ")
}
