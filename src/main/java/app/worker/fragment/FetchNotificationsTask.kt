/*
 * Fetches notifications as a raw Retrofit response; the loader that fills the adapter checks the
 * status and body.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.NotificationsData
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.fetchNotificationsTask(): Response<ApiResponse<NotificationsData>> =
    api.getNotifications()
