package app.async

import java.util.Locale

/**
 * A location line for feed cards: the place name, followed by the distance when the server sent
 * one ("Pune · 2.4 km"); only the distance when there is no place name, and "" when neither is known.
 */
fun formatLocationWithDistance(location: String?, distanceKm: Double?): String {
    val place = location?.trim().orEmpty()
    if (distanceKm == null || distanceKm < 0) return place
    val distance = String.format(Locale.US, "%.1f km", distanceKm)
    return if (place.isEmpty()) distance else "$place · $distance"
}
