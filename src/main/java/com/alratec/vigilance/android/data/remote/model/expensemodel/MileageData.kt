/*
 * Gson payload holding one mileage value that may be null.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class MileageData(
    @SerializedName("mileage") val mileage: Float?
)
