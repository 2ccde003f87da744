/*
 * Pairs a list of MyApplication entries with an integer total count.
 */
package com.nornenia.app.data.api

data class MyApplicationsData(
    val applications: List<MyApplication>,
    val total: Int
)
