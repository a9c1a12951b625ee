/*
 * Gson reads a JSON reply into this class: a FileData payload, an isError flag with errorCode,
 * text messages, and an ExceptionMy that holds error details.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata

import com.google.gson.annotations.SerializedName

data class CheckForPDPFlagResponse(
    @SerializedName("data")
    val `data`: FileData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("exception")
    val exception: ExceptionMy
)
