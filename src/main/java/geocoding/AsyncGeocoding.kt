/*
 * Fixes the result count for the API 33 listener overload of Geocoder.
 */
package geocoding

import android.location.Geocoder
import androidx.annotation.RequiresApi

/** Reverse geocoding through the listener form of Geocoder (API 33+). */
object AsyncGeocoding {
    /** Asks for up to 5 addresses near the point; the listener gets them or an error. */
    @RequiresApi(33)
    fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        // Callers must check the SDK level first; the addresses arrive later through the listener,
        // not as a return value.
        geocoder.getFromLocation(latitude, longitude, 5, listener)
    }
}
