/*
 * Drives the signed-in app through one USR's detail screens under Robolectric. It opens the
 * request details and checks their fields, then goes back and opens the location details to check
 * their fields and the small map's marker text. Last it taps the small map to reach the full map.
 * Each step waits with idleUntil for the text or the navigation destination to settle before
 * asserting. The back press matters: it returns to scheduleDetailFragment, where the
 * location-details row is found.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.view.View
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A USR's request details, its location details, and the location on the full map. */
@RunWith(RobolectricTestRunner::class)
class RequestAndLocationJobsTest {

    /**
     * JUnit creates a fresh test instance for each test method, so this rule wraps every test with
     * its own backend and device setup.
     */
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Test
    fun requestAndLocationDetailsAreShown() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")

        // The request details.
        home.findViewById<View>(R.id.cl_usr_details_req_details).performClick()
        idleUntil { "Harborline Logistics" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("Executive Protection", "North America East", "New York",
            "Helen Ashby", "(UTC-05:00) Eastern Time (US & Canada)", "Priya Natarajan",
            "Close protection for the client's chief executive during the quarterly board visit, including transfers between the terminal, head office and hotel.")))
        // Returning to scheduleDetailFragment first is what puts the location-details row back on
        // screen for the next click.
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailFragment }

        // The details and a marker on the small map at the location.
        home.findViewById<View>(R.id.cl_usr_details_loc_details).performClick()
        idleUntil { "R. Castellanos" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("17 State Street, New York, NY 10004", "40.7033, -74.014", "2.0", "km",
            "Female", "Spanish", "02 Jun 1971", "Head office, 12th floor; vehicles wait at the Pearl Street entrance.")))
        // The marker text shows the coordinate to five decimals (40.7033 becomes 40.70330), while
        // the detail fields show it as stored. That is why both forms are checked, and this one is
        // matched by prefix.
        assertTrue(texts(home).any { it.startsWith("40.70330, -74.01400") })

        // A tap on the small map opens the full map centred there, with the address.
        home.findViewById<View>(R.id.clickableView).performClick()
        idleUntil { nav.currentDestination?.id == R.id.locationDetailMapFragment }
        // Navigation and the camera text are awaited separately, so the test does not assert
        // before the full map has centred at zoom 16.
        idleUntil { texts(home).any { it.startsWith("40.70330, -74.01400 · zoom 16") } }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvCompleteAddress).visibility)
        assertTrue("17 State Street, New York, NY 10004" in texts(home))
    }
}
