/*
 * Wraps an alert list response with an error flag and code, messages, a count and nullable alerts.
 */
package com.alratec.vigilance.android.data.remote.model

data class AlertDataModel(val isError:Boolean, val errorCode:String, val data: List<AlertData>?,
                          val count:Int, val messageText:String, val messages:Array<String>?,
                          val exception: Exception?)
