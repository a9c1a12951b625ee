/*
 * Holds the body of a request to update a time entry's note; Gson writes each field under its
 * SerializedName key, with noteDate as plain text.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class UpdateNotesRequestModule(
    @SerializedName("UsrAgentTimeEntryNoteId")
    val usrAgentTimeEntryNoteId: Int,
    @SerializedName("UsrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,
    @SerializedName("Notes")
    val notes: String,
    @SerializedName("NoteDate")
    val noteDate: String
)
