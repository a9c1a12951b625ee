package com.alratec.vigilance.android.service

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** P3: while an SOS is active, the location keeps being shared after the main screen has gone. */
@RunWith(RobolectricTestRunner::class)
class ShareLiveLocationJobTest {

    @Before
    fun setUp() {
        BottomNavigationActivity._locationData = MutableLiveData()
        BottomNavigationActivity.isActiveSos = false
        BottomNavigationActivity.activeSosFlag = false
        BottomNavigationActivity.activeUsrFlag = false
        AppManager.serviceStarted = false
        AppTestSupport.startBackend()
        AppTestSupport.prepareDevice()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = AppTestSupport.stopBackend()

    companion object {
        /**
         * The service waits a minute on a background dispatcher; with this set (before the
         * coroutines library first times a wait, in this test class's own JVM) such waits follow
         * the device's clock, which the test moves on, instead of the host's wall clock.
         */
        @JvmStatic
        @BeforeClass
        fun deviceClockForWaits() {
            System.setProperty("kotlinx.coroutines.main.delay", "true")
        }
    }

    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun locationIsSharedEveryMinuteWhileSosIsActive() {
        val locationManager = AppTestSupport.app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7033
            longitude = -74.0140
            time = System.currentTimeMillis()
        })
        val home = AppTestSupport.signIn()
        AppTestSupport.followService(LocationService::class.java)

        // An SOS is raised.
        idleUntil { BottomNavigationActivity.activeSosFlag && BottomNavigationActivity.activeUsrFlag }
        home.findViewById<View>(R.id.iv_sos_alert).performClick()
        clock(7)
        idleUntil { home.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.DeactivateSOSFragment }

        // The main screen goes away (opened again, then destroyed, as the system does in the background).
        val screen = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        idleUntil { BottomNavigationActivity.isActiveSos }
        screen.pause().stop().destroy()

        // P3: the sharing service is started and posts the location a minute later (the wall
        // clock's minute if the waits could not be put on the device's clock).
        AppTestSupport.followService(ShareLiveLocationService::class.java)
        idleUntil(90_000) {
            clock(61)
            ShadowLog.getLogsForTag("Live: ").any { it.msg == "200" }
        }
    }
}
