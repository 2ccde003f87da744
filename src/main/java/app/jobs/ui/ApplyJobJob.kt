/*
 * Forwards a job id and request body to api.applyJob.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.JobDetailFragment

private suspend fun JobDetailFragment.applyForJob(jobId: String, body: Map<String, String>) =
    api.applyJob(jobId, body)
