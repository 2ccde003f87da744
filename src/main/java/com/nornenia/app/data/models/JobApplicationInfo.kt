/*
 * Holds an application's id, status and contact status, all optional.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class JobApplicationInfo(
    val id: String? = null,
    val status: String? = null,
    @SerializedName("contact_status") val contactStatus: String? = null
)
