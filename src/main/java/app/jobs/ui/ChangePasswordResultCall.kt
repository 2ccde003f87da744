/*
 * Sends the current and new password to the change-password endpoint and shows the outcome in a
 * bottom sheet. Success closes the dialog with a short toast, a 400 error puts the server message
 * on the input field, and any other error shows a long toast.
 */
package app.jobs.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.safeApiCall

class ChangePasswordResultCall(
    private val callback: BottomSheetDialogHelper,
    private val fragment: Fragment,
    private val inputLayout: TextFieldHolder,
    private val api: NorneNiaApi,
    private val currentPassword: String,
    private val newPassword: String
) {

    suspend fun run() {
        val result = safeApiCall {
            api.changePassword(
                mapOf(
                    "current_password" to currentPassword,
                    "new_password" to newPassword
                )
            )
        }

        // Loading is cleared before branching, so the sheet stops showing progress in every
        // outcome, Loading included.
        callback.setLoading(false)

        when (result) {
            is NetworkResult.Success -> {
                callback.dismissDialog()
                // When the fragment has no context the toast is skipped; the dialog is still
                // dismissed.
                fragment.context?.let {
                    // A blank server message falls back to "Password updated".
                    Toast.makeText(
                        it,
                        result.message.ifBlank { "Password updated" },
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is NetworkResult.Error -> {
                // Only 400 is treated as a validation error shown inline. Other codes go to a
                // toast, because the field is not the likely cause.
                if (result.code == 400) {
                    inputLayout.textField.setError(result.message)
                } else {
                    fragment.context?.let {
                        Toast.makeText(
                            it,
                            result.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            is NetworkResult.Loading -> {}
        }
    }
}
