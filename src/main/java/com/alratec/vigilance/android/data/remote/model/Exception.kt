/*
 * Carries an exception's stack trace, message, source and inner exception, all as nullable
 * strings.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Exception(
    val stackTrace: String?,
    val message: String?,
    val source: String?,
    val innerException: String?
) : Serializable
