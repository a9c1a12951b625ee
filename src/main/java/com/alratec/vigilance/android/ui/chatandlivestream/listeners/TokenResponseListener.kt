/*
 * Callback reporting whether a token request succeeded, plus an optional exception.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.listeners

interface TokenResponseListener {
    fun receivedTokenResponse(success: Boolean,exception: java.lang.Exception?)
}
