/*
 * Sends the job post map through the fragment's API unchanged and returns the raw response for the
 * caller to check.
 */
package app.employer.coroutines

import com.google.gson.JsonObject
import com.nornenia.app.data.api.ApiResponse
import com.nornenia.app.ui.employer.PostJobFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal suspend fun CoroutineScope.postJob(
    fragment: PostJobFragment,
    request: Map<String, Any?>,
): Response<ApiResponse<JsonObject>> = fragment.api.postJob(request)
