/*
 * Checks DateUtils, getQuarter and two input filters with the default zone set to New York and the
 * locale set to US, so conversions between the server's UTC strings and screen times give fixed
 * answers. The defaults are captured when the test instance is built and restored after each test,
 * so other tests keep the JVM's own.
 */
package com.alratec.vigilance.android.utils

import android.text.SpannableStringBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The date, time-difference and input-filter rules the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun serverTimesAreUtcAndScreenTimesLocal() {
        assertEquals(1736929800000L, DateUtils.getTimeInMillis("2025-01-15T08:30:00"))
        assertEquals("15 Jan 2025", DateUtils.getDateWithServerTimeStamp("2025-01-15T08:30:00"))
        // 08:30 UTC is 03:30 in New York, which is five hours behind UTC in winter.
        assertEquals("03:30 AM", DateUtils.getTimeWithServerTimeZone("2025-01-15T08:30:00"))
        // Early UTC hours are still the day before in New York.
        assertEquals("14 Jan 2025", DateUtils.getDateWithServerTimeStamp("2025-01-15T02:00:00"))
        // The reverse: 20:00 in New York is 01:00 UTC on the following day.
        assertEquals("2025-01-16T01:00:00", DateUtils.dateToUTCString("2025-01-15T20:00:00"))
        // The picked day and 12-hour time become an ISO timestamp to the minute, with 09:05 AM
        // kept as 09:05.
        assertEquals("2025-01-15T09:05", DateUtils.convertDateToTimeStamp("15/1/2025 09:05 AM"))
        // A picked day goes to the server and reads back as the same day.
        assertEquals("15/1/2025", DateUtils.getDateWithServerTimeStamp2(DateUtils.getDateMMDDYY("15/1/2025")))
        // Text that does not parse gives null instead of throwing.
        assertNull(DateUtils.getDateWithServerTimeStamp("not a date"))
    }

    @Test
    fun clockDifferencesAndStopwatch() {
        // 90,061,000 ms is 90,061 s, which is 25 hours, 1 minute and 1 second, so hours are not
        // wrapped at 24.
        assertEquals("25:01:01", DateUtils.getFormattedStopWatch(90_061_000))
        val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // A server string for 1 h 1 min 1.5 s ago. The formatter drops the milliseconds, so the
        // difference is 1:01:01 or a second more, and hours and minutes read 1 and 1.
        val started = server.format(System.currentTimeMillis() - (3_661_000 + 500))
        val diff = DateUtils.getHMSDifference(started)
        assertEquals(listOf(1L, 1L), listOf(diff.hours, diff.minutes))
    }

    @Test
    fun clockTimesRoundedPastMidnightMoveToTheNextDay() {
        // Minutes 55 and 53 both round to the next full hour, and past 23 the date moves on too.
        assertEquals("2025-02-01T00:00", getQuarter(55, "2025-01-31T23:55", 15))
        assertEquals("2025-01-31T11:00", getQuarter(53, "2025-01-31T10:53", 15))
    }

    @Test
    fun inputFiltersKeepAmountsAndDropEmoji() {
        // Appending through a builder with the filter set runs the filter on the appended text, as
        // typing at the end would.
        fun type(filter: android.text.InputFilter, before: String, typed: String): String {
            val text = SpannableStringBuilder(before)
            text.filters = arrayOf(filter)
            text.append(typed)
            return text.toString()
        }
        val twoDecimals = DecimalDigitsInputFilter(2)
        // Up to two decimals are taken; a third is refused, and so is a second point.
        assertEquals("12.34", type(twoDecimals, "12.3", "4"))
        assertEquals("12.34", type(twoDecimals, "12.34", "5"))
        assertEquals("12.3", type(twoDecimals, "12.3", "."))
        // Digits before the point are not limited.
        assertEquals("1250", type(twoDecimals, "125", "0"))
        // The trailing surrogate pair is dropped and the plain text is kept.
        assertEquals("Taxi to site", type(EmojiFilter.filter[0], "Taxi", " to site\uD83D\uDE95"))
    }
}
