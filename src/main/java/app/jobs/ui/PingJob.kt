/*
 * Forwards the given request body unchanged to api.ping from ChatFragment.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.ChatFragment

private suspend fun ChatFragment.ping(body: Map<String, String>) =
    api.ping(body)
