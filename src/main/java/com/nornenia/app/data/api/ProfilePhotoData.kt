/*
 * Upload reply holding a photo URL and filename, either of which may be null.
 */
package com.nornenia.app.data.api

import com.google.gson.annotations.SerializedName

data class ProfilePhotoData(
    @SerializedName("photo_url") val photoUrl: String?,
    val filename: String?,
)
