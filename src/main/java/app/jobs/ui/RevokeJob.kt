package app.jobs.ui

import com.nornenia.app.ui.shared.JobDetailFragment

/**
 * Returns the raw API response. WithdrawApplication wraps this call in safeApiCall.
 */
suspend fun JobDetailFragment.RevokeJob(jobId: String) = api.revokeJob(jobId)
