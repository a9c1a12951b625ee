/*
 * Request body with capitalized JSON keys: Gson writes id as "Id" and loginId as "LoginId".
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class DeleteAttachmentRequestModel(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("LoginId")
    val loginId: String
)
