/*
 * Exercises the main screen after a real sign-in: the drawer header and version label, the
 * location service start, SOS navigation, back handling across two drawers, logout and what the
 * destroyed screen cleans up. It also covers the once-only privacy disclaimer for a vendor account
 * and the permission prompts and reactions to device location. setUp gives each test a fresh
 * backend from the seed, resets the serviceStarted flag kept on AppManager, and pauses the
 * choreographer. tearDown stops the backend. The helpers read queues that the shadow application
 * keeps, and reading them consumes what they return.
 */
package com.alratec.vigilance.android.signin

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.service.LocationService
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.prefs
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.alratec.vigilance.android.utils.GPSCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The main screen's shell, from sign-in to logout. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * Re-read on every use, since Robolectric gives each test its own application.
     */
    private val app get() = AppTestSupport.app

    @Before
    fun setUp() {
        // As in a new process: the location service has not been started.
        AppManager.serviceStarted = false
        AppTestSupport.startBackend()
        // Frames follow the clock, as on a device: the SOS screen's pulse does not run its countdown down.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = AppTestSupport.stopBackend()

    /**
     * Drains the started-service queue, so a later call sees only services started since; the
     * permissions test relies on this to prove a fresh start.
     */
    private fun startedServices(): List<String> =
        generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toList()

    /**
     * Returns null when no dialog exists or the latest one was dismissed, so stale dialogs are
     * never returned.
     */
    private fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun pressBack(activity: BottomNavigationActivity) {
        // Both key halves are sent because the activity acts on back only once the up event
        // completes the press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Draws frames afterwards so that a drawer closing animation finishes before the caller
        // asserts.
        frames(activity)
    }

    /** Lets animations run for half a second, drawing frames as the display would. */
    private fun frames(activity: BottomNavigationActivity) {
        // Ten passes of 50 ms on the looper clock make the half second; each pass draws the whole
        // decor view so that view animations advance with the clock while the choreographer is
        // paused.
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(10) {
            AppTestSupport.idleFor(50)
            root.draw(canvas)
        }
    }

    @Test
    fun shellShowsTheAgentOpensSosAndLogsOut() {
        AppTestSupport.prepareDevice()
        val controller = AppTestSupport.signInController()
        val main = controller.get()
        val drawer = main.findViewById<DrawerLayout>(R.id.activity_bottom_navigation)
        // The header name and the version come from the profile loaded at sign-in and from the
        // build.
        assertEquals("Dana Whitfield", main.leftHeaderView!!.findViewById<TextView>(R.id.txt_user_name).text.toString())
        assertEquals("Version: 1.0.66", main.findViewById<TextView>(R.id.txt_version).text.toString())
        // On the home destination the filter drawer on the end side stays locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END))
        assertTrue(LocationService::class.java.name in startedServices())

        // The profile and the home list loaded: the SOS button opens the SOS screen.
        AppTestSupport.idleUntil { AppTestSupport.texts(main).any { it.startsWith("USR-") } }
        AppTestSupport.idleFor(1_000)
        main.findViewById<View>(R.id.iv_sos_alert).performClick()
        AppTestSupport.idleFor(500)
        assertEquals(R.id.SOSFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        pressBack(main)
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)

        // Drawers: the toolbar's button opens the menu, the filter drawer opens for the screens
        // that use it, and back closes the filter drawer first, then the menu.
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        frames(main)
        // toggleRightNav opens the filter drawer, which the home lock would otherwise keep shut.
        main.toggleRightNav()
        frames(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START) && drawer.isDrawerOpen(GravityCompat.END))
        // The first back closes only the end drawer, the second closes the start drawer, and
        // neither finishes the activity.
        pressBack(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START) && !drawer.isDrawerOpen(GravityCompat.END))
        pressBack(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        // Logout: confirmed, signed out of the sign-in service and the backend, session cleared.
        drawer.openDrawer(GravityCompat.START)
        main.findViewById<View>(R.id.txt_logout).performClick()
        // Logout asks first; the dialog shown last must still be showing.
        val confirm = showingDialog()!!
        confirm.findViewById<View>(R.id.btn_ok).performClick()
        // Skips any other starts and waits until the splash is started again.
        AppTestSupport.startedActivity(SplashActivity::class.java)
        assertTrue(main.isFinishing)
        assertNull(prefs.getString("ACCESSTOKEN", null))
        assertNull(prefs.getString("LOGIN_ID", null))

        // The platform destroys the finished screen: the location receiver goes, the cache is
        // emptied.
        val cached = File(main.cacheDir, "attachment.jpg").apply { writeText("x") }
        // The controller plays the platform's part; destroy is where the GPSCheck receiver is
        // unregistered and the cache is cleared.
        controller.pause().stop().destroy()
        assertFalse(cached.exists())
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is GPSCheck })

        // The next start asks for a sign-in again; no account is left to sign in silently.
        AppTestSupport.launch(SplashActivity::class.java)
        AppTestSupport.followTo(LoginActivity::class.java)
        AppTestSupport.idleFor(1_000)
        // Drains every start left in the queue; none may be the main screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == BottomNavigationActivity::class.java.name })
    }

    @Test
    fun vendorAcceptsThePrivacyDisclaimerOnce() {
        AppTestSupport.prepareDevice()
        // This vendor account is the one for which the backend seed makes the disclaimer appear.
        AppTestSupport.signIn("sam.okafor@vendor.example")
        AppTestSupport.idleUntil { showingDialog()?.findViewById<View>(R.id.continueDisclaimerBtn) != null }
        val dialog = showingDialog()!!
        val accept = dialog.findViewById<View>(R.id.continueDisclaimerBtn)
        val tick = dialog.findViewById<CheckBox>(R.id.checkBox)
        assertTrue(dialog.findViewById<TextView>(R.id.textDescriptionDisclaimerData).text.startsWith("Location and privacy notice"))
        // The accept button follows the checkbox both ways: disabled, enabled, disabled again,
        // then enabled before the tap.
        assertFalse(accept.isEnabled)
        tick.performClick()
        assertTrue(accept.isEnabled)
        tick.performClick()
        assertFalse(accept.isEnabled)
        tick.performClick()
        accept.performClick()
        assertFalse(dialog.isShowing)

        // Accepted once: the next start of the main screen asks no more.
        AppTestSupport.idleFor(1_000)
        AppTestSupport.launch(SplashActivity::class.java)
        val main = AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)
        AppTestSupport.idleUntil { AppTestSupport.texts(main).any { it.startsWith("USR-") } }
        AppTestSupport.idleFor(1_000)
        assertNull(showingDialog()?.findViewById<View>(R.id.continueDisclaimerBtn))
    }

    @Test
    fun permissionsAreAskedForAndDeviceLocationIsWatched() {
        // An explicit empty array overrides the DEFAULT_PERMISSIONS default, so the device starts
        // with no permission granted.
        AppTestSupport.prepareDevice(*emptyArray())
        val controller = AppTestSupport.signInController()
        val main = controller.get()

        // First run: the explanation, then the system prompt for phone and location.
        assertTrue(showingDialog()!!.findViewById<View>(R.id.btn_enable) != null)
        showingDialog()!!.findViewById<View>(R.id.btn_enable).performClick()
        // The request the activity made after the explanation; it must ask for exactly phone state
        // and fine location.
        val first = shadowOf(main).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION), first.requestedPermissions.toSet())
        shadowOf(app).grantPermissions(*first.requestedPermissions)
        // IntArray of zeros reports every permission as granted, since PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, IntArray(first.requestedPermissions.size))

        // Then background location: declined, the reason stays on screen until it is granted.
        showingDialog()!!.findViewById<View>(R.id.cancelBtn).performClick()
        AppTestSupport.idleFor(500)
        assertTrue(main.getString(R.string.background_location_snack) in AppTestSupport.texts(main))
        // Drains earlier starts, so the check below sees only a service started after the resume.
        startedServices()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Pausing and resuming makes the activity check permissions again, now with background
        // location granted.
        controller.pause().resume()
        AppTestSupport.idleFor(500)
        assertFalse(main.getString(R.string.background_location_snack) in AppTestSupport.texts(main))
        assertTrue(LocationService::class.java.name in startedServices())
        assertEquals("1.0.66", prefs.getString("APPVERSION", null))

        // Device location off: the app says so; back on: location tracking starts again.
        val locationManager = app.getSystemService(LocationManager::class.java)
        // Turning location off triggers the location-off dialog; cancelling it leaves the
        // in-screen notice, which must go away once location is back on.
        shadowOf(locationManager).setLocationEnabled(false)
        AppTestSupport.idleFor(500)
        assertTrue(main.getString(R.string.gps_turnedoff_title) in AppTestSupport.dialogTexts())
        showingDialog()!!.findViewById<View>(R.id.btn_cancel).performClick()
        AppTestSupport.idleFor(500)
        assertTrue("Location turned off. It's needed for core functionality" in AppTestSupport.texts(main))
        shadowOf(locationManager).setLocationEnabled(true)
        AppTestSupport.idleFor(500)
        assertFalse("Location turned off. It's needed for core functionality" in AppTestSupport.texts(main))
        assertTrue(LocationService::class.java.name in startedServices())
    }
}
