/*
 * Drives the signed-in app through one USR's draft time entries under Robolectric, with the
 * BackendAndDevice rule holding the server data that the asserts search as JSON text. The test
 * reaches the entry list from the clocked-hours tile of the submit screen and narrows it to
 * yesterday through filterOn. It then edits, deletes and adds notes on that day's entry, opens the
 * entry's clock-in map, and deletes the entry. Each step relies on the state the one before left,
 * so the order cannot change: the entry must be expanded before its notes are found, and the final
 * total only holds once the entry is gone.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleFor
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.pickDate
import com.alratec.vigilance.android.testing.AppTestSupport.pickTime
import com.alratec.vigilance.android.testing.AppTestSupport.row
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The draft time entries opened from the submit screen, filtered by date, an
 * entry expanded with its notes, a note edited, one deleted and one added, the clock-in spot shown,
 * and an entry deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class TimeEntryJobsTest {
    // The device keeps the backend's time zone, so "today" is the same day for both.
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice(timeZone = "UTC")

    /**
     * Rows are found by their date text, so this must render the day exactly as the list does:
     * two-digit day, short month, four-digit year. The regex in filterOn waits for that same
     * shape.
     */
    private val ui = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
    /**
     * Taken in UTC, the zone the rule gives the device, so it is the same calendar day that the
     * app and the backend call yesterday.
     */
    private val yesterday = LocalDate.now(java.time.ZoneOffset.UTC).minusDays(1)

    /**
     * Looked up on every call instead of kept, so after leaving the screen and coming back the
     * current list is searched.
     */
    private fun entries(home: BottomNavigationActivity) = home.findViewById<RecyclerView>(R.id.scheduleTimeRecyclerView)

    /** The filter drawer of the entries, on one day. */
    private fun filterOn(home: BottomNavigationActivity, day: LocalDate) {
        // Opens the filter drawer; both date fields are set to the one day before Search is
        // pressed.
        home.findViewById<ViewGroup>(R.id.nav_host_fragment).findViewById<View>(R.id.iv_filter).performClick()
        // The drawer's header view must exist once the filter is opened; otherwise the !! fails
        // the test with a NullPointerException.
        val drawer = home.rightHeaderView!!
        pickDate(drawer.findViewById(R.id.et_filter_start_date), day)
        pickDate(drawer.findViewById(R.id.et_filter_end_date), day)
        home.findViewById<View>(R.id.tv_search).performClick()
        // Waits until the list shows a dated row and no row of the day before, so the asserts run
        // on the filtered result and not on the list shown before the search.
        idleUntil { texts(entries(home)).any { it.matches(Regex("\\d\\d \\w+ \\d{4}")) } && ui.format(day.minusDays(1)) !in texts(entries(home)) }
        // The range label joins start and end with " - ", and both are the same day here.
        assertEquals("${ui.format(day)} - ${ui.format(day)}", home.findViewById<TextView>(R.id.scheduleDaterange).text.toString())
    }

    @Test
    fun draftEntriesNotesAndDelete() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")
        idleUntil { "Executive Protection" in texts(home) }
        idleFor(500)
        home.findViewById<View>(R.id.btn_usr_details_submit).performClick()
        idleUntil { nav.currentDestination?.id == R.id.submitTimeExpensesFragment }

        // The draft entries and their hours
        idleUntil { home.findViewById<TextView>(R.id.textView34).text == "16.5" }
        // The clocked-hours tile opens the entry list, whose total shows the same 16.5 hours with
        // two decimals.
        home.findViewById<View>(R.id.clTotalClockedHours).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockIn }
        idleUntil { home.findViewById<TextView>(R.id.scheduleTime).text == "16.50" }
        filterOn(home, yesterday)
        // The day's entry ran from 07:00 to 15:30, which is 8.5 hours, shown as 8.50.
        assertTrue(texts(entries(home)).containsAll(listOf(ui.format(yesterday), "07:00 AM", "03:30 PM", "8.50")))

        // The entry expands and lists its notes
        tap(entries(home), ui.format(yesterday))
        // A lambda, so every use finds the row and its nested notes list as they are at that
        // moment.
        val notes = { row(entries(home), ui.format(yesterday)).findViewById<RecyclerView>(R.id.notesTimeRecyclerView) }
        // Tapping the date expands the entry; its notes load afterwards, so the test waits for
        // them.
        idleUntil { "Principal arrived at head office 07:40; no issues." in texts(notes()) }
        assertTrue("Used route B to the hotel because of roadworks on Water Street." in texts(notes()))

        // A note edited
        row(notes(), "Used route B to the hotel because of roadworks on Water Street.").findViewById<View>(R.id.editIcon).performClick()
        // The edit icon opens a dialog, taken as the latest one, and it comes filled with the
        // note's current text.
        val edit = ShadowDialog.getLatestDialog()
        assertEquals("Used route B to the hotel because of roadworks on Water Street.", edit.findViewById<EditText>(R.id.descriptionEditText).text.toString())
        edit.findViewById<EditText>(R.id.descriptionEditText).setText("Used route B because of roadworks.")
        edit.findViewById<View>(R.id.continueBtn).performClick()
        idleUntil { "Used route B because of roadworks." in texts(notes()) }
        // The backend must hold the new text under the notes key, checked as a fragment of the
        // stored JSON.
        assertTrue(backend.records("notes").contains("\"notes\":\"Used route B because of roadworks.\""))

        // A note deleted after confirming
        row(notes(), "Principal arrived at head office 07:40; no issues.").findViewById<View>(R.id.deleteIcon).performClick()
        // Deleting asks first; only Yes removes the note.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("Are you sure you want to delete the notes entry?" in texts(confirm.window!!.decorView))
        confirm.findViewById<View>(R.id.yesBtn).performClick()
        idleUntil { "Principal arrived at head office 07:40; no issues." !in texts(notes()) }
        // No part of the deleted note may remain in the backend records.
        assertFalse(backend.records("notes").contains("Principal arrived at head office"))

        // A note added to the entry, dated on its day
        row(entries(home), ui.format(yesterday)).findViewById<View>(R.id.add_notes_btn).performClick()
        // The add dialog has the entry's day already filled in as d/M/yyyy, without leading zeros,
        // so only the time is picked.
        val add = ShadowDialog.getLatestDialog()
        assertEquals(DateTimeFormatter.ofPattern("d/M/yyyy").format(yesterday), add.findViewById<TextView>(R.id.startDateET).text.toString())
        pickTime(add.findViewById(R.id.startTimeET), 9, 15)
        add.findViewById<EditText>(R.id.descriptionEditText).setText("Motorcade left on time.")
        add.findViewById<View>(R.id.continueBtn).performClick()
        idleUntil { "Motorcade left on time." in texts(notes()) }
        // With the device in UTC, the picked 9:15 reaches the server unchanged, as the entry's day
        // followed by T09:15:00, the same ISO form that LocalDate prints.
        assertTrue(backend.records("notes").contains("\"notes\":\"Motorcade left on time.\",\"noteDate\":\"${yesterday}T09:15:00\""))

        // Where the agent clocked in
        row(entries(home), ui.format(yesterday)).findViewById<View>(R.id.imageView7).performClick()
        idleUntil { nav.currentDestination?.id == R.id.locationDetailMapFragment }
        idleUntil { texts(home).any { it.startsWith("Clocked In at") } }
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockIn }

        // The entry deleted after confirming
        filterOn(home, yesterday)
        // The filter was applied again just above, and filterOn has waited for the row, so it can
        // be found here.
        row(entries(home), ui.format(yesterday)).findViewById<View>(R.id.iv_delete).performClick()
        val sure = ShadowDialog.getLatestDialog()
        assertTrue("Are you sure you want to delete the time entry?" in texts(sure.window!!.decorView))
        sure.findViewById<View>(R.id.yesBtn).performClick()
        // The entry with id 9002 has to disappear from the backend records.
        idleUntil { !backend.records("timeEntries").contains("\"usrAgentTimeEntryId\":9002") }
        // The total falls by that entry's hours: 16.50 minus 8.50 leaves 8.00.
        idleUntil { home.findViewById<TextView>(R.id.scheduleTime).text == "8.00" }
    }
}
