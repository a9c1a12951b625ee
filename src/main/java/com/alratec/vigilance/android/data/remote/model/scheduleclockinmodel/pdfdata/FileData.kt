/*
 * Describes one file record in a JSON payload, mapped by Gson through each field's SerializedName
 * key. The three sizes arrive as strings, so any arithmetic on them needs parsing first.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection instead of calling this constructor, so a key absent from
 * the JSON leaves its field null despite the non-null type.
 */
data class FileData (
    @SerializedName("fileId") val fileId : Int,
    @SerializedName("fileName") val fileName : String,
    @SerializedName("fileSizeInBytes") val fileSizeInBytes : String,
    @SerializedName("fileSizeInKiloBytes") val fileSizeInKiloBytes : String,
    @SerializedName("fileSizeInMegaBytes") val fileSizeInMegaBytes : String,
    @SerializedName("fileType") val fileType : String,
    @SerializedName("blobPath") val blobPath : String,
    @SerializedName("sasPath") val sasPath : String,
    @SerializedName("fileContent") val fileContent : String,
    @SerializedName("contentType") val contentType : String,
    @SerializedName("imageBase64") val imageBase64 : String,
    @SerializedName("originalFileContent") val originalFileContent : String,
    @SerializedName("originalBlobPath") val originalBlobPath : String,
    @SerializedName("wordFileContent") val wordFileContent : String,
)
