/*
 * Gson model of a saved note: it ties the note's id to its time entry id, the text and a date
 * string.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class SaveNotesData(
    @SerializedName("usrAgentTimeEntryNoteId")
    val usrAgentTimeEntryNoteId: Int,
    @SerializedName("usrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("noteDate")
    val noteDate: String
)
