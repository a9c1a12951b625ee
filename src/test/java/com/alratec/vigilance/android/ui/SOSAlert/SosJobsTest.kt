/*
 * Drives the SOS flow under Robolectric, one signed-in session per test. setUp clears the SOS and
 * connection flags that BottomNavigationActivity keeps statically, so no state carries over from
 * an earlier test, and openSos brings each test to the countdown screen. Each test then advances
 * the clock with moveClock and waits with idleUntil on the navigation destination, so every
 * assertion reads the screen it targets. One test raises an SOS and deactivates it; the other
 * cancels countdowns, online and then offline, and checks that nothing was raised.
 */
package com.alratec.vigilance.android.ui.SOSAlert

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.destination
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.moveClock
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** An SOS raised after its countdown, then deactivated with a reason; a cancelled countdown sends nothing. */
@RunWith(RobolectricTestRunner::class)
class SosJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        // These flags are static on the activity and survive from one test to the next in the same
        // process, so each test starts with no active SOS, neither load flag set, and a
        // connection.
        BottomNavigationActivity.isActiveSos = false
        BottomNavigationActivity.activeSosFlag = false
        BottomNavigationActivity.activeUsrFlag = false
        BottomNavigationActivity.hasInternet = true
        // Frames follow the clock, as on a device: the pulse animation does not run the countdown down.
        ShadowChoreographer.setPaused(true)
    }

    /** Signs in and taps the toolbar's SOS once the profile and today's USR have loaded. */
    private fun openSos(): BottomNavigationActivity {
        val home = AppTestSupport.signIn()
        // setUp cleared both flags, so this wait holds until this test's own loads have set them;
        // without the reset, an earlier test's true values would let the tap through too early.
        idleUntil { BottomNavigationActivity.activeSosFlag && BottomNavigationActivity.activeUsrFlag }
        home.findViewById<View>(R.id.iv_sos_alert).performClick()
        idleUntil { destination(home) == R.id.SOSFragment }
        return home
    }

    @Test
    fun sosIsRaisedAfterItsCountdownThenDeactivated() {
        val home = openSos()

        // The countdown runs, then the SOS goes out and the deactivate screen shows when it was raised.
        moveClock(2)
        // The seconds are read 2 seconds in and must lie in 1..4, a range rather than one value.
        // The text is passed as the failure message so a miss shows it. With 5 more seconds the
        // clock is 7 seconds in, past the countdown's end.
        val left = home.findViewById<TextView>(R.id.tvSecondsCount).text.toString()
        assertTrue(left, left.toInt() in 1..4)
        moveClock(5)
        idleUntil { destination(home) == R.id.DeactivateSOSFragment }
        assertTrue(BottomNavigationActivity.isActiveSos)
        val raised = home.findViewById<TextView>(R.id.tv_date).text.toString()
        // The raised time must be real text, neither blank nor the data_unavailable fallback.
        assertTrue(raised, raised.isNotBlank() && raised != home.getString(R.string.data_unavailable))

        // Deactivate with a reason and a note; the SOS is off and the app goes back.
        home.findViewById<View>(R.id.btn_deactivatealarm).performClick()
        // The latest dialog is the one btn_deactivatealarm just opened; the reason and note are
        // entered in it before btnDeactivate.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rb2).performClick()
        dialog.findViewById<EditText>(R.id.et_desc).setText("Client reached the hotel safely")
        dialog.findViewById<View>(R.id.btnDeactivate).performClick()
        idleUntil { destination(home) == R.id.navigation_home }
        // Deactivating both returns to navigation_home and clears isActiveSos, and the next tap
        // depends on that cleared flag.
        assertFalse(BottomNavigationActivity.isActiveSos)

        // The next tap on SOS starts a new countdown rather than offering to deactivate.
        home.findViewById<View>(R.id.iv_sos_alert).performClick()
        // Landing on SOSFragment, not DeactivateSOSFragment, shows that the tap read the cleared
        // state.
        idleUntil { destination(home) == R.id.SOSFragment }
    }

    @Test
    fun cancelledCountdownSendsNoSos() {
        val home = openSos()
        // Cancelled 3 seconds in, so the countdown has not yet ended.
        moveClock(3)
        home.findViewById<View>(R.id.btn_cancel).performClick()
        idleUntil { destination(home) == R.id.navigation_home }

        // Well past the end of the countdown: nothing was raised and the app stays where it is.
        moveClock(6)
        AppTestSupport.idleFor(1000)
        assertEquals(R.id.navigation_home, destination(home))
        assertFalse(BottomNavigationActivity.isActiveSos)
        // A failed or partial send could leave data_unavailable on screen, so no visible text may
        // equal it.
        assertTrue(texts(home).none { it == home.getString(R.string.data_unavailable) })

        // Offline, the ended countdown sends nothing, and leaving before its return home is safe.
        home.findViewById<View>(R.id.iv_sos_alert).performClick()
        idleUntil { destination(home) == R.id.SOSFragment }
        // The connection is dropped only after the SOS screen is open, so only the step that sends
        // sees no connection.
        BottomNavigationActivity.hasInternet = false
        var crash: Throwable? = null
        // The handler records any exception that escapes onto the test thread while the offline
        // countdown ends and the app leaves, so assertNull can check that none did.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        // 7 seconds runs the offline countdown past its end before cancel is tapped; the further 3
        // seconds and the idle give time for work scheduled after the return home.
        moveClock(7)
        home.findViewById<View>(R.id.btn_cancel).performClick()
        idleUntil { destination(home) == R.id.navigation_home }
        moveClock(3)
        AppTestSupport.idleFor(500)
        // The handler is removed before the asserts so it does not outlive this test.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(crash)
        assertEquals(R.id.navigation_home, destination(home))
        assertFalse(BottomNavigationActivity.isActiveSos)
    }
}
