/*
 * Sends the email, the entered code and purpose register to the OTP verify endpoint.
 */
package app.auth2

import com.nornenia.app.ui.auth.RegisterFragment

suspend fun VerifyRegisterOtp(fragment: RegisterFragment, email: String, otp: String) =
    fragment.api.otpVerifyEmail(mapOf("email" to email, "otp" to otp, "purpose" to "register"))
