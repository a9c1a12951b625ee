/*
 * Callbacks for message events: new arrival, send completion, deletion at a position, reload.
 */
package com.alratec.vigilance.android.ui.chatandlivestream.listeners

interface QuickstartConversationsManagerListener {
    fun receivedNewMessage()
    fun messageSentCallback()
    fun messageDeleteCallback(position: Int)
    fun reloadMessages()
}
