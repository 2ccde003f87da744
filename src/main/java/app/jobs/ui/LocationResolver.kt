/*
 * Resolves a readable place name, such as "City, Region", and hands it to a callback through the
 * main-thread handler. Without location permission it goes straight to an IP lookup over HTTP.
 * With permission it asks each enabled provider for a single update and reverse-geocodes the
 * newest last-known fix. It falls back to the IP lookup only when no fix exists. One
 * Ref.BooleanRef travels with every attempt of a request, so deliverOnce lets only the first
 * non-blank name through. Geocoding and the IP lookup can run off the main thread, and results are
 * posted back through mainHandler.
 */
package app.jobs.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import callbacks.ResultRunnable
import dispatch.TargetedRunnable
import geocoding.AsyncGeocoding
import kotlin.jvm.internal.Ref
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locating.ResultHandler
import org.json.JSONObject

/**
 * Holds the context used for the location service, the geocoder and permission checks; one
 * instance can serve several requests, and each request gets its own resolved flag.
 */
class LocationResolver(val context: Context) {

    /**
     * A plain field so finishLocationRequest can reach it through the resolver and remove a
     * listener's updates.
     */
    @JvmField
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * deliverOnce and finishLocationRequest post through this handler, so their callbacks run on
     * the main thread even when the value came from an IO thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    fun requestLocation(callback: (String?) -> Unit) {
        // The flag for this request, passed to the listener, the geocode callback and the IP
        // lookup alike; once set, deliverOnce drops every later answer.
        val resolved = Ref.BooleanRef()
        val locationListener = SingleUpdateLocationListener(this, resolved, callback)

        // Fine or coarse permission is enough; without either, no provider is queried and the IP
        // lookup is the only source.
        if (!hasLocationPermission()) {
            fetchIpBasedLocation(resolved, callback)
            return
        }

        // Keeps only providers that report enabled; a provider that throws on the check counts as
        // disabled.
        val providers = listOf(
            "gps",
            "network",
            "fused"
        ).filter { provider ->
            try {
                locationManager.isProviderEnabled(provider)
            } catch (e: Exception) {
                false
            }
        }

        // Each enabled provider gets its own single update on the main looper, all with the same
        // listener; a provider that refuses is skipped silently.
        for (provider in providers) {
            try {
                locationManager.requestSingleUpdate(
                    provider,
                    locationListener,
                    Looper.getMainLooper()
                )
            } catch (e: Exception) {
            }
        }

        // Use the most recent last known fix, if any
        val lastKnown = listOf(
            "gps",
            "network",
            "fused",
            "passive"
        ).mapNotNull { provider ->
            try {
                locationManager.getLastKnownLocation(provider)
            } catch (e: Exception) {
                null
            }
        }
        // Picks the fix with the latest time across providers, e.g. a gps fix from 10 minutes ago
        // loses to a network fix from 1 minute ago.
        val newest = lastKnown.maxByOrNull { it.time }
        if (newest != null) {
            // Returns while the single updates may still be pending; this geocode callback and the
            // listener carry the same resolved flag.
            reverseGeocode(newest, addressResultCallback(resolved, this, callback, 0))
            return
        }

        // Reached only when permission is granted but no provider has a last-known fix.
        fetchIpBasedLocation(resolved, callback)
    }

