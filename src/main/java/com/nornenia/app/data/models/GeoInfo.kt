/*
 * Holds location flags and a radius in kilometres; every property has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName

data class GeoInfo(
    @SerializedName("has_geo") val hasGeo: Boolean = false,
    val nearest: Boolean = false,
    val nearby: Boolean = true,
    @SerializedName("radius_km") val radiusKm: Int = 4,
    @SerializedName("showing_fallback") val showingFallback: Boolean = false,
)
