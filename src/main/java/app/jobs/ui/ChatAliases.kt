package app.jobs.ui

import com.nornenia.app.data.api.NorneNiaApi

/** The chat screen's name for the message list adapter (ChatWorkerAdapter in chat mode). */
typealias ChatMessageAdapter = ChatWorkerAdapter

/** [FormValidators.normalizeMultiline] for Kotlin callers. */
fun normalizeMultiline(text: String?): String = FormValidators.normalizeMultiline(text)

/** The job details line shown above a chat (the `jobDetails` argument). */
val ChatFragmentArgs.details: String get() = jobDetails

/** Presence ping of one chat: the body carries the `chat_id`. */
suspend fun NorneNiaApi.pingChat(body: Map<String, Any?>) = ping(body)

/** Sends one chat message as the `message` field. */
suspend fun NorneNiaApi.sendChatMessage(id: String, message: String) = sendChatMessage(id, mapOf("message" to message))
