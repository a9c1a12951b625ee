/*
 * Receives Firebase data messages, posts each one as a notification that opens the app with the
 * message fields as extras, and stores the registration token. onMessageReceived copies named
 * fields out of the data map and passes them to sendNotification. That method picks the launch
 * activity, builds the tap intent and posts on the channel named by a string resource. onNewToken
 * hands the token to sendRegistrationToServer, which writes it to AppPreference on a background
 * coroutine.
 */
package com.alratec.vigilance.android.data.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationService : FirebaseMessagingService() {
    lateinit var name: String
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isEmpty()) {
        }
        // Only messages with a non-empty data payload produce a notification.
        if (remoteMessage.data.isNotEmpty()) {
            // toString() on a missing key yields the text "null", so every extra passed on is a
            // non-null string, possibly "null".
            val message = remoteMessage?.data?.get("message").toString()
            val alertId = remoteMessage?.data?.get("alert_id").toString()
            val title = remoteMessage?.data?.get("title").toString()
            val clickAction = remoteMessage?.data?.get("click_action").toString()
            val usrCode = remoteMessage?.data?.get("usrCode").toString()
            Log.d("onMessageReceived: ",remoteMessage?.data.toString())
            sendNotification(title, message, alertId, clickAction, usrCode)
        }
    }

    private fun sendNotification(title: String, messageBody: String, alertId: String, clickAction: String?, usrCode: String?) {
        val intent : Intent

        // A non-null static reference means the main screen is available, so the tap goes straight
        // there; otherwise the app starts through SplashActivity.
        intent = if (BottomNavigationActivity.bottomNavigationActivity != null) {
            Intent(this, BottomNavigationActivity::class.java)
        } else {
            Intent(this, SplashActivity::class.java)
        }
        // CLEAR_TOP reuses an existing instance of the target activity and removes activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("message", messageBody)
        intent.putExtra("alert_id", alertId)
        intent.putExtra("click_action", clickAction)
        intent.putExtra("usrCode", usrCode)

        if (clickAction != null) {
            Log.d("sendNotification: ", clickAction)
        }
        // toUri(0) serializes the whole intent, extras included, into one loggable line.
        Log.d("sendNotificationData: ", intent.toUri(0))

        // Set the intent that will fire when the user taps the notification

        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Creating this channel on every message is harmless, but after the first call the
        // channel's stored settings stay as they are.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_pinkertonlogo)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)

        // NOTIFICATION_ID remains 0 in this class, so each push replaces the previous one, and a
        // shift reminder from NotificationReceiver replaces it too.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }


    /**
     * Called with each new registration token, so a refreshed token always reaches the stored
     * copy.
     */
    override fun onNewToken(token: String) {
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        sendRegistrationToServer(token)
    }

    private  fun sendRegistrationToServer(token: String) {
        Log.e("TAG", "Fetching FCM registration token in sendRegistrationToServer")
        // The token is saved whenever it differs from the stored one, so a refreshed token
        // overwrites a saved one. This runs on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The comparison skips the write when the token is unchanged.
                if(AppPreference.getStringValue("FCMToken") != token) {
                    Log.d("TAG", "FCM Token: $token")

                    AppPreference.writeToSharedPreferences("FCMToken", token)
                }
            } catch (e: Exception) {
                // Failures from the preference store are reported to Crashlytics instead of
                // crashing the coroutine.
                MyFirebaseCrashlytics().recordMyException(e)
            }
        }
    }

    /**
     * The public getter exposes the id, while only this class can change it.
     */
    var NOTIFICATION_ID: Int = 0
        private set
}
