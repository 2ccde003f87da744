package app.worker.fragment

import androidx.lifecycle.LiveData
import app.jobs.ui.JobRequestViewModel
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.models.DashboardData

/**
 * The worker dashboard's names for its view model's members.
 */

/** The dashboard result (requestsState), typed as the worker dashboard reads it. */
@Suppress("UNCHECKED_CAST")
val JobRequestViewModel.dashboardResult: LiveData<NetworkResult<DashboardData>>
    get() = requestsState as LiveData<NetworkResult<DashboardData>>
