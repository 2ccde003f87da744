/*
 * Marks a single notification read by sending its id under the "id" key; the response is returned
 * unchecked.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.markNotificationReadTask(notificationId: String): Response<ApiResponse<Map<String, Boolean>>> =
    api.markNotificationsRead(mapOf("id" to notificationId))
