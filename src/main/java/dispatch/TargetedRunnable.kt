/*
 * Shows a short toast through the context of the LocationResolver it was built with.
 */
package dispatch

import android.widget.Toast
import app.jobs.ui.LocationResolver

/**
 * A main-thread step for target. kind 14 (LocationResolver, when the IP lookup found no place):
 * tell the user the location could not be detected.
 */
class TargetedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // Any target other than a LocationResolver throws ClassCastException here.
        val resolver = target as LocationResolver
        Toast.makeText(resolver.context, "Could not detect your location", Toast.LENGTH_SHORT).show()
    }
}
