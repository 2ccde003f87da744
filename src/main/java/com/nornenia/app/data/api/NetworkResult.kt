/*
 * Success carries data, Error carries a message and an optional code, and Loading carries nothing.
 * Because T is declared out, Error and Loading fit any NetworkResult<T>.
 */
package com.nornenia.app.data.api

sealed class NetworkResult<out T> {
    data class Success<T>(val data: T, val message: String = "") : NetworkResult<T>()
    data class Error(val message: String, val code: Int? = null, val debugInfo: String? = null) : NetworkResult<Nothing>()
    object Loading : NetworkResult<Nothing>()
}
