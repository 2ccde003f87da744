package com.nornenia.app.data.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.nornenia.app.data.api.FlexibleBooleanDeserializer

/**
 * Detail for one job. already_applied is read through FlexibleBooleanDeserializer, not Gson's
 * plain boolean handling.
 */
data class JobDetailData(
    val job: Job,
    
    @JsonAdapter(FlexibleBooleanDeserializer::class)
    @SerializedName("already_applied")
    val alreadyApplied: Boolean = false,
    
    // The current user's application for this job, if the server sent one.
    val application: JobApplicationInfo? = null
)
