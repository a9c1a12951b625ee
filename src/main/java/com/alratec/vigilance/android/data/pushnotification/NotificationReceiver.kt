/*
 * Turns a scheduled alarm broadcast into a high-priority clock-out reminder. onReceive reads the
 * extras that NotificationScheduler attached and shows a notification only when usrCode is
 * present. showNotification builds the notification, creates channel "0" with the alarm tone,
 * lights and vibration, and posts it under id 0. createContentIntent supplies the tap action that
 * opens BottomNavigationActivity in a fresh task.
 */
package com.alratec.vigilance.android.data.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity

class NotificationReceiver : BroadcastReceiver() {

    /**
     * The builder and the channel both use this URI, so they point at the same alarm tone.
     */
    val alarmSoundUri: Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    /**
     * Only usrCode decides whether a notification is shown; usrAgentTimeEntryId is only logged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The !! throws a NullPointerException if the broadcast arrives without an intent.
        val usrAgentTimeEntryId = intent!!.getStringExtra("usrAgentTimeEntryId")
        val usrCode = intent.getStringExtra("usrCode")
        if (usrCode != null) {
            Log.d("NotificationTask", "Received ID: $usrAgentTimeEntryId , USRCODE: $usrCode")
            context?.let {
                showNotification(it, usrCode)
            } ?: run {
                Log.d("NotificationTask", "context is null")
            }

        } else {
            Log.e("NotificationTask", "No ID received in the intent")
        }
    }

    /**
     * Wraps showNotification so that any exception is logged rather than thrown.
     */
    private fun openScheduledActivity(
        context: Context, usrAgentTimeEntryId: String,
        usrCode: String
    ) {
        try {
            showNotification(context, usrCode)
            Log.d("NotificationTask", "Scheduled activity launched")
        } catch (e: Exception) {
            Log.e("NotificationTask", "Error launching activity: ${e.message}")
        }
    }


    private fun showNotification(context: Context, usrCode: String) {
        Log.d("NotificationTask", "Scheduled showNotification")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id "0" must match the channel created below, or the notification is posted
        // to a channel that does not exist.
        val notification = NotificationCompat.Builder(context, "0")
            .setContentTitle("Reminder: Your shift ends in 15 minutes.")
            .setContentText("Don't forget to clock out from $usrCode.")
            .setSmallIcon(R.drawable.ic_pinkertonlogo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(alarmSoundUri)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(context, "", usrCode))
            .setColor(context.getColor(R.color.colorPrimaryDark))
            .build()

        // Once a channel with this id exists, later calls do not change its sound, lights or
        // vibration; changing them needs a new id or a reinstall.
        val channel = NotificationChannel(
            "0",
            "Scheduled Task Notifications",
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.setSound(alarmSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        channel.enableLights(true)
        channel.lightColor = context.getColor(R.color.colorPrimaryDark)
        channel.enableVibration(true)

        notificationManager.createNotificationChannel(channel)

        // With the fixed id 0 and no tag, a new reminder replaces one still shown, including a
        // push from PushNotificationService, which also posts with id 0.
        notificationManager.notify(0, notification)
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
     * overwritten and the latest usrCode wins.
     */
    private fun createContentIntent(
        context: Context, usrAgentTimeEntryId: String,
        usrCode: String
    ): PendingIntent {
        val intent = Intent(context, BottomNavigationActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // drops the existing back stack so the activity starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("alert_id", usrCode)
            putExtra("click_action", "ScheduleDetailsClockOut")
        }

        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}
