/*
 * Holds one incident's details as nine non-null strings, so date, time and time zone stay unparsed
 * text here.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

data class IncidentCacheModel(
    val incidentCategory: String,
    val date : String,
    val time  : String,
    val timeZone  : String,
    val incidentSite  : String,
    val location  : String,
    val narrative  : String,
    val agent : String,
    val description : String
)
