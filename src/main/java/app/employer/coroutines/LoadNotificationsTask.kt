/*
 * Fetches notifications through the fragment's getApi() and hands back the raw Retrofit response,
 * since updateNotificationsTask checks the status and success flag.
 */
package app.employer.coroutines

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.NotificationsData
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import retrofit2.Response

/** Pull new activity from the API. */
suspend fun loadNotificationsTask(f: EmployerDashboardFragment): Response<ApiResponse<NotificationsData>> {
    return f.getApi().getNotifications()
}
