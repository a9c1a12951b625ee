/*
 * Has the same fields as Country and is the element type of CountryDataModel's list.
 */
package com.alratec.vigilance.android.data.remote.model

data class CountryData(
    val countryId: Int,
    val countryName: String
)
