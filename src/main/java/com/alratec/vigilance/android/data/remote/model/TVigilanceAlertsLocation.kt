/*
 * Location attached to an alert via alertsId: nullable address parts, country id with nested
 * Country data, coordinates with an integer radius, region-wide and deleted flags, audit fields.
 */
package com.alratec.vigilance.android.data.remote.model

data class TVigilanceAlertsLocation(
    val vigilanceAlertsLocationId: Int,
    val alertsId: Int,
    val streetAddress: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val countryId: Int,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val locationDescription: String?,
    val regionWide: Boolean,
    val isDeleted: Boolean,
    val createDate: String?,
    val createLoginId: String?,
    val updateDate: String?,
    val updateLoginId: String?,
    val data: Country
)
