/*
 * Sends auth requests through safeApiCall and returns each result unchanged. On success, login,
 * getMe and register save the returned user to the session. logout ignores the server result and
 * then clears the local session.
 */
package app.auth

import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.api.NorneNiaApi
import com.nornenia.app.data.api.SessionManager
import com.nornenia.app.data.api.safeApiCall
import com.nornenia.app.data.models.UserData

class AuthRepository(
  private val api: NorneNiaApi,
  val session: SessionManager,
) {
  suspend fun login(email: String, password: String, role: String): NetworkResult<UserData> {
    // Only surrounding spaces are stripped from the email; register also lowercases it. The
    // password is sent as typed.
    val result = safeApiCall { api.login(mapOf("email" to email.trim(), "password" to password, "role" to role)) }
    if (result is NetworkResult.Success) {
      session.saveUser(result.data.user)
    }
    return result
  }

  suspend fun logout() {
    // The result is discarded, so a failed server logout still reaches the local clear.
    safeApiCall { api.logout() }
    session.clearSession()
  }

  /** Ends the session the way logout() does: the server call, then the local clear. */
  suspend fun clearSession() = logout()

  suspend fun getMe(): NetworkResult<UserData> {
    val result = safeApiCall { api.getMe() }
    if (result is NetworkResult.Success) {
      session.saveUser(result.data.user)
    }
    return result
  }

  suspend fun register(
    name: String,
    email: String,
    phone: String,
    password: String,
    role: String,
    company: String?,
    skills: String?,
    address: String?,
    emailVerifyToken: String?,
  ): NetworkResult<UserData> {
    // Build payload — optional fields are only sent when not null or blank.
    val body = mutableMapOf<String, Any>(
      "name" to name.trim(),
      "email" to email.trim().lowercase(),
      "phone" to phone.trim(),
      "password" to password,
      "role" to role,
    )
    if (!company.isNullOrBlank()) body["company"] = company.trim()
    if (!address.isNullOrBlank()) body["address"] = address.trim()
    // Unlike the other optional fields, the token is sent untrimmed.
    if (!emailVerifyToken.isNullOrBlank()) body["email_verify_token"] = emailVerifyToken
    if (!skills.isNullOrBlank()) {
      // Sent as a list, not a string: " a, ,b " becomes ["a", "b"] because blank pieces are
      // dropped.
      body["skills"] = skills.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    val result = safeApiCall { api.register(body) }
    if (result is NetworkResult.Success) {
      session.saveUser(result.data.user)
    }
    return result
  }
}
