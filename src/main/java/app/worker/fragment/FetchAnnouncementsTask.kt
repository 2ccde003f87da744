/*
 * Fetches announcements and returns the raw Retrofit response; callers check the status and
 * success flag themselves.
 */
package app.worker.fragment

import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.data.models.AnnouncementsData
import com.nornenia.app.ui.worker.WorkerDashboardFragment
import retrofit2.Response

internal suspend fun WorkerDashboardFragment.fetchAnnouncementsTask(): Response<ApiResponse<AnnouncementsData>> =
    api.getAnnouncements()
