/*
 * Sends the same register-purpose email code request as SendRegisterOtp, through the fragment's
 * API.
 */
package app.auth2

import com.nornenia.app.ui.auth.RegisterFragment

suspend fun SendRegisterOtpRequest(fragment: RegisterFragment, email: String) =
    fragment.api.otpSendEmail(mapOf("email" to email, "purpose" to "register"))
