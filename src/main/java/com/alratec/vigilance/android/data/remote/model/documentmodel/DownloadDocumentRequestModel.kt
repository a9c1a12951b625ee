package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"id": "..."}: the document id from the list, as a string.
 */
data class DownloadDocumentRequestModel(
    @SerializedName("id")
    val id: String
)
