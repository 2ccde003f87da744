/*
 * Wraps the list of chat summaries in one Gson-mapped object.
 */
package com.nornenia.app.data.models

/**
 * The chats list is non-null; an empty list means no threads.
 */
data class ChatsData(
        val chats: List<Chat>
)
