/*
 * Holds filter criteria in mutable fields, so callers can change one criterion in place; dates,
 * days and duration are plain strings.
 */
package com.alratec.vigilance.android.data.remote.model

data class FilterRequest(
    var startDate: String,
    var endDate: String,
    var days: String,
    var duration: String,
    var certainityRefCodes: List<String>,
    var severityRefCodes: List<String>,
    var urgencyRefCodes: List<String>,
    var categoryRefCodes: List<String>,
    var countryIds: List<Int>,
    var keywords: String
)
