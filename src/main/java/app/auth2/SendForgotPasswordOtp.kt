/*
 * Asks the API to email a code tagged with purpose forgot_password.
 */
package app.auth2

import com.nornenia.app.data.api.NorneNiaApi

suspend fun SendForgotPasswordOtp(
    api: NorneNiaApi,
    email: String,
) = api.otpSendEmail(mapOf("email" to email, "purpose" to "forgot_password"))
