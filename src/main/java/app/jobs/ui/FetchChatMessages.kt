/*
 * Fetches the chat messages for the chat id held in the fragment's arguments.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.ChatFragment

private suspend fun ChatFragment.fetchChatMessages() = api.getChatMessages(args.chatId)
