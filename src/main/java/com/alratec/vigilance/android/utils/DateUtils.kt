/*
 * Parses and formats the date and time strings exchanged with the server and shown on screen.
 * Server values go through parseTimestamp, which treats text without an offset as UTC unless a
 * zone is passed. Screen texts go through parseLocal, using the device zone and locale. Every
 * result is written by format, which uses Western digits for the two machine-read patterns and the
 * device locale otherwise. The public helpers differ only in the parser, pattern and zone they
 * combine, and in what they return for unreadable input: null, an empty string, zero or the input
 * itself.
 */
package com.alratec.vigilance.android.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Conversions between the server's timestamps and the texts shown or typed on screen.
 *
 * Server timestamps are yyyy-MM-dd'T'HH:mm:ss in UTC; fractions of a second, a missing seconds
 * field and an explicit offset such as "Z" are also accepted. Screen texts are in the device time
 * zone and locale: dates as "dd MMM yyyy" (or "d/M/yyyy" in the date fields the pickers fill),
 * times as "hh:mm a", and clock times sent to the server as yyyy-MM-dd'T'HH:mm.
 */
class DateUtils {
    companion object {
        /**
         * Used only for output; input is read by TIMESTAMP_FORMAT, which accepts everything this
         * pattern writes, so a written value always reads back.
         */
        private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Clock times carry no seconds and no zone; getTimeInMillisClock reads them back in the
         * device zone.
         */
        private const val CLOCK_PATTERN = "yyyy-MM-dd'T'HH:mm"
        private const val UI_DATE_PATTERN = "dd MMM yyyy"
        /**
         * Single-letter day and month print without leading zeros, and parsing still accepts one
         * or two digits.
         */
        private const val PICKER_DATE_PATTERN = "d/M/yyyy"
        /**
         * hh is the 12-hour clock from 01 to 12, with the locale's am/pm marker from a.
         */
        private const val TIME_PATTERN = "hh:mm a"
        private const val DATE_TIME_PATTERN = "dd MMM yyyy hh:mm a"
        /**
         * The full weekday name in the device language.
         */
        private const val DAY_PATTERN = "EEEE"

        /**
         * Used both to read server values that have no offset and to write server timestamps, so
         * both directions agree on UTC.
         */
        private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

        /**
         * Accepts an ISO date and an ISO local time separated by T, by a space or by nothing.
         * Seconds and fractions are optional through ISO_LOCAL_TIME, and an offset may be written
         * as Z, +HH:MM or +HHMM. A value with a space and no seconds therefore still parses, and
         * it becomes a LocalDateTime because it has no offset.
         */
        private val TIMESTAMP_FORMAT: DateTimeFormatter = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .optionalStart().appendLiteral('T').optionalEnd()
            .optionalStart().appendLiteral(' ').optionalEnd()
            .append(DateTimeFormatter.ISO_LOCAL_TIME)
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .toFormatter(Locale.ROOT)

        /**
         * Reads a server-style timestamp. A value without an offset is taken to be in [zone]; a
         * bare yyyy-MM-dd is the start of that day. Returns null for anything else.
         */
        private fun parseTimestamp(value: String?, zone: TimeZone = UTC): Date? {
            // Trimmed first, so surrounding spaces are ignored; null, empty or blank text returns
            // null without parsing.
            val text = value?.trim()
            if (text.isNullOrEmpty()) return null
            try {
                // parseBest tries OffsetDateTime first and falls back to LocalDateTime when no
                // offset was read, so the branch below knows which of the two it got.
                val parsed: TemporalAccessor = TIMESTAMP_FORMAT.parseBest(
                    text,
                    { OffsetDateTime.from(it) },
                    { LocalDateTime.from(it) }
                )
                // With an offset, the instant is exact. Without one, the wall-clock time is placed
                // in zone: a 10:00:00 value read in a zone two hours ahead of UTC gives 08:00 UTC.
                val instant = if (parsed is OffsetDateTime) {
                    parsed.toInstant()
                } else {
                    (parsed as LocalDateTime).atZone(zone.toZoneId()).toInstant()
                }
                return Date.from(instant)
            } catch (e: DateTimeParseException) {
                // Not a full timestamp; a plain date is tried below.
            }
            return try {
                // Reached when the text has no time part or does not fit the full formatter; only
                // ISO yyyy-MM-dd is tried here, taken as midnight in zone.
                Date.from(LocalDate.parse(text).atStartOfDay(zone.toZoneId()).toInstant())
            } catch (e: DateTimeParseException) {
                null
            }
        }

        /**
         * Reads a screen text in the device zone and locale. The whole text must match one of the
         * patterns.
         */
        private fun parseLocal(value: String?, vararg patterns: String): Date? {
            val text = value?.trim()
            if (text.isNullOrEmpty()) return null
            for (pattern in patterns) {
                // A new formatter on every call, since SimpleDateFormat keeps mutable state and
                // must not be shared between threads.
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                // Strict parsing: day 31 in a 30-day month fails instead of rolling over into the
                // next month.
                format.isLenient = false
                val position = ParsePosition(0)
                val date = format.parse(text, position)
                // parse stops at the first character it cannot use, so the index check rejects a
                // text with anything left after the match and moves on to the next pattern. The
                // first pattern that consumes the whole text wins.
                if (date != null && position.index == text.length) return date
            }
            return null
        }

        /** Server and clock patterns are machine-read, so they always use Western digits. */
        private fun format(
            date: Date,
            pattern: String,
            zone: TimeZone = TimeZone.getDefault()
        ): String {
            // Patterns are compared by content, so only these two constants switch to Locale.US.
            val machineRead = pattern == SERVER_PATTERN || pattern == CLOCK_PATTERN
            val locale = if (machineRead) Locale.US else Locale.getDefault()
            val format = SimpleDateFormat(pattern, locale)
            // Defaults to the device zone, which screen texts expect; server output passes UTC
            // explicitly.
            format.timeZone = zone
            return format.format(date)
        }

        /**
         * A calendar day is sent as noon of that local day, in UTC, so it reads back as the same
         * day both when converted to local time and when its date part is read as it stands.
         */
        private fun toServerDay(day: Date): String {
            // getInstance uses the device zone, so noon is set in local time before it is
            // formatted in UTC. In a zone ten hours ahead, local noon is 02:00 UTC of the same
            // date; ten hours behind, it is 22:00 UTC. Only offsets beyond twelve hours move the
            // date.
            val calendar = Calendar.getInstance()
            calendar.time = day
            calendar.set(Calendar.HOUR_OF_DAY, 12)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return format(calendar.time, SERVER_PATTERN, UTC)
        }

        /**
         * Server timestamp to the local date in the "d/M/yyyy" form of the date fields; "" if
         * unreadable.
         */
        fun convertDate(date: String?): String =
            parseTimestamp(date)?.let { format(it, PICKER_DATE_PATTERN) } ?: ""

        /**
         * "d/M/yyyy hh:mm a" typed on screen to the local clock time yyyy-MM-dd'T'HH:mm; "" if
         * unreadable.
         */
        fun convertDateToTimeStamp(dateTime: String?): String =
            parseLocal(dateTime, "$PICKER_DATE_PATTERN $TIME_PATTERN", DATE_TIME_PATTERN)
                ?.let { format(it, CLOCK_PATTERN) } ?: ""

        /**
         * Local yyyy-MM-dd'T'HH:mm:ss to the same moment in UTC; an unreadable value is returned as
         * is.
         */
        fun dateToUTCString(date: String?): String =
            parseTimestamp(date, TimeZone.getDefault())?.let { format(it, SERVER_PATTERN, UTC) }
                ?: date.orEmpty()

        /**
         * The date of a timestamp as "dd MMM yyyy", as written, without moving it to another zone.
         */
        fun dateToUTCString2(date: String?): String =
            parseTimestamp(date)?.let { format(it, UI_DATE_PATTERN, UTC) } ?: date.orEmpty()

        /**
         * The yyyy-MM-dd part of a timestamp as "dd MMM yyyy"; an unreadable value is returned as
         * is.
         */
        fun dateToUTCStringDateOnly(date: String?): String =
            parseTimestamp(date?.trim()?.take(10))?.let { format(it, UI_DATE_PATTERN, UTC) }
                ?: date.orEmpty()

        /**
         * Today's date in the device zone and locale.
         */
        fun getCurrentDate(): String = format(Date(), UI_DATE_PATTERN)

        /** Now as the local clock time yyyy-MM-dd'T'HH:mm. */
        fun getCurrentDateTimeClock(): String = format(Date(), CLOCK_PATTERN)

        /**
         * The server timestamp normalised to yyyy-MM-dd'T'HH:mm:ss in UTC, or null if unreadable.
         */
        fun getDate2(date: String?): String? =
            parseTimestamp(date)?.let { format(it, SERVER_PATTERN, UTC) }

        /** Server timestamp to the local "dd MMM yyyy"; an unreadable value is returned as is. */
        fun getDateConverted(date: String?): String =
            parseTimestamp(date)?.let { format(it, UI_DATE_PATTERN) } ?: date.orEmpty()

        /**
         * The date shown in an expense form ("d/M/yyyy" or "dd MMM yyyy") as the server timestamp
         * sent for it, or null when the field holds no date.
         */
        fun getDateMMDDYY(date: String?): String? {
            // Picker or display text becomes noon of that local day in UTC. If neither pattern
            // matches the whole text, the value is treated as a server timestamp and normalised by
            // getDate2; null or blank ends as null.
            parseLocal(date, PICKER_DATE_PATTERN, UI_DATE_PATTERN)?.let { return toServerDay(it) }
            return getDate2(date)
        }

        /** Like getDateMMDDYY, with "" when the field holds no date. */
        fun getDateddmmyy(date: String?): String = getDateMMDDYY(date) ?: ""

        /** Server timestamp to the local "dd MMM yyyy", or null if unreadable. */
        fun getDateWithServerTimeStamp(date: String?): String? =
            parseTimestamp(date)?.let { format(it, UI_DATE_PATTERN) }

        /** Server timestamp to the local "d/M/yyyy" of the date fields, or null if unreadable. */
        fun getDateWithServerTimeStamp2(date: String?): String? =
            parseTimestamp(date)?.let { format(it, PICKER_DATE_PATTERN) }

        /** A chat message's ISO 8601 time to its local "dd MMM yyyy"; "" if unreadable. */
        fun getDateWithServerTimeStampChat(date: String?): String =
            parseTimestamp(date)?.let { format(it, UI_DATE_PATTERN) } ?: ""

        /** A picked "d/M/yyyy" to "dd MMM yyyy"; an unreadable value is returned as is. */
        fun getDateWithServerToFormat(date: String?): String =
            parseLocal(date, PICKER_DATE_PATTERN)?.let { format(it, UI_DATE_PATTERN) }
                ?: date.orEmpty()

        /** The local weekday name of a server timestamp; "" if unreadable. */
        fun getDayWithServerTimeStamp(date: String?): String =
            parseTimestamp(date)?.let { format(it, DAY_PATTERN) } ?: ""

        /** Milliseconds as "HH:mm:ss"; the hours keep counting past 24. */
        fun getFormattedStopWatch(millis: Long): String {
            // Integer division drops leftover milliseconds: 3,725,000 ms is 3725 s, printed as
            // 01:02:05, and 90,000,000 ms prints as 25:00:00.
            val totalSeconds = millis / 1000
            return String.format(
                Locale.US,
                "%02d:%02d:%02d",
                totalSeconds / 3600,
                totalSeconds % 3600 / 60,
                totalSeconds % 60
            )
        }

        /** Time from a server timestamp until now; all zero if unreadable. */
        fun getHMSDifference(startTime: String?): TimeDiff {
            // A null or unreadable start gives an all-zero result rather than null.
            val start = parseTimestamp(startTime) ?: return TimeDiff(0, 0, 0)
            // Whole seconds elapsed, truncated; a start in the future gives negative parts.
            val seconds = (System.currentTimeMillis() - start.time) / 1000
            // Passed as hours, minutes and seconds in that order: 3725 s gives 1, 2 and 5.
            return TimeDiff(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }

        /** Epoch milliseconds of a server timestamp (UTC); 0 if unreadable. */
        fun getTimeInMillis(date: String?): Long = parseTimestamp(date)?.time ?: 0L

        /** Epoch milliseconds of a local clock time yyyy-MM-dd'T'HH:mm; 0 if unreadable. */
        fun getTimeInMillisClock(date: String?): Long =
            parseTimestamp(date, TimeZone.getDefault())?.time ?: 0L

        /** Server timestamp to the local "hh:mm a", or null if unreadable. */
        fun getTimeWithServerTimeStampClockIn(date: String?): String? =
            parseTimestamp(date)?.let { format(it, TIME_PATTERN) }

        /** Server timestamp to the local "hh:mm a"; "" if unreadable. */
        fun getTimeWithServerTimeZone(date: String?): String =
            parseTimestamp(date)?.let { format(it, TIME_PATTERN) } ?: ""

        /** Server timestamp to the local "dd MMM yyyy hh:mm a", or null if unreadable. */
        fun getTimeWithServerTimeZoneSos(date: String?): String? =
            parseTimestamp(date)?.let { format(it, DATE_TIME_PATTERN) }
    }
}
