/*
 * Wraps a response with error flag and code; data is non-nullable, so even an error response must
 * carry a ConfigData.
 */
package com.alratec.vigilance.android.data.remote.model

data class LoginConfigModel(
    val isError : Boolean,
    val errorCode: String,
    val data: ConfigData,
    val messageText: String?,
    val messages: List<String>?,
    val exception: Exception?
)
