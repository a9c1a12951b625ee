/*
 * Exercises the schedule list in one long test. It covers the month's USRs, the today reset, and
 * pull to refresh while offline, with the backend down, and after it returns. It then filters by a
 * date range, tries a reversed range, and opens a row. Expected rows are never listed per step:
 * within() derives them from the seed's day ranges. Those ranges are written relative to today, so
 * the checks hold on any run day. Every step shares one activity, so each starts from the filter
 * and list state the one before left.
 */
package com.alratec.vigilance.android.ui.schedule

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleFor
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.pickDate
import com.alratec.vigilance.android.testing.AppTestSupport.pullDown
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The agent's USRs of the month, refresh, today, a date range, and opening a USR. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ScheduleListJobsTest {

    // The device keeps the backend's time zone, so "today" is the same day for both.
    @get:Rule
    val backend = AppTestSupport.BackendAndDevice(timeZone = "UTC")

    /**
     * Taken in UTC to match the rule's time zone; otherwise near midnight the local date could
     * differ from the backend's by a day.
     */
    private val today = LocalDate.now(java.time.ZoneOffset.UTC)
    /**
     * Uses the same pattern as the header: two-digit day, short month name, four-digit year.
     */
    private val ui = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())

    /** The seed's USRs of the signed-in agent and the days they cover. */
    private val usrs = mapOf(
        "USR-24031" to (today.minusDays(2) to today.plusDays(5)),
        "USR-24032" to (today.withDayOfMonth(1) to today.withDayOfMonth(7)),
        "USR-24034" to (today.withDayOfMonth(10) to today.withDayOfMonth(14)),
        "USR-24033" to (today.withDayOfMonth(20) to today.withDayOfMonth(22)),
    )

    /**
     * A USR counts when its days overlap the range: it starts on or before to and ends on or after
     * from. For example, the range of days 10 to 14 keeps USR-24034 (10 to 14) and drops USR-24033
     * (20 to 22). It keeps USR-24031 only if today-2 to today+5 reaches into those days.
     */
    private fun within(from: LocalDate, to: LocalDate) =
        usrs.filter { (_, d) -> !d.first.isAfter(to) && !d.second.isBefore(from) }.keys

    /**
     * Only texts starting with USR- are compared, so dates and statuses in the rows are ignored;
     * as a set, order and repeats do not matter.
     */
    private fun shown(home: BottomNavigationActivity) = texts(home.findViewById(R.id.rclrView_list_schedule))
        .filter { it.startsWith("USR-") }.toSet()

    @Test
    fun listRefreshTodayRangeAndOpen() {
        val home = AppTestSupport.signIn()
        val monthStart = today.withDayOfMonth(1)
        val monthEnd = today.withDayOfMonth(today.lengthOfMonth())

        // The month's USRs, newest code first, with the range in the header
        idleUntil { shown(home).isNotEmpty() }
        // Every seeded USR whose days touch the current month is expected. This includes USR-24031
        // even when its span runs into the next or previous month.
        assertEquals(within(monthStart, monthEnd), shown(home))
        assertEquals("${ui.format(monthStart)} - ${ui.format(monthEnd)}",
            home.findViewById<TextView>(R.id.txt_total_schedule).text.toString())

        // Today only
        home.findViewById<View>(R.id.iv_schedule_reset_calendar).performClick()
        // The header and the list are awaited together because the header can change before the
        // reload finishes.
        idleUntil { home.findViewById<TextView>(R.id.txt_total_schedule).text == "Today" && shown(home) == within(today, today) }

        // Pull to refresh loads again: offline it only says so; with the backend away the
        // list gives way to the error, and once it is back the USRs return
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_schedule)
        AppTestSupport.setNetwork(false)
        // A short idle lets the app observe the network change before the pull.
        idleFor(300)
        pullDown(swipe)
        assertEquals(home.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        AppTestSupport.setNetwork(true)
        idleFor(300)
        // With the network up but no backend, the load itself fails. That is the path that shows
        // the error view instead of the offline toast.
        AppTestSupport.stopBackend()
        pullDown(swipe)
        val error = home.findViewById<TextView>(R.id.tv_error_msg)
        idleUntil { error.isShown && error.text == "Something Went Wrong" && home.findViewById<View>(R.id.btn_retry).isShown }
        AppTestSupport.startBackend()
        pullDown(swipe)
        // The list comes back with today's rows, so a refresh keeps the today filter rather than
        // returning to the month.
        idleUntil { !error.isShown && shown(home) == within(today, today) }

        // A date range from the filter drawer; an end before the start is refused
        val drawer = home.rightHeaderView!!
        home.filterImageView!!.performClick()
        val from = today.withDayOfMonth(10)
        val to = today.withDayOfMonth(14)
        pickDate(drawer.findViewById(R.id.et_filter_start_date), from)
        pickDate(drawer.findViewById(R.id.et_filter_end_date), to)
        home.findViewById<View>(R.id.tv_search).performClick()
        idleUntil { shown(home) == within(from, to) }
        assertEquals("${ui.format(from)} - ${ui.format(to)}", home.findViewById<TextView>(R.id.txt_total_schedule).text.toString())

        // Opens the same drawer with the dates reversed. The end is picked as day 10 and then the
        // start as day 14, so the end lies before the start.
        home.filterImageView!!.performClick()
        pickDate(drawer.findViewById(R.id.et_filter_end_date), from)
        pickDate(drawer.findViewById(R.id.et_filter_start_date), to)
        home.findViewById<View>(R.id.tv_search).performClick()
        // The refusal shows only as a toast; the next check reads the start field, which shows the
        // month's first day.
        assertEquals("Select valid start date and end date", ShadowToast.getTextOfLatestToast())
        assertEquals(ui.format(monthStart), drawer.findViewById<TextView>(R.id.et_filter_start_date).text.toString())

        // A row opens its USR
        home.findViewById<View>(R.id.iv_schedule_reset_calendar).performClick()
        // After the reset the today list is shown, and USR-24031 is in it since its days run from
        // two days ago to five days ahead.
        idleUntil { "USR-24031" in shown(home) }
        tap(home.findViewById(R.id.rclrView_list_schedule), "USR-24031")
        val nav = home.findNavController(R.id.nav_host_fragment)
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailFragment }
        idleUntil { "Executive Protection" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("USR-24031", "In Progress")))
    }
}
