/*
 * Walks one USR's detail screen under Robolectric: every tile and quick action must reach its
 * destination and come back, then the draft hours and expenses are reviewed and submitted. leadsTo
 * carries out each navigation round trip and always ends on scheduleDetailFragment, so each tap
 * starts from the same screen. After submission the BackendAndDevice rule's records must hold the
 * time entry and the expense. A second visit to the submit screen must then show 0.0 hours and
 * refuse to submit.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.dialogTexts
import com.alratec.vigilance.android.testing.AppTestSupport.idleFor
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Every tile and quick action of the USR leads to its screen; the draft time
 * and expenses are reviewed, an expense opened, and all of it submitted, after which there is
 * nothing left to submit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class UsrDetailJobsTest {
    // The device keeps the backend's time zone, so "today" is the same day for both.
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice(timeZone = "UTC")

    /** Taps [view] and expects [destination]; then goes back to the USR. */
    private fun leadsTo(home: BottomNavigationActivity, nav: NavController, view: View, destination: Int) {
        view.performClick()
        // Waits for the destination, then gives that screen 300 ms before it is left.
        idleUntil { nav.currentDestination?.id == destination }
        idleFor(300)
        // Pops everything above the USR detail screen but keeps that screen, since the second
        // argument is false, so however many screens the tap opened are undone.
        nav.popBackStack(R.id.scheduleDetailFragment, false)
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailFragment }
    }

    @Test
    fun tilesQuickActionsAndSubmit() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")
        idleUntil { "Executive Protection" in texts(home) }

        // The tiles
        val tiles = mapOf(
            R.id.cl_usr_details_req_details to R.id.requestDetailsFragment,
            R.id.cl_usr_details_loc_details to R.id.locationDetailsFragment,
            R.id.cl_usr_details_expenses to R.id.expensesFragment,
            R.id.cl_usr_details_live_video to R.id.navigation_livestream,
            R.id.cl_usr_details_submit_report to R.id.incidentReportFragment,
            R.id.cl_usr_details_view_map to R.id.agentViewMapFragment,
            R.id.cl_usr_details_documents to R.id.documentsFragment,
        )
        // mapOf keeps insertion order, so the tiles are tapped in the order listed, each as a full
        // round trip.
        for ((tile, destination) in tiles) leadsTo(home, nav, home.findViewById(tile), destination)

        // The quick-actions sheet
        for ((action, destination) in mapOf(
            R.id.bottomSheetIncidentReports to R.id.incidentReportFragment,
            R.id.bottomSheetViewMap to R.id.agentViewMapFragment,
            R.id.bottomSheetUsrDocuments to R.id.documentsFragment,
        )) {
            // The quick-actions sheet is opened afresh for every action, since the previous action
            // navigated away from it.
            home.findViewById<View>(R.id.fb_usr_details).performClick()
            // The sheet is a dialog, and its action view must be shown before it is tapped.
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(action)?.isShown == true }
            leadsTo(home, nav, ShadowDialog.getLatestDialog().findViewById(action), destination)
        }

        // SOS from the USR
        idleUntil { BottomNavigationActivity.activeSosFlag }
        // SOS is tapped only once the activity's static activeSosFlag is set.
        leadsTo(home, nav, home.findViewById(R.id.tv_usr_details_sos), R.id.SOSFragment)

        // The draft hours and expenses of the USR
        idleFor(500)
        home.findViewById<View>(R.id.btn_usr_details_submit).performClick()
        idleUntil { nav.currentDestination?.id == R.id.submitTimeExpensesFragment }
        // The draft total on the submit screen; the expenses list is read once it is there.
        idleUntil { home.findViewById<TextView>(R.id.textView34).text == "16.5" }
        val expenses = texts(home.findViewById(R.id.rvExpensesDetails))
        // The list texts are the failure message, so a missing amount shows what was listed
        // instead.
        assertTrue(expenses.toString(), expenses.containsAll(listOf("Meals", "$ 24.50", "Mileage", "$ 26.80")))

        // An expense opens
        tap(home.findViewById(R.id.rvExpensesDetails), "Meals")
        // Tapping an expense opens it on its own screen.
        idleUntil { nav.currentDestination?.id == R.id.viewExpenseFragment }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.submitTimeExpensesFragment }
        // The total is awaited again after Back, before the submit button is used.
        idleUntil { home.findViewById<TextView>(R.id.textView34).text == "16.5" }

        // Submitted after confirming; the screen closes
        home.findViewById<View>(R.id.appCompatButton2).performClick()
        // Submit asks first, and the dialog's texts must include the time_expenses_text string.
        assertTrue(home.getString(R.string.time_expenses_text) in dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailFragment }
        // The asserts match a fixed prefix of the stored JSON, so they depend on the key order;
        // the clock-in time and the expense date after it are left open.
        assertTrue(backend.records("timeEntries").contains("\"usrAgentTimeEntryId\":9002,\"agentId\":101,\"usrCode\":\"USR-24031\",\"usrAssignmentDetailId\":5001,\"usrAgentAssignmentDetailId\":7001,\"clockInTime\":"))
        // The amount is stored as the number 24.5 in USD, where the list showed $ 24.50.
        assertTrue(backend.records("expenses").contains("\"usrAgentExpensesId\":9201,\"agentId\":101,\"usrAssignmentDetailId\":5001,\"usrAgentAssignmentDetailId\":7001,\"usrCode\":\"USR-24031\",\"matterNumber\":\"USR-24031\",\"billingExpensesCode\":\"MEALS\",\"amount\":24.5,\"currencyCode\":\"USD\",\"expensesDate\":"))

        // Nothing left to submit
        idleFor(500)
        home.findViewById<View>(R.id.btn_usr_details_submit).performClick()
        idleUntil { nav.currentDestination?.id == R.id.submitTimeExpensesFragment }
        // With everything submitted, the draft total reads 0.0.
        idleUntil { home.findViewById<TextView>(R.id.textView34).text == "0.0" }
        home.findViewById<View>(R.id.appCompatButton2).performClick()
        // Submitting with nothing drafted only shows this toast.
        assertEquals("No data to submit", ShadowToast.getTextOfLatestToast())
    }
}
