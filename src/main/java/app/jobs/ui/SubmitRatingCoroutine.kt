/*
 * Passes a rating parameter map straight to the API's submitRating call.
 */
package app.jobs.ui

import com.nornenia.app.ui.shared.JobDetailFragment

private suspend fun JobDetailFragment.submitRating(params: Map<String, Any?>) = api.submitRating(params)
