/*
 * Describes a paged alert list request for a login and position; the page number and filter stay
 * mutable, while page size is fixed.
 */
package com.alratec.vigilance.android.data.remote.model

data class AlertListRequestModel(
        var loginId:String,
        var latitude:Double,
        var longitude:Double,
        val itemsPerRequest:Int,
        var pageNo:Int,
        var isfilter:Boolean, var filterRequest: FilterRequest
)
