/*
 * Note record holding its own id, the owning time-entry id, note text and date, read by Gson from
 * camelCase JSON keys.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * The date stays a raw string; no parsing or format check happens here.
 */
data class UpdateNotesData(
    @SerializedName("usrAgentTimeEntryNoteId")
    val usrAgentTimeEntryNoteId: Int,

    @SerializedName("usrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,

    @SerializedName("notes")
    val notes: String,

    @SerializedName("noteDate")
    val noteDate: String
)
