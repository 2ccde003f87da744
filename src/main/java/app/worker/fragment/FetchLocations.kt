package app.worker.fragment

import com.nornenia.app.ui.worker.WorkerDashboardFragment

/**
 * No thread switch happens here; the caller picks the dispatcher.
 */
suspend fun fetchLocations(fragment: WorkerDashboardFragment) = fragment.api.getLocations()

/** The same request with the fragment as receiver. */
@JvmName("fetchLocationsOf")
suspend fun WorkerDashboardFragment.fetchLocations() = fetchLocations(this)
