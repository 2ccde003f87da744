package app.employer.coroutines

import android.widget.GridLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.auth2.AuthViewModel
import app.jobs.ui.FeedAdapter
import app.jobs.ui.JobRequestViewModel
import app.jobs.ui.RequestAdapter
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.models.DashboardData
import com.nornenia.app.data.models.GeoInfo
import com.nornenia.app.data.models.User
import com.nornenia.app.ui.employer.EmployerDashboardFragment
import filters.FilterLabelBinder

// Names the dashboard's Kotlin code uses for members of the view models and adapters it drives;
// each is the member that does it.

/** The edit-job sheet's Update action: PostJobSubmitAction validates the sheet and sends the change. */
typealias UpdateJobClickListener = PostJobSubmitAction

/** Reloads the dashboard summary (refreshRequests). */
fun JobRequestViewModel.refresh() = refreshRequests()

/** Reloads the dashboard summary (refreshRequests). */
fun JobRequestViewModel.reload() = refreshRequests()

/** The dashboard summary's load state, which DashboardHandler kind 3 shows. */
@Suppress("UNCHECKED_CAST")
val JobRequestViewModel.dashboardResult: LiveData<NetworkResult<DashboardData>>
    get() = dashboard as LiveData<NetworkResult<DashboardData>>

/** The signed-in user, or null while none is known. */
val AuthViewModel.state: LiveData<User?>
    get() = user

/** Shows items as the feed's whole list. */
fun FeedAdapter.setItems(items: List<Any>) = submitList(items)

/** The rows the request list shows now (headers and requests). */
val RequestAdapter.currentList: List<Any?>
    get() = items

/** Shows where the loaded jobs are from (FilterLabelBinder.updateGeo). */
fun FilterLabelBinder.showGeoInfo(geo: GeoInfo?, isNearest: Boolean) = updateGeo(geo, isNearest)

/** Shows where the loaded workers are from (FilterLabelBinder.updateGeo). */
fun FilterLabelBinder.updateLocation(geo: GeoInfo?, isNearest: Boolean) = updateGeo(geo, isNearest)

/**
 * Sends a position whose parts may be unknown: only the known ones go, and the server refuses the
 * update when one is missing.
 */
@Suppress("UNCHECKED_CAST")
suspend fun NorneNiaApi.updateLocation(body: Map<String, Double?>) =
    updateLocation(body.filterValues { it != null } as Map<String, Double>)

/** Marks every notification read: markNotificationsRead with no ids. */
suspend fun NorneNiaApi.markAllNotificationsRead() = markNotificationsRead(emptyMap())

/**
 * Fills this category grid of the employer dashboard it belongs to, marking selected
 * (EmployerDashboardFragment.populateCategoryGrid); the grid must be in the dashboard's view.
 */
fun GridLayout.populateCategoryGrid(categories: List<String>, selected: String?, onSelect: (String?) -> Unit) =
    FragmentManager.findFragment<EmployerDashboardFragment>(this).populateCategoryGrid(this, categories, selected, onSelect)

/** Approves or rejects one application: action ("approve" or "reject") goes under the "action" key. */
suspend fun NorneNiaApi.updateApplicantStatus(jobId: String, appId: String, action: String) =
    updateApplicantStatus(jobId, appId, mapOf("action" to action))
