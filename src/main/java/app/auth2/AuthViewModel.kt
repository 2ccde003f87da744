/*
 * Holds the signed-in user and the outcome of the last login or register call as LiveData for the
 * UI to observe. loadUser shows the session's cached user first and then replaces it with the
 * server's copy when that call succeeds. login and register publish Loading, then the repository's
 * result, and set the user on success. logout clears the stored session before emptying both
 * streams.
 */
package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import com.nornenia.app.data.api.NetworkResult
import com.nornenia.app.data.models.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Auth state: the signed-in user and the result of the last login or register request.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repo: AuthRepository
) : ViewModel() {

    private val _user = MutableLiveData<User?>()
    @JvmField
    val user: LiveData<User?> = _user

    private val _result = MutableLiveData<NetworkResult<*>?>()
    val result: LiveData<NetworkResult<*>?> = _result

    /**
     * Set to true once getMe has returned in loadUser, whether it succeeded or failed; nothing
     * here sets it back to false, logout included.
     */
    var userLoaded = false
        private set

    fun loadUser() {
        viewModelScope.launch {
            val cached = repo.session.getUser()
            if (cached != null) {
                _user.postValue(cached)
            }

            // The cached user stays visible while this request runs.
            val fresh = repo.getMe()
            userLoaded = true
            when (fresh) {
                is NetworkResult.Success -> {
                    _user.postValue(fresh.data.user)
                }
                else -> {
                    // On failure the cached user, or null when nothing was cached, is posted
                    // again, so observers get a fresh emission even if the value is unchanged.
                    if (cached == null) {
                        _user.postValue(null)
                    } else {
                        _user.postValue(cached)
                    }
                }
            }
        }
    }

    fun login(email: String, password: String, role: String) {
        viewModelScope.launch {
            // Assigned directly because viewModelScope runs on the main thread; observers see
            // Loading before the request starts.
            _result.value = NetworkResult.Loading
            val r = repo.login(email, password, role)
            _result.value = r
            if (r is NetworkResult.Success) {
                _user.value = r.data.user
            }
        }
    }

    fun register(
        name: String,
        email: String,
        phone: String,
        password: String,
        role: String,
        company: String?,
        skills: String?,
        address: String?,
        emailVerifyToken: String?
    ) {
        viewModelScope.launch {
            _result.value = NetworkResult.Loading
            val r = repo.register(
                name, email, phone, password, role, company, skills, address, emailVerifyToken
            )
            _result.value = r
            if (r is NetworkResult.Success) {
                _user.value = r.data.user
            }
        }
    }

    /** Forgets the last login or register result, so an old error or success is not shown again. */
    fun clearResult() {
        _result.value = null
    }

    /**
     * Uses postValue, so the caller's coroutine may run off the main thread; the session is
     * cleared before observers see the null user.
     */
    suspend fun logout() {
        repo.clearSession()
        _user.postValue(null)
        _result.postValue(null)
    }
}
