/*
 * Suspending wrapper returning the API's getChats response; mergeChats runs it on IO.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.EmployerDashboardFragment

internal suspend fun fetchChats(fragment: EmployerDashboardFragment) =
    fragment.api.getChats()
