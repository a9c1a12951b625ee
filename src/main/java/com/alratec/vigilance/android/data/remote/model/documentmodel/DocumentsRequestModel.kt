/*
 * Request body whose single value Gson writes under key "Param".
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

data class DocumentsRequestModel(
    @SerializedName("Param")
    val param: String
)
