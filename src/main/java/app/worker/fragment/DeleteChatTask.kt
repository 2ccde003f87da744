/*
 * Sends the delete request for one chat and returns the raw Retrofit response unchecked.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.deleteChatTask(chatId: String): Response<ApiResponse<Unit>> =
    api.deleteChat(chatId)
