/*
 * One JSON document entry: a numeric id paired with its text.
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

data class DocumentData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
)
