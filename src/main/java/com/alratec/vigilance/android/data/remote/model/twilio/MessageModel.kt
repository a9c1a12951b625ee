/*
 * Mutable record of one message: identity, sid, optional text, update time, optional media type,
 * name and URL, plus a flag.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

data class MessageModel(
    var identity:String,
    var sid:String,
    var messageText:String?,
    var dateUpdated:String,
    var hasMedia:Boolean,
    var mediaType:String?,
    var mediaName:String?,
    var url:String?,
    var flag:Boolean
)
