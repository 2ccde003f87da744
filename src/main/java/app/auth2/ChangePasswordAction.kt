/*
 * Validates the two password fields of a sheet. When both pass, it puts the sheet into its loading
 * state and runs ResetPasswordFlow with the stored token in the host fragment's view lifecycle
 * scope, so the work is cancelled if that view is destroyed. Nothing is sent while either field
 * shows an error.
 */
package app.auth2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.jobs.ui.BottomSheetDialogHelper
import app.jobs.ui.FormValidators
import app.jobs.ui.TextFieldHolder
import com.nornenia.app.data.api.NorneNiaApi
import kotlinx.coroutines.launch

/**
 * "Change password" on the new-password sheet: both fields are checked first (password rules,
 * then that the confirmation matches); only then is the reset sent with the token from OTP
 * verification.
 */
class ChangePasswordAction(
    private val newPassword: TextFieldHolder,
    private val confirmPassword: TextFieldHolder,
    private val host: Fragment,
    private val onResult: ResultHandler,
    private val api: NorneNiaApi,
    private val resetToken: String,
) : (BottomSheetDialogHelper) -> Unit {
    override fun invoke(sheet: BottomSheetDialogHelper) {
        val password = newPassword.rawText()
        val confirm = confirmPassword.rawText()
        val passwordError = FormValidators.validatePassword(password)
        val confirmError = if (confirm == password) null else "Passwords don't match"
        // Both errors are written on every press, so a field that now passes has its earlier error
        // cleared by the null.
        newPassword.layout.error = passwordError
        confirmPassword.layout.error = confirmError
        if (passwordError == null && confirmError == null) {
            sheet.setLoading(true)
            host.viewLifecycleOwner.lifecycleScope.launch {
                ResetPasswordFlow(sheet, onResult, api, resetToken, password)()
            }
        }
    }
}
