/*
 * Requests a forgot-password code for the email. Loading is switched off whatever the outcome. On
 * error the bottom sheet stays open and the server message is shown. Any other result closes the
 * sheet and opens the OTP screen with verify and skip callbacks built from the same fragment, api,
 * email and context.
 */
package app.auth2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.jobs.ui.BottomSheetDialogHelper
import app.otp.OtpNavigator
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall

suspend fun ForgotPasswordFlow(
    loadingState: BottomSheetDialogHelper,
    callback: Fragment,
    email: String,
    api: NorneNiaApi,
    context: Context,
) {
    val result = safeApiCall { SendForgotPasswordOtp(api, email) }
    loadingState.setLoading(false)
    if (result is NetworkResult.Error) {
        Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
    } else {
        loadingState.dismissDialog()
        // This wording does not reveal whether the email is registered.
        Toast.makeText(context, "If that email is registered, a code has been sent.", Toast.LENGTH_LONG).show()
        OtpNavigator.open(
            context = callback,
            email = email,
            onVerified = OtpSuccessCallback(callback, api, email, context),
            onSkip = OtpFailureCallback(callback, api, email, context),
        )
    }
}
