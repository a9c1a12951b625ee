/*
 * Holds one file record that Gson builds from JSON keys named by each @SerializedName, nested as
 * the optional image in VendorAgentInfo.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * The three size fields arrive as strings, not numbers, and the four Any fields accept whatever
 * JSON shape is sent, such as a map, list, text or null.
 */
data class ProfileImageData(
    @SerializedName("blobPath") val blobPath: String,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("fileContent") val fileContent: String,
    @SerializedName("fileId") val fileId: Int,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSizeInBytes") val fileSizeInBytes: String,
    @SerializedName("fileSizeInKiloBytes") val fileSizeInKiloBytes: String,
    @SerializedName("fileSizeInMegaBytes") val fileSizeInMegaBytes: String,
    @SerializedName("fileType") val fileType: String,
    @SerializedName("imageBase64") val imageBase64: Any,
    @SerializedName("originalBlobPath") val originalBlobPath: Any,
    @SerializedName("originalFileContent") val originalFileContent: Any,
    @SerializedName("wordFileContent") val wordFileContent: Any
)
