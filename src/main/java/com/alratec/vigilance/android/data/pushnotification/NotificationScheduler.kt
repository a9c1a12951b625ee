/*
 * Schedules the shift-end reminder as an exact wake-up alarm that broadcasts to
 * NotificationReceiver 15 minutes before the given time. Each call replaces any previously
 * scheduled reminder, because the PendingIntent always matches the same one. Parse and scheduling
 * errors are logged, not thrown to the caller.
 */
package com.alratec.vigilance.android.data.pushnotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Locale

class NotificationScheduler {
    companion object {

        fun scheduleTask(
            context: Context,
            dateTime: String,
            usrCode: String,
            usrAgentTimeEntryId: String
        ) {
            try {
                // There is no zone in the pattern, so the string is read as device-local time; a
                // time of 18:00:00 gives an alarm at 17:45:00 local.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date =
                    format.parse(dateTime) ?: throw IllegalArgumentException("Invalid date format")
                val calendarTime = date.time

                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val intent = Intent(context, NotificationReceiver::class.java).apply {
                    putExtra("usrAgentTimeEntryId", usrAgentTimeEntryId)
                    putExtra("usrCode", usrCode)
                }
                // Request code 0 and the same component make this match any earlier alarm's
                // intent, since extras are ignored when matching, so the old alarm is replaced and
                // its extras updated.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_IMMUTABLE or
                            PendingIntent.FLAG_UPDATE_CURRENT
                )

                // RTC_WAKEUP uses wall-clock milliseconds and wakes the device, even when idle. A
                // trigger time already in the past fires immediately.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendarTime - 900000,// fires 15 minutes before the given time
                    pendingIntent
                )

                Log.d(
                    "NotificationTask",
                    "Task scheduled for: $dateTime where actual time: $calendarTime"
                )
            } catch (e: Exception) {
                Log.e("NotificationTask", "Error scheduling task: ${e.message}")
            }
        }
    }
}
