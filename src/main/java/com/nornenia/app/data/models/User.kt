/*
 * Holds one user record as read by Gson, with SerializedName mapping snake_case keys to
 * properties, and derives initials, role checks and a skills string from the raw fields.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class User(
    val id: String,
    val name: String,
    val email: String,
    val phone: String?,
    val role: String, // "employer"/"user" or "worker"/"employee"
    val company: String?,
    val skills: List<String>?,
    val bio: String?,
    val status: String?,
    val joined: String?,
    @SerializedName("credit_points") val creditPoints: Int = 0,
    @SerializedName("portfolio_bio") val portfolioBio: String? = null,
    @SerializedName("portfolio_links") val portfolioLinks: Any? = null,
    val documents: Map<String, String>? = null,
    @SerializedName("admin_approved") val adminApproved: Int? = 1,
    @SerializedName("last_seen") val lastSeen: String? = null,
    @SerializedName("profile_photo_url") val profilePhotoUrl: String? = null,
    val address: String? = null
) {
    /**
     * Uppercases the first letter of up to two space-separated words, so "ada lovelace" gives
     * "AL"; an empty word from a double space still uses one of the two.
     */
    val initials: String
        get() = name.split(" ").take(2).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
    
    /**
     * Each role accepts two spellings; any other role makes both checks false.
     */
    val isEmployer: Boolean get() = role == "employer" || role == "user"
    val isWorker: Boolean get() = role == "worker" || role == "employee"
        
    val skillsDisplay: String get() = skills?.joinToString(", ") ?: ""
}
