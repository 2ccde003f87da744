/*
 * Pairs announcements with an unread count; both default to empty or zero.
 */
package com.nornenia.app.data.api

data class AnnouncementsData(
    val announcements: List<Announcement> = emptyList(),
    val unread: Int = 0
)
