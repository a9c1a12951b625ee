/*
 * Sign-out result: error flag and code, nullable Success payload, messages and exception.
 */
package com.alratec.vigilance.android.data.remote.model

data class SignOutDataModel(
    val isError: Boolean,
    val errorCode: String,
    val data: Success?,
    val messageText: String,
    val messages: List<String>?,
    val exception: Exception?
)
