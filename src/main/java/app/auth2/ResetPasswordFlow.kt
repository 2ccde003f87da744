/*
 * Runs the password reset through safeApiCall, ends the dialog's loading state, and passes a
 * message to the result handler: the API error or a sign-in prompt.
 */
package app.auth2

import app.jobs.ui.BottomSheetDialogHelper
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall

class ResetPasswordFlow(
    private val dialog: BottomSheetDialogHelper,
    private val onResult: ResultHandler,
    private val api: NorneNiaApi,
    private val resetToken: String,
    private val newPassword: String,
) {
    suspend operator fun invoke() {
        val reset = safeApiCall { ResetPasswordCall(api, resetToken, newPassword)() }
        // Cleared before branching so loading ends on both outcomes.
        dialog.setLoading(false)
        if (reset is NetworkResult.Error) {
            onResult.invoke(reset.message)
        } else {
            // Dismissed only on success, so after an error the dialog remains open.
            dialog.dismissDialog()
            onResult.invoke("Password changed. Please sign in.")
        }
    }
}
