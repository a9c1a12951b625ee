/*
 * Bundles an optional local file with its name, size and type, all as strings.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import java.io.File

data class ChatMediaModel(
    val file: File?,
    val fileName: String?,
    val fileSize: String?,
    val fileType: String?
)
