/*
 * Holds a list of notes with the reported totalCount and any error or other message text.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Only otherMessage is declared nullable.
 */
data class NotesDataList(
    @SerializedName("dataList")
    val dataList: List<GetNotesData>,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("otherMessage")
    val otherMessage: String?
)
