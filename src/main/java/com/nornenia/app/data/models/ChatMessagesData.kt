/*
 * Pairs a list of messages with their chat's summary.
 */
package com.nornenia.app.data.models

/**
 * chat is nullable, so messages may arrive without thread details.
 */
data class ChatMessagesData(
        val messages: List<ChatMessage>,
        val chat: Chat?
)
