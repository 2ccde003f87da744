package network

import com.nornenia.app.data.api.ApiResponse
import retrofit2.Response

/**
 * What an API call returns: the Retrofit response carrying the server's envelope.
 */
typealias ApiOutcome = Response<out ApiResponse<*>>

/** The raw HTTP response (status code, isSuccessful). */
val ApiOutcome.response: okhttp3.Response
    get() = raw()
