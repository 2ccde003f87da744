/*
 * Fetches the worker's chats on the IO dispatcher, fills in blank job titles from the dashboard
 * data the view model already holds, and shows them in the fragment's chat list. loadChats does
 * the work. ChatsLoader runs it as a coroutine body, and chatsLoader runs it as a fragment
 * extension.
 */
package app.worker.fragment

import android.view.View
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChats(fragment: WorkerDashboardFragment) {
    try {
        val result = withContext(Dispatchers.IO) {
            fetchChats(fragment)
        }
        val body = result.body()
        // A failed HTTP status, or a body whose success flag is false, returns without touching
        // the list, so the chats already shown stay in place.
        if (!result.isSuccessful) return
        val response = body?.takeIf { it.success } ?: return
        val chats = response.data?.chats ?: emptyList()

        val dashState = fragment.getDashboardViewModel()
            .dashboardResult.value as? NetworkResult.Success
        val applications    = dashState?.data?.applications    ?: emptyList()
        val workerRequests  = dashState?.data?.workerRequests ?: emptyList()

        // chats are only enriched once the dashboard data has loaded
        val enrichedChats = if (dashState == null) chats else chats.map { chat ->
            if (!chat.jobTitle.isNullOrBlank()) return@map chat

            // Each chat is checked in this order: a matching application, then a matching worker
            // request, then the direct_hire thread type. A chat that already has a non-blank title
            // is kept as it is.
            val app = applications.find { it.chatId == chat.id }
            if (app != null) {
                return@map chat.copy(
                    jobTitle     = app.job?.title,
                    employerName = app.job?.posterName ?: chat.employerName
                )
            }

            val wr = workerRequests.find { it.chatId == chat.id }
            if (wr != null) {
                // A blank or null request title becomes a direct-hire label. For example, jobTitle
                // "" with employerName null gives "Direct Hire – Employer".
                val title = wr.jobTitle?.takeIf { it.isNotBlank() }
                    ?: "Direct Hire – ${wr.employerName ?: "Employer"}"
                return@map chat.copy(
                    jobTitle     = title,
                    employerName = wr.employerName ?: chat.employerName
                )
            }

            if (chat.threadType == "direct_hire") {
                return@map chat.copy(jobTitle = "Direct Hire")
            }
            chat
        }

        fragment.roleAdapter.submitList(enrichedChats)
        // An empty enriched list shows the no-chats text, and a non-empty one hides it.
        fragment.binding.noChatsText.visibility =
            if (enrichedChats.isEmpty()) View.VISIBLE else View.GONE
        } catch (_: Exception) { }
}

/** The load above as a coroutine body, for Java callers that launch `new ChatsLoader(…, null)`. */
class ChatsLoader(private val fragment: WorkerDashboardFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadChats(fragment)
    }
}

/** Reloads the chat list; see loadChats. */
suspend fun WorkerDashboardFragment.chatsLoader() = loadChats(this)
