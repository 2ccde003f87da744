/*
 * Calls the mark-read endpoint with an empty map, unlike the single-notification variant that
 * passes an id.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.markAllNotificationsReadTask(): Response<ApiResponse<Map<String, Boolean>>> =
    api.markNotificationsRead(emptyMap())
