/*
 * Gson fills this wrapper from a JSON reply that carries a list of DocumentData entries plus error
 * details.
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

data class DocumentsResponseModel(
    @SerializedName("data")
    val data: List<DocumentData>,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: Exception,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>
)
