/*
 * Request body for saving a note, carrying the same four values as UpdateNotesData.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * These JSON keys are PascalCase, unlike the camelCase keys in UpdateNotesData, so Gson does not
 * map the two classes to the same JSON.
 */
data class UpdateNotesRequestModel(

    @SerializedName("UsrAgentTimeEntryNoteId")
    val usrAgentTimeEntryNoteId:Int,

    @SerializedName("UsrAgentTimeEntryId")
    val usrAgentTimeEntryId:Int,

    @SerializedName("Notes")
    val notes:String,

    @SerializedName("NoteDate")
    val noteDate:String
)
