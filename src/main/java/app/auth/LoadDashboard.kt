package app.auth

import com.nornenia.app.data.api.NorneNiaApi

/** Request block that loads the dashboard from the api. */
suspend fun NorneNiaApi.loadDashboard() =
    getDashboard()
