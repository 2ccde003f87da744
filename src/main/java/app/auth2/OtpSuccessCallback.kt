/*
 * Takes the entered code and the sheet. The loading state is set before the coroutine is launched,
 * so the sheet shows it at once. ShowNewPasswordDialog then runs with the stored email and the
 * code in the host's view lifecycle scope.
 */
package app.auth2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.jobs.ui.BottomSheetDialogHelper
import com.nornenia.app.data.api.NorneNiaApi
import kotlinx.coroutines.launch

/**
 * Verify step of the forgot-password OTP sheet: sets the sheet loading and checks the code; on
 * success ShowNewPasswordDialog asks for the new password.
 */
class OtpSuccessCallback(
    private val host: Fragment,
    private val api: NorneNiaApi,
    private val email: String,
    private val context: Context,
) : (String, BottomSheetDialogHelper) -> Unit {
    override fun invoke(otp: String, sheet: BottomSheetDialogHelper) {
        sheet.setLoading(true)
        host.viewLifecycleOwner.lifecycleScope.launch {
            ShowNewPasswordDialog(sheet, host, api, email, otp, context)()
        }
    }
}
