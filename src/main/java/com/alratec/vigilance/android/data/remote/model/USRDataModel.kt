/*
 * Response carrying a nullable USRDetail list with a count, error flag, code, messages and
 * exception.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class USRDataModel(
    val isError: Boolean,
    val errorCode: String,
    val data: List<USRDetail>?,
    val count: Int,
    val messageText: String,
    val messages: List<String>?,
    val exception: Exception?
) : Serializable
