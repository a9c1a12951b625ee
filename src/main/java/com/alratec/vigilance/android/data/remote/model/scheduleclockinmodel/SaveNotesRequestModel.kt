/*
 * Gson request body for saving a note to a time entry.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * The keys sent are capitalized, unlike the camelCase keys read back in SaveNotesData.
 */
data class SaveNotesRequestModel(
    @SerializedName("UsrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,
    @SerializedName("Notes")
    val notes: String,
    @SerializedName("NoteDate")
    val noteDate: String
)
