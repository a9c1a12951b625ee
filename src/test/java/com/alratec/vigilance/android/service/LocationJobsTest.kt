/*
 * Runs LocationService and the main screen's once-a-minute post of the device's location. The
 * service is followed through its lifecycle; its fixes come from the shadow LocationManager and
 * are published through BottomNavigationActivity.locationData. After a minute of device clock
 * following a fresh start, the main screen stores the posted fix in preferences.
 * AppManager.serviceStarted is shared static state: setUp resets it, and the test reads it to tell
 * whether the service is running.
 */
package com.alratec.vigilance.android.service

import android.app.Notification
import android.app.Service
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.fix
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.moveClock
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Foreground location tracking, and the location and telemetry the app posts every minute. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    /**
     * JUnit applies this rule around every test; the annotation sits on the getter because JUnit
     * needs a public rule member.
     */
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        // A new process: no location yet, no tracking service running.
        BottomNavigationActivity._locationData = MutableLiveData()
        // A static flag that would otherwise carry over from an earlier test in the same JVM.
        AppManager.serviceStarted = false
    }

    /**
     * Fetched on every access, so it always comes from the current test's application.
     */
    private val locationManager get() = AppTestSupport.app.getSystemService(LocationManager::class.java)

    /**
     * The stored location under its enum key; null until a post succeeds.
     */
    private fun storedLocation() = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOCATIONDATA.toString())

    @Test
    fun locationIsTrackedInTheForegroundAndPostedEveryMinute() {
        // Without a fix (0,0) the minute's post is skipped and nothing is stored.
        AppTestSupport.signIn()
        // Moves the device clock past the one-minute mark so the periodic post falls due.
        moveClock(61)
        AppTestSupport.idleFor(500)
        // Null shows that nothing was stored while no fix existed.
        assertNull(storedLocation())

        // The tracking service runs in the foreground and publishes the device's fixes.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(40.7033, -74.0140))
        // Runs the service through start so it goes into the foreground.
        val service = AppTestSupport.followService(LocationService::class.java)
        assertTrue(AppManager.serviceStarted)
        val notice = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Your location data is being used by Northwind Lookout", notice.extras.getString(Notification.EXTRA_TITLE))
        // The last known fix is published as soon as the service starts, before any new update
        // arrives.
        assertEquals(40.7033, BottomNavigationActivity.locationData.value!!.latitude, 1e-6)
        shadowOf(locationManager).simulateLocation(fix(40.7061, -74.0087))
        // Exact equality works because the same double is passed through unchanged.
        idleUntil { BottomNavigationActivity.locationData.value!!.latitude == 40.7061 }

        // On the next start, a minute after the profile loads, the fix is posted and stored as "lat,lng".
        AppTestSupport.launch(SplashActivity::class.java)
        // Follows the splash screen's launch to the main screen, where the minute timer starts
        // after the profile loads.
        AppTestSupport.followTo(BottomNavigationActivity::class.java)
        idleUntil {
            // Moves the clock on every poll until the post has happened and the value is stored.
            moveClock(61)
            storedLocation() != null
        }
        // Stored as latitude and longitude joined by a comma, taken from the latest fix.
        assertEquals("40.7061,-74.0087", storedLocation())

        // Stopping the service stops the updates.
        service.destroy()
        // Destroying the service clears the flag.
        assertFalse(AppManager.serviceStarted)
        shadowOf(locationManager).simulateLocation(fix(40.7128, -74.0060))
        AppTestSupport.idleFor(300)
        // The fix sent after the service stopped never reached the published value.
        assertEquals(40.7061, BottomNavigationActivity.locationData.value!!.latitude, 1e-6)

        // The system restarts the sticky service with no intent, and tracking starts again.
        val restarted = Robolectric.buildService(LocationService::class.java).create()
        (restarted.get() as Service).onStartCommand(null, Service.START_FLAG_RETRY, 1)
        // Starting with a null intent and a retry flag still sets the flag, so a restart by the
        // system resumes tracking.
        assertTrue(AppManager.serviceStarted)
        restarted.destroy()
    }
}
