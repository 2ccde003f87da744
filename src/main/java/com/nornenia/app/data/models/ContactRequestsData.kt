/*
 * Pairs a list of contact requests with a separate count field.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class ContactRequestsData(
    @SerializedName("contact_requests") val contactRequests: List<ContactRequest>,
    val count: Int,
)
