/*
 * Gson maps two integers, an id and a count, from the JSON keys of the same names.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class DeleteNotesData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("count")
    val count: Int,

    )
