package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * count is its own field; nothing here ties it to contactRequests.size.
 */
data class ContactRequestsData(
    @b_2("contact_requests") val contactRequests: List<ContactRequest>,
    val count: Int,
)
