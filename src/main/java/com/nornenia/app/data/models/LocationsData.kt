/*
 * Carries the available location and category names as two plain string lists.
 */
package com.nornenia.app.data.models

data class LocationsData(
    val locations: List<String>,
    val categories: List<String>
)
