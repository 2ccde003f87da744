/*
 * A no-argument callback that launches ResendOtpFlow for the stored email in the host fragment's
 * view lifecycle scope, so the work is cancelled if that view is destroyed first.
 */
package app.auth2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.nornenia.app.data.api.NorneNiaApi
import kotlinx.coroutines.launch

/**
 * Resend step of the forgot-password OTP sheet: emails a new code for the same address.
 */
class OtpFailureCallback(
    private val host: Fragment,
    private val api: NorneNiaApi,
    private val email: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        host.viewLifecycleOwner.lifecycleScope.launch {
            ResendOtpFlow(api, email, context)()
        }
    }
}