    fun requestLocationWithPermission(
        launcher: ActivityResultLauncher<Array<String>>,
        callback: (String?) -> Unit
    ) {
        // With permission the request starts at once; otherwise only the system dialog for fine
        // and coarse access is launched, and the callback is not invoked on this branch.
        if (hasLocationPermission()) {
            requestLocation(callback)
        } else {
            launcher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /** The same for a dashboard handler as the callback (the employer dashboard's kind 4). */
    fun requestLocationWithPermission(
        launcher: ActivityResultLauncher<Array<String>>,
        callback: app.employer.coroutines.DashboardHandler
    ) = requestLocationWithPermission(launcher) { callback(it) }

    @SuppressLint("NewApi")
    fun reverseGeocode(location: Location, callback: (String) -> Unit) {
        // The English locale asks the geocoder for place names in English whatever the device
        // language.
        val geocoder = Geocoder(context, Locale.ENGLISH)

        // API 33+ uses the listener form. Older versions call the blocking method on an IO
        // thread, since the callers are on the main thread.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            AsyncGeocoding
                .getFromLocation(
                    geocoder,
                    location.latitude,
                    location.longitude,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            callback(
                                Companion.formatAddress(addresses)
                            )
                        }

                        override fun onError(errorMessage: String?) {
                            // A geocoding error reports an empty string, the same value callers
                            // get for no addresses.
                            callback("")
                        }
                    }
                )
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                @Suppress("DEPRECATION")
                val addresses = try {
                    // Asks for up to 5 candidates, and formatAddress chooses among them.
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        5
                    )
                } catch (e: Exception) {
                    // Any exception from the geocoder becomes an empty list, which formatAddress
                    // turns into an empty string.
                    null
                } ?: emptyList()
                // In this branch the callback runs on the IO thread, not the main thread.
                callback(formatAddress(addresses))
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Looks up a city and region from the device's public IP and hands it to deliverOnce, which
     * drops it if another path already answered.
     */
    private fun fetchIpBasedLocation(state: Ref.BooleanRef, callback: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val loc: String = try {
                // The lookup URL is a setting (nornenia.ip_lookup_url), by default the public service.
                val url = URL(System.getProperty("nornenia.ip_lookup_url", "https://ipapi.co/json/"))
                val conn = url.openConnection() as HttpURLConnection
                // Connect and read each give up after 5 seconds; the timeout throws and ends in an
                // empty result.
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.requestMethod = "GET"

                // Any status other than 200 gives an empty result without reading the body.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val response = BufferedReader(InputStreamReader(conn.inputStream)).use {
                        it.readText()
                    }
                    val json = JSONObject(response)
                    // A JSON body with an error key counts as no result.
                    if (!json.has("error")) {
                        val city = json.optString("city", "")
                        val region = json.optString("region", "")
                        // Joins whatever is present: city "Leeds" and region "England" give
                        // "Leeds, England", a blank city with region "England" gives "England",
                        // and both blank give an empty string.
                        when {
                            city.isBlank() && region.isBlank() -> ""
                            city.isBlank() -> region
                            region.isBlank() -> city
                            else -> "$city, $region"
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }

            // A blank result is not delivered; a TargetedRunnable is posted to the main thread
            // instead.
            if (loc.isBlank()) {
                mainHandler.post(TargetedRunnable(14, this@LocationResolver))
            } else {
                deliverOnce(state, this@LocationResolver, callback, loc)
            }
        }
    }

    companion object {
        @JvmStatic
        fun finishLocationRequest(
            state: Ref.BooleanRef,
            listenerRef: Ref.ObjectRef<LocationListener?>,
            resolver: LocationResolver,
            callback: ResultHandler,
            result: Any?
        ) {
            // The first call for a request sets the flag; every later call returns without
            // touching the listener or posting.
            if (state.element) return
            state.element = true
            val listener = listenerRef.element
            if (listener != null) {
                try {
                    // Stops the listener's updates; a failure here is ignored and the result is
                    // still posted.
                    resolver.locationManager.removeUpdates(listener)
                } catch (e: Exception) {
                    null
                }
            }
            resolver.mainHandler.post(ResultRunnable(callback, 9, result))
        }

        @JvmStatic
        @Synchronized // the IP lookup calls it on an IO thread, the geocoded fix on another thread
        fun deliverOnce(
            state: Ref.BooleanRef,
            resolver: LocationResolver,
            callback: (String?) -> Unit,
            s: String
        ) {
            // A blank string never sets the flag, so an empty geocode result still lets a later
            // non-blank answer through.
            if (state.element || s.isBlank()) return
            state.element = true
            resolver.mainHandler.post(ResultRunnable(callback, 10, s))
        }

        @JvmStatic
        fun formatAddress(addresses: List<Address>): String {
            if (addresses.isEmpty()) return ""
            // Prefers the first address with any city-level field, even when an earlier one has
            // only an admin area.
            val primary = addresses.firstOrNull {
                it.locality != null || it.subLocality != null || it.subAdminArea != null
            }

            val first = primary
            if (first == null) {
                // No address has a city-level field, so the first one's admin area, or an empty
                // string, stands alone.
                return addresses.firstOrNull()?.adminArea ?: ""
            }

            // Takes locality, then subLocality, then subAdminArea, in that order.
            val city = first.locality
                ?: first.subLocality
                ?: first.subAdminArea
                ?: return ""

            val state = first.adminArea ?: ""

            // A city equal to its state, e.g. "Berlin" with adminArea "Berlin", appears once;
            // otherwise "Springfield" and "Illinois" give "Springfield, Illinois".
            return when {
                state.isBlank() -> city
                city == state -> city
                else -> "$city, $state"
            }
        }
    }
}

/** GeocodeCallback of the given kind as the (String) -> Unit that reverseGeocode takes. */
private fun addressResultCallback(resolved: Ref.BooleanRef, resolver: LocationResolver, callback: (String?) -> Unit, kind: Int): (String) -> Unit =
    GeocodeCallback(resolved, resolver, callback, kind)::invoke
