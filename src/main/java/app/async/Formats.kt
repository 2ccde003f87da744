/*
 * Display formatters: the two date helpers only delegate to app.util, while the location line is
 * built here.
 */
package app.async

import java.util.Locale

/** A server date as "12 Mar 2024" (see app.util.formatDate). */
fun formatDate(raw: String?): String? = app.util.formatDate(raw)

/** A notification time as its age, "5m ago" … (see app.util.formatRelative). */
fun formatTimestamp(raw: String?): String? = app.util.formatRelative(raw)

/**
 * A location line for feed cards: the place name, followed by the distance when the server sent
 * one ("Pune · 2.4 km"); only the distance when there is no place name, and "" when neither is known.
 */
fun formatLocationWithDistance(location: String?, distanceKm: Double?): String {
    // A null location becomes "" and a blank one trims to "", so both count as no place.
    val place = location?.trim().orEmpty()
    // A missing or negative distance drops the distance part, so "Pune" with -1.0 returns just
    // "Pune".
    if (distanceKm == null || distanceKm < 0) return place
    // Locale.US keeps a dot as the decimal separator on every device: 2.44 becomes "2.4 km".
    val distance = String.format(Locale.US, "%.1f km", distanceKm)
    return if (place.isEmpty()) distance else "$place · $distance"
}
