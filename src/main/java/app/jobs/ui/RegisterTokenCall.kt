/*
 * Sends the token as a one-field map and only logs the HTTP status. Non-2xx responses and thrown
 * exceptions are logged, never rethrown, so the caller cannot tell whether registration succeeded.
 */
package app.jobs.ui

import android.util.Log
import com.nornenia.app.data.api.NorneNiaApi

/** Uploads the FCM token to the backend. */
class RegisterTokenCall(private val api: NorneNiaApi, private val token: String) {

    suspend fun call() {
        try {
            val response = api.registerFcmToken(mapOf("token" to token))
            Log.d(
                "NorneNia.Push",
                "Token upload -> HTTP ${response.code()}"
            )
        } catch (e: Exception) {
            // Any exception ends here, so call() never throws to its caller.
            Log.w("NorneNia.Push", "Token upload failed: ${e.message}")
        }
    }
}
