/*
 * Checks the entered code with the server. If the call succeeds with a non-blank token, it closes
 * the sheet and passes that token to onVerified. An error shows a toast and keeps the sheet open.
 */
package app.auth2

import android.widget.Toast
import app.jobs.ui.BottomSheetDialogHelper
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.ui.auth.RegisterFragment

suspend fun VerifyOtpFlow(
    loadingState: BottomSheetDialogHelper,
    onVerified: RegisterSubmitCallback,
    fragment: RegisterFragment,
    email: String,
    otp: String,
) {
    val result = safeApiCall { VerifyRegisterOtp(fragment, email, otp) }
    loadingState.setLoading(false)
    // A Success with a null or blank token only ends loading; the sheet stays open and no message
    // is shown.
    if (result is NetworkResult.Success && !result.data.token.isNullOrBlank()) {
        loadingState.dismissDialog()
        onVerified(result.data.token!!)
    } else if (result is NetworkResult.Error) {
        Toast.makeText(fragment.requireContext(), result.message, Toast.LENGTH_LONG).show()
    }
}
