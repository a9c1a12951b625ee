/*
 * Holds one resolved address: text parts plus latitude and longitude, each of them nullable.
 */
package com.alratec.vigilance.android.ui.incidentreport

data class CompleteAddress(
    val fullAddress: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val countryCode: String?,
    val postalCode: String?,
    val latitude: Double?,
    val longitude: Double?)
