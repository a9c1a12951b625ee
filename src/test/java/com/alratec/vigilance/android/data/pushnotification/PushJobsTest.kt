/*
 * Checks how PushNotificationService handles a data message and a token refresh. The push helper
 * passes the message straight to the service, reads the one notification it posts and returns the
 * Intent saved in that notification's content PendingIntent. Each test can then assert where a tap
 * would lead without sending anything. The first test has no main screen open, so the tap targets
 * the splash screen. The second signs in first, so the tap targets the main screen; it then
 * launches that screen with the returned intent and follows the request it opens through to a
 * decline.
 */
package com.alratec.vigilance.android.data.pushnotification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.app
import com.alratec.vigilance.android.testing.AppTestSupport.destination
import com.alratec.vigilance.android.testing.AppTestSupport.dialogTexts
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.alratec.vigilance.android.utils.AppPreference
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A push shown as a notification, a new push token stored, a tap opening its target. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    /**
     * JUnit applies this rule around every test; the annotation sits on the getter because JUnit
     * needs a public rule member.
     */
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    /**
     * Built and created on first use, inside a test after the rule has run. That one instance then
     * serves every call in that test.
     */
    private val service by lazy { Robolectric.buildService(PushNotificationService::class.java).create().get() }

    /** Hands the service a data message with the keys the server sends, as the platform does. */
    private fun push(clickAction: String, alertId: String = "", usrCode: String = ""): Intent {
        // Calls the handler directly, so the test's data map is exactly what the service sees.
        service.onMessageReceived(
            RemoteMessage.Builder("standin@fcm.googleapis.com")
                .addData("title", "Title $clickAction").addData("message", "Message $clickAction")
                .addData("click_action", clickAction).addData("alert_id", alertId).addData("usrCode", usrCode)
                .build()
        )
        // single() fails on zero or several notifications, and posted notifications stay in the
        // shadow manager, so push can be called only once per test.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Title $clickAction", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Message $clickAction", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.channelId)
        // The Intent the notification would fire, read from the shadow PendingIntent without
        // sending it.
        return shadowOf(shown.contentIntent).savedIntent
    }

    @Test
    fun pushIsShownAndNewTokenIsKept() {
        // The first token is stored; a refreshed one replaces it.
        service.onNewToken("token-1")
        // Polling keeps the check correct whether the token is saved at once or after queued work
        // runs.
        idleUntil { AppPreference.getStringValue("FCMToken") == "token-1" }
        service.onNewToken("token-2")
        idleUntil { AppPreference.getStringValue("FCMToken") == "token-2" }

        // With the app closed, the notification opens the splash screen with the push's extras.
        BottomNavigationActivity.bottomNavigationActivity = null
        // With the static activity reference cleared just above, the service treats the app as
        // closed.
        val tap = push("AlertDetail", alertId = "3101")
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("AlertDetail", tap.getStringExtra("click_action"))
        assertEquals("3101", tap.getStringExtra("alert_id"))
    }

    @Test
    fun notificationTapOpensItsTarget() {
        // Signing in leaves BottomNavigationActivity open, which changes the target the push
        // builds.
        AppTestSupport.signIn()

        // With the main screen open, a push opens it on its own screen (an alert's push opening
        // its detail is AlertJobsTest's, a live stream's LiveStreamJobsTest's).
        val opens = push("USRAssignment", alertId = "5005")
        assertEquals(BottomNavigationActivity::class.java.name, opens.component?.className)
        // Starts the main screen with exactly the intent the notification holds, as a tap would.
        val request = AppTestSupport.launch(BottomNavigationActivity::class.java, opens)
        idleUntil { "Vantage Aerospace" in texts(request) }
        assertEquals(R.id.serviceRequestFragment, destination(request))

        // Declining answers the request with the other choice, which the list then shows.
        request.findViewById<View>(R.id.btnServiceRequestReject).performClick()
        // The decline confirmation is shown in a dialog, so its texts are read from the latest
        // dialog.
        idleUntil { "You have declined the service request." in dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { destination(request) == R.id.navigation_home }
        request.findViewById<View>(R.id.notificationsListFragment).performClick()
        idleUntil { "Secure Transport" in texts(request) }
        tap(request.findViewById(R.id.rvNotificationsList), "Secure Transport")
        idleUntil { "Vantage Aerospace" in texts(request) && "Rejected" in texts(request) }
    }
}
