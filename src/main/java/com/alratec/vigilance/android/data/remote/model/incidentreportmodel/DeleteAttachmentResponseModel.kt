/*
 * Wraps the reply to a delete-attachment call: Gson fills the payload, error flag, error code and
 * messages from matching keys.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Inside this package, Exception refers to the sibling data class, not kotlin.Exception.
 */
data class DeleteAttachmentResponseModel(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: Exception,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
