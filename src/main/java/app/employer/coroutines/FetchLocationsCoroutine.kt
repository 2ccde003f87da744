/*
 * Suspending wrapper returning the API's getLocations response; loadPostJobOptions runs it on IO.
 */
package app.employer.coroutines

import com.nornenia.app.ui.employer.PostJobFragment

internal suspend fun fetchLocations(fragment: PostJobFragment) =
    fragment.api.getLocations()
