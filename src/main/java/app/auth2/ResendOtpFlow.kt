/*
 * Asks SendOtpEmailCall for a new code and reports the outcome in a long toast, either the API
 * error message or a fixed confirmation.
 */
package app.auth2

import android.content.Context
import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall

class ResendOtpFlow(
    private val api: NorneNiaApi,
    private val email: String,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val send = safeApiCall { SendOtpEmailCall(api, email)() }
        // Any result other than Error counts as resent.
        val msg = if (send is NetworkResult.Error) send.message else "Code resent"
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }
}
