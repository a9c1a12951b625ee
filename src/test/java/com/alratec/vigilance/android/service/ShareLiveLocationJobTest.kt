/*
 * Checks that ShareLiveLocationService keeps posting the location while an SOS is active and the
 * main screen is gone. The test raises an SOS from the main screen, recreates that screen and
 * destroys it as the system would, then follows the sharing service. The service's one-minute wait
 * runs on a background dispatcher, so the companion switches coroutine delays to the device clock
 * before any delay is timed. The test can then move the clock instead of waiting a real minute.
 * Success shows up as a 200 status logged under the "Live: " tag.
 */
package com.alratec.vigilance.android.service

import android.location.LocationManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.moveClock
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** While an SOS is active, the location keeps being shared after the main screen has gone. */
@RunWith(RobolectricTestRunner::class)
class ShareLiveLocationJobTest {

    /**
     * JUnit applies this rule around every test; the annotation sits on the getter because JUnit
     * needs a public rule member.
     */
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        BottomNavigationActivity._locationData = MutableLiveData()
        BottomNavigationActivity.isActiveSos = false
        BottomNavigationActivity.activeSosFlag = false
        BottomNavigationActivity.activeUsrFlag = false
        AppManager.serviceStarted = false
        // Pauses frame callbacks, so animations and drawing move forward only when the test
        // advances time.
        ShadowChoreographer.setPaused(true)
    }

    companion object {
        /**
         * The service waits a minute on a background dispatcher; with this set (before the
         * coroutines library first times a wait, in this test class's own JVM) such waits follow
         * the device's clock, which the test moves on, instead of the host's wall clock.
         */
        @JvmStatic
        @BeforeClass
        fun deviceClockForWaits() {
            // A system property read by the coroutines library, so it must be set before the first
            // delay in this JVM.
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }
    }

    @Test
    fun locationIsSharedEveryMinuteWhileSosIsActive() {
        val locationManager = AppTestSupport.app.getSystemService(LocationManager::class.java)
        // Gives the device a fix before sign-in, so location data exists from the start.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, AppTestSupport.fix(40.7033, -74.0140))
        val home = AppTestSupport.signIn()
        AppTestSupport.followService(LocationService::class.java)

        // An SOS is raised.
        idleUntil { BottomNavigationActivity.activeSosFlag && BottomNavigationActivity.activeUsrFlag }
        home.findViewById<View>(R.id.iv_sos_alert).performClick()
        // Moves the device clock seven seconds on, so the SOS flow can reach the deactivate
        // screen.
        moveClock(7)
        idleUntil { AppTestSupport.destination(home) == R.id.DeactivateSOSFragment }

        // The main screen goes away (opened again, then destroyed, as the system does in the background).
        val screen = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        // The new screen instance has to see the SOS as active before it is torn down.
        idleUntil { BottomNavigationActivity.isActiveSos }
        screen.pause().stop().destroy()

        // The sharing service is started and posts the location a minute later (the wall
        // clock's minute if the waits could not be put on the device's clock).
        AppTestSupport.followService(ShareLiveLocationService::class.java)
        // Allows up to 90 seconds, enough for a real wall-clock minute if delays did not follow
        // the device clock.
        idleUntil(90_000) {
            moveClock(61)
            // The service logs the response status under this tag; 200 marks a successful post.
            ShadowLog.getLogsForTag("Live: ").any { it.msg == "200" }
        }
    }
}
