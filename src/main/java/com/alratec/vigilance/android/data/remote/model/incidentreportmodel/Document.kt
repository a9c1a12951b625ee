/*
 * Describes one incident document as Gson reads it; every field is nullable, so a missing key
 * leaves that field null.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Only the byte size has a concrete type; the kilobyte, megabyte and units fields are Any?, so
 * their JSON shape is not fixed.
 */
data class Document(
    @SerializedName("documentName")
    val documentName: String?,
    @SerializedName("documnetPath")
    val documnetPath: String?,
    @SerializedName("fileSizeInBytes")
    val fileSizeInBytes: Long?,
    @SerializedName("fileSizeInKiloBytes")
    val fileSizeInKiloBytes: Any?,
    @SerializedName("fileSizeInMegaBytes")
    val fileSizeInMegaBytes: Any?,
    @SerializedName("units")
    val units: Any?,
    @SerializedName("usrIncidentDetailId")
    val usrIncidentDetailId: Int?,
    @SerializedName("usrIncidentDocumentBlobId")
    val usrIncidentDocumentBlobId: Int?
)
