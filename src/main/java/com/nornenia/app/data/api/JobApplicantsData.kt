/*
 * Groups a job with its list of applicants and a separately supplied total count.
 */
package com.nornenia.app.data.api

import com.nornenia.app.data.models.Job

data class JobApplicantsData(
    val job: Job,
    val applicants: List<JobApplicant>,
    val total: Int
)
