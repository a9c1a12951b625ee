/*
 * Gson model of one expense document as the server returns it: storage paths, content and file
 * metadata. Sizes arrive as strings in three units, and the four Any-typed fields take whatever
 * JSON value appears, which Gson turns into maps, lists, strings, doubles or null.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key missing from the JSON can leave a non-null property
 * holding null.
 */
data class ExpenseDocumentData(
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
