/*
 * Asks the API to email a one-time code for the forgot-password purpose.
 */
package app.auth2

import com.nornenia.app.data.api.NorneNiaApi

class SendOtpEmailCall(
    private val api: NorneNiaApi,
    private val email: String,
) {
    suspend operator fun invoke() =
        api.otpSendEmail(mapOf("email" to email, "purpose" to "forgot_password"))
}
