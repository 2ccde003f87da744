package com.nornenia.app.data.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * With defaults, geo is absent, nearby stays on, the radius is 4 km, and there is no fallback.
 */
data class GeoInfo(
    @b_2("has_geo") val hasGeo: Boolean = false,
    val nearest: Boolean = false,
    val nearby: Boolean = true,
    @b_2("radius_km") val radiusKm: Int = 4,
    @b_2("showing_fallback") val showingFallback: Boolean = false,
)
