/*
 * Runs a foreground service that keeps location updates going while it is alive. onCreate posts a
 * silent, low-importance notification and initialises LocationHelper. onStartCommand starts
 * updates once, guarded by AppManager.serviceStarted, and onDestroy stops them and clears that
 * flag.
 */
package com.alratec.vigilance.android.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R

class LocationService : Service() {
    private val NOTIFICATION_CHANNEL_ID = "my_notification_location"

    override fun onCreate() {
        super.onCreate()

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setOngoing(false)
            .setSmallIcon(R.drawable.ic_pinkertonlogo)
            .setContentTitle("Your location data is being used by Northwind Lookout")
            .setColor(ContextCompat.getColor(applicationContext, com.alratec.vigilance.android.R.color.colorPrimaryDark))

        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, importance)
        mChannel.description = NOTIFICATION_CHANNEL_ID
        mChannel.setSound(null, null)
        mNotificationManager.createNotificationChannel(mChannel)

        // The channel must be created before this call because the notification uses it; id 1
        // identifies the ongoing notification.
        startForeground(1, notificationBuilder.build())

        LocationHelper.initializeLocation()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The shared flag stops repeated start requests from registering updates twice.
        // START_STICKY asks the system to recreate the service after it is killed.
        if (!AppManager.serviceStarted) {
            AppManager.serviceStarted = true
            LocationHelper.startLocationUpdates()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationHelper.stopLocationUpdates()
        stopSelf()
        // Clearing the flag lets the next start register updates again.
        AppManager.serviceStarted = false
    }
}
