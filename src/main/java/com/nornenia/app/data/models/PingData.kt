/*
 * Carries a presence ping result: this user's last-seen time, and whether the other party is
 * online and when they were last seen.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class PingData(
    @SerializedName("last_seen")       val lastSeen: String?,
    @SerializedName("other_online")    val otherOnline: Boolean = false,
    @SerializedName("other_last_seen") val otherLastSeen: String? = null
)
