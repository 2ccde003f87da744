/*
 * Gson-mapped token payload in which either token may be absent, so both are nullable.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

data class OtpTokenData(
    val token: String? = null,
    @SerializedName("reset_token") val resetToken: String? = null,
)
