/*
 * Describes one downloaded file as Gson reads it from JSON: storage paths, content type, name,
 * file content as text, and its size.
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

data class DownloadData(
    @SerializedName("blobPath")
    val blobPath: String,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("fileContent")
    val fileContent: String,
    @SerializedName("fileId")
    val fileId: Int,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("fileSizeInBytes")
    val fileSizeInBytes: String,
    @SerializedName("fileSizeInKiloBytes")
    val fileSizeInKiloBytes: String,
    @SerializedName("fileSizeInMegaBytes")
    val fileSizeInMegaBytes: String,
    @SerializedName("fileType")
    val fileType: String,
    @SerializedName("imageBase64")
    val imageBase64: Any,
    @SerializedName("originalBlobPath")
    val originalBlobPath: Any,
    @SerializedName("originalFileContent")
    val originalFileContent: Any,
    @SerializedName("wordFileContent")
    val wordFileContent: Any
)
