/*
 * Relays network availability to a ConnectivityCallback. Every CONNECTIVITY_ACTION broadcast leads
 * to one ConnectivityStatus.isConnected query and one callback call. Unlike GPSCheck, nothing is
 * remembered, so the same state can be reported several times in a row.
 */
package com.alratec.vigilance.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.alratec.vigilance.android.data.remote.interceptor.ConnectivityStatus

/**
 * Receiver for ConnectivityManager.CONNECTIVITY_ACTION. That broadcast is sticky, so registering
 * delivers the current state at once; every later change is reported again. Connected means an
 * active cellular, Wi-Fi or Ethernet network (see ConnectivityStatus).
 */
@Suppress("DEPRECATION")
class ConnectivityCheck(private val callback: ConnectivityCallback) : BroadcastReceiver() {

    interface ConnectivityCallback {
        fun turnedOn()
        fun turnedOff()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        if (ConnectivityStatus.isConnected(context)) {
            callback.turnedOn()
        } else {
            callback.turnedOff()
        }
    }
}
