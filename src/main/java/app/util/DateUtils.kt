/*
 * Turns server date strings into display text. Both public formatters share parseServerDate, which
 * tries each known pattern in turn, and both hand back the raw string when no pattern fits.
 * statusStyle, which maps a status word to a label and colour, stands apart from the date code.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date formats the server sends, tried in this order. */
private val SERVER_FORMATS = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

/**
 * A new SimpleDateFormat is built for each attempt because the class keeps mutable parse state.
 * parse reads from the start of the text and ignores anything after, so the date-only pattern must
 * come last: tried first, it would match the date part of a full timestamp and lose the time.
 * Parsing uses the device's default time zone.
 */
private fun parseServerDate(raw: String): Date? {
    for (pattern in SERVER_FORMATS) {
        try {
            return SimpleDateFormat(pattern, Locale.US).parse(raw.trim()) ?: continue
        } catch (e: ParseException) {
            // try the next format
        }
    }
    return null
}

/**
 * Formats a server date as "12 Mar 2024". A blank value gives null; a value in no known format
 * is returned unchanged.
 */
fun formatDate(raw: String?): String? {
    if (raw == null || raw.isBlank()) return null
    // Input that fits no pattern comes back as it was, so callers show whatever text the server
    // sent.
    val date = parseServerDate(raw) ?: return raw
    return SimpleDateFormat("dd MMM yyyy", Locale.US).format(date)
}

/**
 * Short age of a server date for list rows: "Just now", "5m ago", "3h ago", "2d ago", and the
 * plain date after a week. A blank value gives null.
 */
fun formatRelative(raw: String?): String? {
    if (raw == null || raw.isBlank()) return null
    val date = parseServerDate(raw) ?: return raw
    // Integer division truncates: 119 minutes gives 119 / 60 = 1, so "1h ago", and 3000 minutes
    // gives 3000 / 1440 = 2, so "2d ago". A date in the future gives negative minutes and shows
    // "Just now".
    val minutes = (System.currentTimeMillis() - date.time) / 60_000L
    return when {
        minutes < 1 -> "Just now"
        minutes < 60 -> "${minutes}m ago"
        minutes < 24 * 60 -> "${minutes / 60}h ago"
        minutes < 7 * 24 * 60 -> "${minutes / (24 * 60)}d ago"
        else -> formatDate(raw)
    }
}

/**
 * Label and text colour (a "#RRGGBB" string for Color.parseColor) for an application, request
 * or contact status. Matching ignores case; unknown values count as pending.
 */
fun statusStyle(status: String?): Pair<String, String> = when (status?.trim()?.lowercase(Locale.ROOT)) {
    "approved", "accepted", "hired", "completed" -> Pair("Approved", "#22D07A")
    "rejected", "denied", "declined", "cancelled", "revoked" -> Pair("Rejected", "#FF6B6B")
    else -> Pair("Pending", "#FFA040")
}
