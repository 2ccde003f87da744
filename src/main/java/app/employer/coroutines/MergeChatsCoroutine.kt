package app.employer.coroutines

import android.view.View
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.models.DashboardData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chat list on the IO dispatcher and fills in missing job titles from the worker
 * requests of the dashboard already loaded. It then submits the result to the chat adapter and
 * toggles the empty view.
 */
internal suspend fun mergeChats(fragment: EmployerDashboardFragment) {
    // Every failure is swallowed, and the shown list stays unchanged.
    try {
        val r = withContext(Dispatchers.IO) { fetchChats(fragment) }
        if (r.isSuccessful && r.body()?.success == true) {
            var chats = r.body()?.data?.chats ?: emptyList()
            // Only the dashboard value held right now is read; if it isn't a Success, the chats
            // are shown without any title filling.
            val dashboardResult = fragment.jobViewModel.dashboardResult.value
            if (dashboardResult is NetworkResult.Success) {
                val workerRequests = (dashboardResult.data as DashboardData).workerRequests ?: emptyList()
                // Chats without a job title take it from the matching worker request
                chats = chats.map { chat ->
                    if (!chat.jobTitle.isNullOrBlank()) {
                        chat
                    } else {
                        // A chat matches the first worker request whose chatId equals the chat's
                        // id.
                        val matched = workerRequests.find { request -> request.chatId == chat.id }
                        if (matched != null) {
                            // Example: a matched request with a blank jobTitle and a null
                            // workerName gives "Direct Hire – Worker".
                            val title = when {
                                !matched.jobTitle.isNullOrBlank() -> matched.jobTitle
                                else -> "Direct Hire – ${matched.workerName ?: "Worker"}"
                            }
                            chat.copy(workerName = matched.workerName ?: chat.workerName, jobTitle = title)
                        } else if (chat.threadType == "direct_hire") {
                            chat.copy(jobTitle = "Direct Hire")
                        } else {
                            chat
                        }
                    }
                }
            }

            fragment.chatAdapter.submitList(chats)
            // The empty view is shown exactly when the submitted list has no chats.
            fragment.binding.chatsEmpty.visibility = if (chats.isEmpty()) View.VISIBLE else View.GONE
        }
    } catch (_: Exception) {
    }
}
