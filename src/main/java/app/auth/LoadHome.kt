package app.auth

import com.nornenia.app.data.api.NorneNiaApi

/** Request block that loads the home data from the api. */
suspend fun NorneNiaApi.loadHome() =
    getHome()
