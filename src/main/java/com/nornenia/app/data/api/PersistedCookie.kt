/*
 * Converts OkHttp cookies to and from a flat record that Gson can store, and writes three fields
 * under snake_case JSON keys. Calling from and then toOkHttpCookie rebuilds an equivalent cookie,
 * except that a stored expiry of Long.MIN_VALUE is replaced on rebuild.
 */
package com.nornenia.app.data.api

import okhttp3.Cookie

import com.google.gson.annotations.SerializedName

/**
 * Gson-serialisable copy of an OkHttp [Cookie].
 */
internal data class PersistedCookie(
    val name: String,
    val value: String,
    val domain: String,
    val path: String,
    @SerializedName("expires_at") val expiresAt: Long,
    val secure: Boolean,
    @SerializedName("http_only") val httpOnly: Boolean,
    @SerializedName("host_only") val hostOnly: Boolean,
) {
    fun toOkHttpCookie(): Cookie {
        val builder = Cookie.Builder()
            .name(name)
            .value(value)
        // hostOnlyDomain restricts the cookie to that exact host, while domain also lets it match
        // subdomains.
        if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
        if (secure) builder.secure()
        if (httpOnly) builder.httpOnly()
        // The expiry is always set, so every rebuilt cookie carries one. The fallback is
        // 2,592,000,000 ms, which equals 30 × 24 × 3600 × 1000.
        builder
            .expiresAt(if (expiresAt == Long.MIN_VALUE) {
                // No stored expiry: keep the cookie for 30 days.
                System.currentTimeMillis() + 2_592_000_000L
            } else {
                expiresAt
            })
            .path(path)
        return builder.build()
    }

    companion object {
        fun from(cookie: Cookie): PersistedCookie = PersistedCookie(
            name = cookie.name,
            value = cookie.value,
            domain = cookie.domain,
            path = cookie.path,
            expiresAt = cookie.expiresAt,
            secure = cookie.secure,
            httpOnly = cookie.httpOnly,
            hostOnly = cookie.hostOnly,
        )
    }
}
