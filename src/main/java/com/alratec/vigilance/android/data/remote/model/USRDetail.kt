/*
 * Carries one USR record with its dates kept as raw strings; it is Serializable, and only
 * usrStartDate and usrEndDate can be reassigned.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class USRDetail(
    val usrId: String,
    val usrCode: String,
    val serviceDescription: String,
    var usrStartDate: String?,
    var usrEndDate: String?,
    val servicesRequested: String?,
    val createdDate: String?,
    val updatedDate: String?,
    val status: String?,
    val trackStartDate: String?,
    val trackEndDate: String?
): Serializable
