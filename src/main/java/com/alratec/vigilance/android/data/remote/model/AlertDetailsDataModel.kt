/*
 * Wraps an alert detail response; unlike the list wrapper, its data is non-null and it implements
 * Serializable.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class AlertDetailsDataModel(val isError:Boolean, val errorCode:String, val data:DetailResult,
                                 val messageText:String, val messages:Array<String>?,
                                 val exception: Exception?):Serializable
