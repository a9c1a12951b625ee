/*
 * Response wrapper for country lists; data, messages and exception are nullable, so callers must
 * null-check them.
 */
package com.alratec.vigilance.android.data.remote.model

data class CountryDataModel(
    val isError: Boolean,
    val errorCode: String,
    val data: List<CountryData>?,
    val messageText: String,
    val messages: List<String>?,
    val exception: Exception?
)
