/*
 * Pairs a login id with a user id for a schedule-details request.
 */
package com.alratec.vigilance.android.data.remote.model

data class ScheduleDetailsRequestDataModel(
    var loginId: String,
    var usrId: String
)
