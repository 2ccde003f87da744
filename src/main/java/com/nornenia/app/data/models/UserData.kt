/*
 * Wraps one User, which Gson reads from a "user" key.
 */
package com.nornenia.app.data.models

data class UserData(
    val user: User
)
