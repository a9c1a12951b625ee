/*
 * Holds one attachment's id, optional local File, name, size, type and URL, plus a Boolean flag.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import java.io.File

data class AttachmentUiModel(
    val fileId: String,
    val file: File?,
    val fileName: String?,
    val fileSize: String?,
    val fileType: String?,
    val fileUrl: String?,
    val flag: Boolean
)
