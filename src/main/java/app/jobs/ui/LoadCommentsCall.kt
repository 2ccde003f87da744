/*
 * Fetches comments for the fragment's current job id and passes the list to the callback on
 * success. On error it toasts the message, and a Loading result is ignored.
 */
package app.jobs.ui

import android.widget.Toast
import com.nornenia.app.data.api.JobComment
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.shared.JobDetailFragment

class LoadCommentsCall(private val callback: (List<JobComment>) -> Unit, private val fragment: JobDetailFragment) {

        suspend fun load() {
            val result = safeApiCall {
                fragment.api.getJobComments(fragment.applyViewModelLazy.value.jobId)
            }
            when (result) {
                is NetworkResult.Success -> {
                    callback(result.data.comments)
                }
                is NetworkResult.Error -> {
                    // A null binding means the view is gone, so no toast is shown after teardown.
                    if (fragment.binding != null) {
                        Toast.makeText(
                            fragment.requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {}
            }
        }
    }
