package app.employer.coroutines

import android.widget.GridLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.jobs.ui.JobRequestViewModel
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.models.DashboardData
import com.nornenia.app.ui.employer.EmployerDashboardFragment

// Names the dashboard's Kotlin code uses for members of the view models and adapters it drives;
// each is the member that does it.

/** The dashboard summary's load state, which DashboardHandler kind 3 shows. */
@Suppress("UNCHECKED_CAST")
val JobRequestViewModel.dashboardResult: LiveData<NetworkResult<DashboardData>>
    get() = dashboard as LiveData<NetworkResult<DashboardData>>

/**
 * Sends a position whose parts may be unknown: only the known ones go, and the server refuses the
 * update when one is missing.
 */
@Suppress("UNCHECKED_CAST")
suspend fun NorneNiaApi.updateLocation(body: Map<String, Double?>) =
    updateLocation(body.filterValues { it != null } as Map<String, Double>)

/**
 * Fills this category grid of the employer dashboard it belongs to, marking selected
 * (EmployerDashboardFragment.populateCategoryGrid); the grid must be in the dashboard's view.
 */
fun GridLayout.populateCategoryGrid(categories: List<String>, selected: String?, onSelect: (String?) -> Unit) =
    FragmentManager.findFragment<EmployerDashboardFragment>(this).populateCategoryGrid(this, categories, selected, onSelect)

/** Approves or rejects one application: action ("approve" or "reject") goes under the "action" key. */
suspend fun NorneNiaApi.updateApplicantStatus(jobId: String, appId: String, action: String) =
    updateApplicantStatus(jobId, appId, mapOf("action" to action))
