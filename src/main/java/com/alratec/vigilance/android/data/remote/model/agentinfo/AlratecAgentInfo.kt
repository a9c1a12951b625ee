/*
 * Gson-mapped agent record; only imageData is declared nullable, so an agent may arrive without
 * profile image data.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

data class AlratecAgentInfo(
    @SerializedName("alratecId") val alratecId: Int,
    @SerializedName("alratecAgentId") val alratecAgentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("imageData") val imageData: ProfileImageData?
)
