/*
 * Verifies an emailed one-time code with the API under the forgot-password purpose used to send
 * it.
 */
package app.auth2

import com.nornenia.app.data.api.NorneNiaApi

class VerifyOtpEmailCall(
    private val api: NorneNiaApi,
    private val email: String,
    private val otp: String,
) {
    suspend operator fun invoke() =
        api.otpVerifyEmail(mapOf("email" to email, "otp" to otp, "purpose" to "forgot_password"))
}
