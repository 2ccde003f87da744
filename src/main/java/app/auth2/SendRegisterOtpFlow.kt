/*
 * Sends a register code, then switches off the fragment's loading state. On success it opens the
 * OTP screen: verifying continues registration through RegisterLoadingCallback, and skipping runs
 * a DeferredAction. On error the message appears in the fragment's error card.
 */
package app.auth2

import android.view.View
import android.widget.Toast
import app.otp.OtpNavigator
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.auth.RegisterFragment

suspend fun SendRegisterOtpFlow(
    fragment: RegisterFragment,
    email: String,
    callback: RegisterSubmitCallback,
) {
    val result = safeApiCall { SendRegisterOtpRequest(fragment, email) }
    // When the binding is null after the request returns, nothing below runs, setLoading(false)
    // included.
    val binding = fragment.binding ?: return
    fragment.setLoading(false)
    when (result) {
        is NetworkResult.Success -> {
            Toast.makeText(fragment.requireContext(), "Verification code sent to $email", Toast.LENGTH_SHORT).show()
            OtpNavigator.open(
                context = fragment,
                email = email,
                onVerified = RegisterLoadingCallback(fragment, callback, email),
                onSkip = DeferredAction(fragment, 0, email),
            )
        }
        is NetworkResult.Error -> {
            binding.errorCard.visibility = View.VISIBLE
            binding.tvErrorMessage.text = result.message
            // Read but not shown to the user.
            result.debugInfo
        }
        else -> Unit
    }
}
