/*
 * Requests a new register code for the email. It shows a short toast with the error message, or
 * "Code resent" for any non-error result.
 */
package app.auth2

import android.widget.Toast
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.auth.RegisterFragment

suspend fun ResendRegisterOtpFlow(fragment: RegisterFragment, email: String) {
    val result = safeApiCall { SendRegisterOtp(fragment, email) }
    val message = when (result) {
        is NetworkResult.Error -> result.message
        else -> "Code resent"
    }
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
