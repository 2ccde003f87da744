package app.jobs.ui

import com.nornenia.app.ui.shared.JobDetailFragment

/**
 * Returns the raw API response. withdrawApplication wraps this call in safeApiCall.
 */
suspend fun JobDetailFragment.revokeJob(jobId: String) = api.revokeJob(jobId)
