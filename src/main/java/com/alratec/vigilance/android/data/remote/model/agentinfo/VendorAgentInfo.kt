/*
 * Gson-decoded vendor agent entry with its vendor id and name.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * imageData is nullable, so a null or absent key gives no image.
 */
data class VendorAgentInfo(
    @SerializedName("vendorId") val vendorId: Int,
    @SerializedName("vendorAgentId") val vendorAgentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("imageData") val imageData: ProfileImageData?
)
