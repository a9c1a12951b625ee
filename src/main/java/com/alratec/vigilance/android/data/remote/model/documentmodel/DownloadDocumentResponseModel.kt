/*
 * Gson fills this wrapper from a download reply, holding one DownloadData plus error fields.
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

data class DownloadDocumentResponseModel(
    @SerializedName("data")
    val data: DownloadData,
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
