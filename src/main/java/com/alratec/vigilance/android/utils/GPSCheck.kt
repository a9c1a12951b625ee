/*
 * Reports device location being switched on or off. Each mode or provider broadcast leads to a
 * LocationManager query. The result is compared with the last reported value, so only real changes
 * reach the callback.
 */
package com.alratec.vigilance.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Receiver for LocationManager.MODE_CHANGED_ACTION or PROVIDERS_CHANGED_ACTION. It reports
 * whether device location is on, once per change: the several provider broadcasts one switch
 * produces give a single call.
 */
class GPSCheck(private val callback: LocationCallBack) : BroadcastReceiver() {

    interface LocationCallBack {
        fun turnedOn()
        fun turnedOff()
    }

    /**
     * Null until the first broadcast, so the first one always reports; the value is kept per
     * receiver instance.
     */
    private var lastEnabled: Boolean? = null

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if (action != LocationManager.MODE_CHANGED_ACTION &&
            action != LocationManager.PROVIDERS_CHANGED_ACTION
        ) return
        // Without a location service the broadcast is ignored and lastEnabled stays unchanged.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        val enabled = LocationManagerCompat.isLocationEnabled(locationManager)
        if (enabled == lastEnabled) return
        lastEnabled = enabled
        if (enabled) {
            callback.turnedOn()
        } else {
            callback.turnedOff()
        }
    }
}
