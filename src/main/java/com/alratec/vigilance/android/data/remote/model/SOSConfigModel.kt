/*
 * Wraps an SOS response with an error flag, a code and text; data, messages and exception are
 * nullable, so readers must null-check them.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class SOSConfigModel(val isError: Boolean,
                          val errorCode: String,
                          val data: SOSResultModel?,
                          val messageText: String,
                          val messages: List<String>?,
                          val exception: Exception?):Serializable
