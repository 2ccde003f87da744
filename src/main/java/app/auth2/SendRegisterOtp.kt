/*
 * Asks the fragment's API to email a code tagged with purpose register.
 */
package app.auth2

import com.nornenia.app.ui.auth.RegisterFragment

suspend fun SendRegisterOtp(fragment: RegisterFragment, email: String) =
    fragment.api.otpSendEmail(mapOf("email" to email, "purpose" to "register"))
