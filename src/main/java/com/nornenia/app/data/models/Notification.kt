package com.nornenia.app.data.models

import com.google.gson.annotations.JsonAdapter
import com.nornenia.app.data.api.FlexibleBooleanDeserializer

/**
 * read defaults to true, so a notification counts as read unless marked unread.
 */
data class Notification(
    // Every field has a default, so Gson builds through the no-argument constructor and an
    // omitted read keeps its default.
    val id:      String? = null,
    val message: String = "",
    val type:    String? = null,
    val date:    String? = null,
    
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    val read:    Boolean = true
) {
    val isUnread get() = !read
}
