/*
 * Groups an error's code, key, message and parameters, any of which may be null.
 */
package com.alratec.vigilance.android.data.remote.model

data class ErrorResponse(
    val errorCode: String?,
    val errorKey: String?,
    val errorMessage: String?,
    val errorParameters: String?
)
