/*
 * Holds one remote alert record; the ids, name, title and both dates are non-null, and the other
 * fields are nullable.
 */
package com.alratec.vigilance.android.data.remote.model

data class AlertData(val vigilanceAlertsId:Int, val alertsId:Int, val alertName:String, val title:String, val createDate:String,
                     val updateDate:String, val language:String?, val location:String?, val category:String?, val certainty:String?,
                     val severity:String?, val urgency:String?, val channel:String?)
