package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("credit_points") val creditPoints: Int = 0,
    @b_2("portfolio_bio") val portfolioBio: String? = null,
    @b_2("portfolio_links") val portfolioLinks: Any? = null,
    val documents: Map<String, String>? = null,
    @b_2("admin_approved") val adminApproved: Int? = 1,
    @b_2("last_seen") val lastSeen: String? = null,
    @b_2("profile_photo_url") val profilePhotoUrl: String? = null,
    val address: String? = null
) {
    /**
     * Only the first two space-separated pieces count, and empty pieces add nothing: "ada
     * lovelace" gives "AL", but "ada  lovelace" gives "A".
     */
    val initials: String
        get() = name.split(" ").take(2).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
    
    /**
     * Either spelling of each role counts; any other role makes both flags false.
     */
    val isEmployer: Boolean get() = role == "employer" || role == "user"
    val isWorker: Boolean get() = role == "worker" || role == "employee"
        
    val skillsDisplay: String get() = skills?.joinToString(", ") ?: ""
}
