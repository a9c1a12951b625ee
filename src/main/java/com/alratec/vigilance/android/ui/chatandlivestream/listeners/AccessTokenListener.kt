/*
 * Callback receiving an access token string or an exception, both nullable.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.listeners

interface AccessTokenListener {
    fun receivedAccessToken(token: String?,exception: java.lang.Exception?)
}
