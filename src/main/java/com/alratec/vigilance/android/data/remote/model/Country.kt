/*
 * Pairs a country id with its name; unlike the other models here, it is not Serializable.
 */
package com.alratec.vigilance.android.data.remote.model

data class Country(
    val countryId: Int,
    val countryName: String
)
