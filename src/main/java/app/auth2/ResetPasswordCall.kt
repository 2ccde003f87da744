/*
 * Sends the reset token and new password to the API's reset endpoint as a two-entry map.
 */
package app.auth2

import com.nornenia.app.data.api.NorneNiaApi

class ResetPasswordCall(
    private val api: NorneNiaApi,
    private val resetToken: String,
    private val newPassword: String,
) {
    suspend operator fun invoke() =
        api.resetPassword(mapOf("reset_token" to resetToken, "new_password" to newPassword))
}
