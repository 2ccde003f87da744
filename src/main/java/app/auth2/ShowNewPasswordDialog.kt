/*
 * Verifies the emailed code and, if the API returns a non-blank reset token, closes the current
 * dialog and opens a new-password sheet whose primary action is a ChangePasswordAction carrying
 * that token. Verification errors appear as a long toast, and a success without a usable token
 * shows nothing.
 */
package app.auth2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.jobs.ui.BottomSheetDialogHelper
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.OtpTokenData
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall

class ShowNewPasswordDialog(
    private val dialog: BottomSheetDialogHelper,
    private val host: Fragment,
    private val api: NorneNiaApi,
    private val email: String,
    private val otp: String,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val verify = safeApiCall { VerifyOtpEmailCall(api, email, otp)() }
        dialog.setLoading(false)
        if (verify is NetworkResult.Success) {
            // The cast expects the success payload to be OtpTokenData, and any other type throws
            // ClassCastException.
            val token = (verify.data as OtpTokenData).resetToken
            if (!token.isNullOrBlank()) {
                dialog.dismissDialog()
                val onResult = ResultHandler(context)
                // requireContext throws if the fragment is no longer attached.
                val sheet = BottomSheetDialogHelper(host.requireContext()).apply {
                    icon.text = "\uD83D\uDD12"
                    setMessage("New password")
                    expanded = true
                    setErrorMessage("Min 6 characters with at least one number and one special character.")
                }
                val newPass = sheet.addPasswordField("New password", null)
                val confirm = sheet.addPasswordField("Confirm new password", null)
                BottomSheetDialogHelper.showLink(sheet, "Cancel")
                sheet.showPrimaryAction(
                    "Change password",
                    false,
                    ChangePasswordAction(newPass, confirm, host, onResult, api, token)
                )
                sheet.show()
                // Returning here skips the error check below, which applies only to a failed
                // verification.
                return
            }
        }
        if (verify is NetworkResult.Error) {
            Toast.makeText(context, verify.message, Toast.LENGTH_LONG).show()
        }
    }
}
