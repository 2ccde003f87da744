@file:JvmName("NetworkResultKt")

package com.nornenia.app.data.api

import android.util.Log
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Response

private const val TAG = "NorneNia"

/**
 * Pulls the human-friendly "message" field out of a raw error body.
 *
 * The body is parsed as JSON; if it isn't valid JSON or has no non-blank
 * "message", a status-code-specific message is returned instead.
 */
private fun httpErrorMessage(code: Int, body: String?): String {
    if (body != null) {
        try {
            val obj = JSONObject(body)
            val msg = obj.optString("message")
            // optString returns an empty string for a missing key, so the blank check covers
            // absence as well.
            if (msg.isNotBlank()) return msg
        } catch (_: Exception) {
            // Fall through to the canned fallback below.
        }
    }
    return when (code) {
        400 -> "Bad request."
        401 -> "Session expired. Please login again."
        403 -> "Access denied."
        404 -> "API endpoint not found."
        500 -> "Server internal error."
        else -> "HTTP $code error."
    }
}

/**
 * Safely invokes a Retrofit call with structured error handling.
 * Automatically extracts 'data' field from successful {'success': true, 'data': ...} responses.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<ApiResponse<T>>): NetworkResult<T> {
    return try {
        Log.d(TAG, "→ API call starting")
        val resp = call()
        val code = resp.code()
        // The error body can be read only once, so it is kept here and reused for the message and
        // debugInfo. It is null on success.
        val rawBody = resp.errorBody()?.string()

        Log.d(TAG, "← HTTP $code | success=${resp.isSuccessful}")

        if (resp.isSuccessful) {
            // The body is expected to be wrapped in ApiResponse; unwrap it
            val apiRes = resp.body()
            if (apiRes != null && apiRes.success) {
                // A missing data field is reported as Unit
                @Suppress("UNCHECKED_CAST")
                val extracted = (apiRes.data ?: Unit) as T
                NetworkResult.Success(extracted, apiRes.message)
            } else {
                // This also covers a null body, for example an empty 2xx response.
                val errorMsg = apiRes?.message ?: "Server returned success=false without a message."
                NetworkResult.Error(errorMsg, code, "Body: $apiRes")
            }
        } else {
            // Client or Server error codes directly with extracted backend message
            val errorMessage = httpErrorMessage(code, rawBody)
            NetworkResult.Error(errorMessage, code, "rawBody=$rawBody")
        }
    } catch (e: UnknownHostException) {
        NetworkResult.Error("Cannot reach server. Check your internet connection.", debugInfo = e.toString())
    } catch (e: SocketTimeoutException) {
        NetworkResult.Error("Request timed out. The server is taking too long.", debugInfo = e.toString())
    } catch (e: SocketException) {
        NetworkResult.Error("Connection lost or reset. Ensure the server is running.", debugInfo = e.toString())
    } catch (e: IOException) {
        NetworkResult.Error("Network communication error.", debugInfo = e.toString())
    } catch (e: kotlinx.coroutines.CancellationException) {
        // A cancelled caller stops here; its cancellation is no request error.
        throw e
    } catch (e: Exception) {
        NetworkResult.Error("Unexpected error: ${e.javaClass.simpleName}", debugInfo = e.toString())
    }
}
