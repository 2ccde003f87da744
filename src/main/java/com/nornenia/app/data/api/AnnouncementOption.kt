/*
 * One selectable reply choice in an announcement's options list.
 */
package com.nornenia.app.data.api

data class AnnouncementOption(
    val key: String,
    val label: String,
    val tone: String? = null
)
