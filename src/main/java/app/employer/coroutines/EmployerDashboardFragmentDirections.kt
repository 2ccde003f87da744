/*
 * Has a private constructor, so directions are created only through the companion function.
 * jobTitle and jobDetails default to empty strings, so a chat can be opened with just an id and a
 * worker name.
 */
package app.employer.coroutines

import androidx.navigation.NavDirections

/** Navigation actions that start at the employer dashboard (nav_graph: employerDashboardFragment). */
class EmployerDashboardFragmentDirections private constructor() {
    companion object {
        /** Opens a chat; the chat screen reads chatId, name, jobTitle and jobDetails. */
        fun actionEmployerDashboardToChat(
            chatId: String,
            workerName: String,
            jobTitle: String = "",
            jobDetails: String = "",
        ): NavDirections = ActionEmployerDashboardToChatArgs(chatId, workerName, jobTitle, jobDetails)
    }
}
