/*
 * Gson request body pairing a note's integer id with a login id string.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class DeleteNotesRequestModule(

    @SerializedName("id")
    val id: Int,

    @SerializedName("loginId")
    val loginId: String
)
