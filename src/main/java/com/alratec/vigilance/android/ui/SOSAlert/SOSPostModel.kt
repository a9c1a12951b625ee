/*
 * Holds the request body for SOS and live-location posts. The SOS flag, deactivation reason,
 * deactivate flag and description stay mutable after the body is built.
 */
package com.alratec.vigilance.android.ui.SOSAlert

data class SOSPostModel(
    val loginId: String,
    val latitude: Double,
    val longitude: Double,
    val brand: String,
    val osversion: String,
    val model: String,
    val battery: String,
    val appversion: String,
    var issosalert:Boolean,
    val createLoginId: String,
    val updateLoginId: String,
    val deactivateid : Int,
    var deactivatingreason: String,
    var isdeactivate:Boolean,
    var description:String)
