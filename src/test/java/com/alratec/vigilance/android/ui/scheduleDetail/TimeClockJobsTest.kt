/*
 * Runs one agent's full time-clock session on a USR, checking both the screens and the records the
 * backend receives. The steps must stay in order because each leaves state the next one needs.
 * Accepting the SOP comes before the time clock opens the entries. Clocking in creates the open
 * entry that the reminder, the location posts, the note and the clock-out all refer to. Dialogs
 * are reached as the latest one shown, so each lookup must come right after the click that opens
 * it.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.app
import com.alratec.vigilance.android.testing.AppTestSupport.deviceAt
import com.alratec.vigilance.android.testing.AppTestSupport.idleFor
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.pickDate
import com.alratec.vigilance.android.testing.AppTestSupport.pickTime
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * A USR with an SOP is opened, the SOP read and accepted, the agent
 * clocks in at a chosen time (a future one is refused, the time is rounded), the shift-end reminder
 * is set, the location is posted while clocked in, the USR shows the running entry, a note is added
 * and seen among the entries, and the agent clocks out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class TimeClockJobsTest {
    // The device keeps the backend's time zone, so "today" is the same day for both.
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice(timeZone = "UTC")

    @Before
    fun setUp() {
        // Makes canScheduleExactAlarms report true before any step, since the shift-end reminder
        // checked below has to be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Returns whichever dialog was shown last, so it must be called after the click that opens the
     * wanted dialog.
     */
    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun sopClockInNoteAndClockOut() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")

        // The USR's header, no open entry yet
        idleUntil { "Executive Protection" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("USR-24031", "In Progress")))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvOngoingTime).visibility)

        // The time clock asks for the SOP first; accepting needs the end read and the box ticked
        home.findViewById<View>(R.id.cl_usr_details_time_clock).performClick()
        // The latest dialog can be null or an older one until the SOP is up, hence the null-safe
        // lookup of its pdfContainer.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.pdfContainer) != null }
        val sop = latest()
        assertEquals(1, sop.findViewById<android.view.ViewGroup>(R.id.pdfContainer).childCount)
        // The accept area stays hidden until the reader has reached the end of the SOP.
        assertEquals(View.GONE, sop.findViewById<View>(R.id.acceptLayout).visibility)
        val scroll = sop.findViewById<ScrollView>(R.id.scrollView)
        // Scrolls by the full height of the content so the bottom is reached.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // Calls the hidden dispatchOnScrollChanged so that the view-tree scroll listeners run
        // after this programmatic scroll.
        ReflectionHelpers.callInstanceMethod<Any>(scroll.viewTreeObserver, "dispatchOnScrollChanged")
        assertEquals(View.VISIBLE, sop.findViewById<View>(R.id.acceptLayout).visibility)
        assertFalse(sop.findViewById<View>(R.id.acceptButton).isEnabled)
        sop.findViewById<View>(R.id.checkBox).performClick()
        assertTrue(sop.findViewById<View>(R.id.acceptButton).isEnabled)
        sop.findViewById<View>(R.id.acceptButton).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "T&C accepted successfully!" }
        // The stored assignment must carry sopSigned true, proving the acceptance was saved and
        // not only shown.
        assertTrue(backend.records("assignments").contains("\"sopSigned\":true"))

        // The time entries of the USR with their total
        home.findViewById<View>(R.id.cl_usr_details_time_clock).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockIn }
        idleUntil { home.findViewById<TextView>(R.id.scheduleTime).text == "16.50" }
        // Sets the device location before clocking in. The posted latitude and the clock-out
        // coordinates checked later are these values.
        deviceAt(40.7041, -74.0127)

        // A chosen clock-in time; one later than now is refused, the saved one is rounded to 15 min
        home.findViewById<View>(R.id.clock_btn).performClick()
        val choice = latest()
        choice.findViewById<View>(R.id.setDate).performClick()
        // After setDate is chosen, continue opens a second dialog, which is fetched fresh with
        // latest().
        choice.findViewById<View>(R.id.continueBtn).performClick()
        val dateTime = latest()
        val today = LocalDate.now()
        pickDate(dateTime.findViewById(R.id.startDateET), today)
        // 23:59 today is later than now on every run except during that last minute, so it is
        // refused.
        pickTime(dateTime.findViewById(R.id.startTimeET), 23, 59)
        dateTime.findViewById<View>(R.id.okBtn).performClick()
        assertEquals("Invalid Time", dateTime.findViewById<TextView>(R.id.startTimeET).error)
        assertEquals(home.getString(R.string.clockin_early), ShadowToast.getTextOfLatestToast())
        val yesterday = today.minusDays(1)
        pickDate(dateTime.findViewById(R.id.startDateET), yesterday)
        // Yesterday at 10:52 lies in the past. Rounded to the 15-minute mark it becomes 11:00, as
        // the checks below expect.
        pickTime(dateTime.findViewById(R.id.startTimeET), 10, 52)
        dateTime.findViewById<View>(R.id.okBtn).performClick()

        // The open entry, clocked in at the rounded time
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockOut }
        idleUntil { "Last Clocked In at 11:00 AM" in texts(home) }
        // The record holds yesterday's date with T11:00:00, so the rounding happened before saving
        // and not only on screen.
        assertTrue(backend.records("timeEntries").contains("\"clockInTime\":\"${yesterday}T11:00:00\""))

        // The reminder is set 15 minutes before the USR ends, and tells to clock out
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The USR ends at 19:00 five days from today, in the device zone, which the rule sets to
        // UTC.
        val end = LocalDateTime.of(today.plusDays(5), java.time.LocalTime.of(19, 0)).atZone(ZoneId.systemDefault())
        // 15 * 60_000 is 15 minutes in milliseconds, so the trigger falls at 18:45 that day.
        assertEquals(end.toInstant().toEpochMilli() - 15 * 60_000, alarm.triggerAtTime)
        // Sending the alarm's PendingIntent runs what the alarm would run, and the short idle lets
        // the notification be posted.
        alarm.operation!!.send()
        idleFor(200)
        // single fails when channel 0 has no notification or more than one, so exactly one
        // reminder was posted.
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "0" }
        assertEquals("Reminder: Your shift ends in 15 minutes.", shadowOf(reminder).contentTitle)
        assertEquals("Don't forget to clock out from USR-24031.", shadowOf(reminder).contentText)

        // While clocked in the device location is posted
        idleUntil(15_000) { backend.records("agents").contains("\"latitude\":40.7041") }

        // Back on the USR the open entry's time runs, and the time clock leads to clocking out
        nav.popBackStack(R.id.scheduleDetailFragment, false)
        idleUntil { home.findViewById<View>(R.id.tvOngoingTime).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.cl_usr_details_time_clock).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockOut }
        idleUntil { "Last Clocked In at 11:00 AM" in texts(home) }

        // A note on the open entry; an empty description is refused
        home.findViewById<View>(R.id.add_notes_btn).performClick()
        val note = latest()
        pickTime(note.findViewById(R.id.startTimeET), 11, 30)
        note.findViewById<View>(R.id.continueBtn).performClick()
        // Picking a time alone is not enough; an empty description sets this error on the field.
        assertEquals("Please enter description", note.findViewById<EditText>(R.id.descriptionEditText).error)
        note.findViewById<EditText>(R.id.descriptionEditText).setText("Principal arrived at the terminal")
        note.findViewById<View>(R.id.continueBtn).performClick()
        // The note is stored with yesterday's date and the picked 11:30, the day of the open
        // entry.
        idleUntil { backend.records("notes").contains("\"notes\":\"Principal arrived at the terminal\",\"noteDate\":\"${yesterday}T11:30:00\"") }
        idleUntil { home.getString(R.string.note_saved) in AppTestSupport.dialogTexts() }

        // The entries and their notes, from the open entry
        home.findViewById<View>(R.id.view_notes_btn).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockIn }
        // Entry rows show their day in the same dd MMM yyyy form, which is how the row is found
        // and tapped.
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.getDefault()).format(yesterday)
        val entries = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.scheduleTimeRecyclerView)
        idleUntil { day in texts(entries) }
        // Tapping the day's row is what brings the note's text into the list.
        tap(entries, day)
        idleUntil { "Principal arrived at the terminal" in texts(entries) }
        // Back returns to the open entry, which must still show the rounded clock-in.
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockOut }
        idleUntil { "Last Clocked In at 11:00 AM" in texts(home) }

        // Clocking out now closes the entry and returns to the entries
        home.findViewById<View>(R.id.clock_btn).performClick()
        val clockOut = latest()
        clockOut.findViewById<EditText>(R.id.descriptionEditText).setText("Relieved by the night team")
        clockOut.findViewById<View>(R.id.continueBtn).performClick()
        // A confirmation follows the description dialog, and yes commits the clock-out.
        latest().findViewById<View>(R.id.yesBtn).performClick()
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailsClockIn }
        idleUntil { backend.records("timeEntries").contains("\"notes\":\"Relieved by the night team\"") }
        // No time entry is left with a null clockOutTime, so the open entry was closed.
        assertFalse(backend.records("timeEntries").contains("\"clockOutTime\":null"))
        // the spot of the clock-out is the location last posted
        assertTrue(backend.records("timeEntries").contains("\"clockOutLatitude\":40.7041,\"clockOutLongitude\":-74.0127"))
    }
}
