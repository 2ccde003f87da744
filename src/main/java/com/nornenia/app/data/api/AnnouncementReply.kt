/*
 * Holds the reply found under an announcement's my_reply key; each field may be null.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

data class AnnouncementReply(
    @SerializedName("option_key") val optionKey: String? = null,
    val label: String? = null,
    val message: String? = null,
    @SerializedName("replied_at") val repliedAt: String? = null,
)
