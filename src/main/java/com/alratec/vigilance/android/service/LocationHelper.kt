/*
 * Keeps a process-wide location feed. initializeLocation fetches the LocationManager through
 * AppManager, startLocationUpdates registers one shared listener with the enabled providers, and
 * stopLocationUpdates removes it from all of them. initializeLocation must run first, or start and
 * stop do nothing.
 */
package com.alratec.vigilance.android.service

import android.annotation.SuppressLint
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics

/**
 * Device location from the platform LocationManager, published to
 * BottomNavigationActivity._locationData for every screen that reads locationData.
 */
object LocationHelper {
    private var locationManager: LocationManager? = null

    private val locationListener = LocationListener { location ->
        BottomNavigationActivity._locationData.value = location
    }

    fun initializeLocation() {
        AppManager.getINSTANCE()?.let { locationManager = AppManager.getLocationManager(it) }
    }

    /**
     * Publishes the last known fix at once, then every update from the GPS and network providers
     * that are on. A provider the granted permissions do not cover is skipped.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val manager = locationManager ?: return
        // Both providers feed the same listener, so the value holds whichever fix arrived last. A
        // disabled provider is not registered and is not checked again until this method runs
        // again.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!manager.isProviderEnabled(provider)) continue
            try {
                manager.getLastKnownLocation(provider)?.let { BottomNavigationActivity._locationData.value = it }
                // Asks for at most one update every 10000 ms with no minimum distance. The main
                // looper delivers the callbacks on the main thread.
                manager.requestLocationUpdates(provider, 10000L, 0f, locationListener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                MyFirebaseCrashlytics().recordMyException(e)
            }
        }
    }

    fun stopLocationUpdates() {
        locationManager?.removeUpdates(locationListener)
    }
}
