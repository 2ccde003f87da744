package com.nornenia.app.data.models

import com.google.gson.annotations.JsonAdapter
import com.nornenia.app.data.api.FlexibleBooleanDeserializer

/**
 * read defaults to true, so a notification counts as read unless marked unread.
 */
data class Notification(
    val id:      String?,
    val message: String,
    val type:    String?,
    val date:    String?,
    
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    val read:    Boolean = true
) {
    val isUnread get() = !read
}
