/*
 * One note tied to a time entry by usrAgentTimeEntryId, as Gson reads it: note and entry ids,
 * text, a date kept as an unparsed string, and creator and updater login ids.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class GetNotesData(
    @SerializedName("usrAgentTimeEntryNotesId")
    val usrAgentTimeEntryNotesId: Int,

    @SerializedName("usrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,

    @SerializedName("notes")
    val notes: String,

    @SerializedName("noteDate")
    val noteDate: String,

    @SerializedName("createLoginId")
    val createLoginId: String,

    @SerializedName("updateLoginId")
    val updateLoginId: String

)
