/*
 * Top-level helpers for an Android app. They convert date and time strings between server and
 * display formats, round times and distances, show a shared loading dialog and simple alert
 * dialogs, read a file's name and size from a content URI, format byte counts, and turn vector
 * drawables into map marker icons. Most date helpers build their own SimpleDateFormat on each
 * call; several catch parse failures, report them through MyFirebaseCrashlytics and return
 * fallback text or null instead. The loading dialog lives in one file-level variable, so
 * showLoadingScreen and dismissLoadingScreen work as a pair.
 */
package com.alratec.vigilance.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.alratec.vigilance.android.R
import java.text.CharacterIterator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Set by showLoadingScreen and read by dismissLoadingScreen; each show replaces the reference with
 * a new dialog.
 */
private var loadingScreen: Dialog? = null
/**
 * These three formatters are shared by the whole file and use the default locale, so month names
 * and the AM/PM marker follow the device language.
 */
val apiDateFormat = SimpleDateFormat("yyyy-MM-dd")
val uiDateFormat = SimpleDateFormat("dd MMM yyyy")
val timeFormat = SimpleDateFormat("hh:mm a")


/**
 * "ml" treats the input as kilometres and returns miles (10 becomes about 6.214); "km" divides,
 * going the other way. Matching ignores case, and any other unit throws.
 */
fun convertMK(value: Float, toConvert: String): Float {
    return when (toConvert.lowercase()) {
        "ml" -> value * 0.621371f // Convert km to mi
        "km" -> value / 0.621371f // Convert mi to km
        else -> throw IllegalArgumentException("Invalid conversion type: $toConvert. Use 'km' or 'ml'.")
    }
}

/**
 * Turns "yyyy-MM-dd" into "dd MMM yyyy"; bad input makes parse throw ParseException.
 */
fun getUiDate(date: String): String = uiDateFormat.format(apiDateFormat.parse(date)!!)

@Throws(ParseException::class)
fun getApiDate(date: String): String = apiDateFormat.format(uiDateFormat.parse(date)!!)

/**
 * Reads the server string as GMT and formats only the day in the device time zone, so the calendar
 * day can move by one in zones far from GMT. Any exception is recorded and replaced by fallback
 * text.
 */
fun formatDateByParser(date: String): String = try {
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val date2 = sdf.parse(date)
    val date3 = Date(date2.time)
    dateFormat.format(date3)
} catch (e: Exception) {
    MyFirebaseCrashlytics().recordMyException(e)
    "Issue with Date format"
}

/**
 * Same GMT parse as formatDateByParser, but it returns 12-hour time in the device zone and has no
 * try, so bad input throws to the caller.
 */
fun formatTimeByParser(date: String): String = SimpleDateFormat(
    "hh:mm a",
    Locale.getDefault()
).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }.parse(date)!!.time)

/**
 * Expects epoch milliseconds written as a decimal string; non-numeric input throws
 * NumberFormatException, which is caught and turned into fallback text.
 */
fun formatDate(date: String): String {
    return try {
        val ft = SimpleDateFormat("dd MMM yyyy")
        ft.timeZone = TimeZone.getDefault()
        val serverTime = date.toLong()
        val c = Calendar.getInstance()
        c.timeInMillis = serverTime
        ft.format(c.time).toString()
    } catch (e: Exception) {
        MyFirebaseCrashlytics().recordMyException(e)
        "Issue with Date Format"
    }
}

/**
 * Undoes the display format "dd MMM yyyy hh:mm a". The target formatter keeps the default time
 * zone, so no conversion to GMT takes place. Only ParseException is caught.
 */
fun convertDateTimeToTimeStamp(dateString: String): String {
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
    val targetFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    return try {
        val date = dateFormat.parse(dateString)
        targetFormat.format(date)
    } catch (e: ParseException) {
        MyFirebaseCrashlytics().recordMyException(e)
        "Issue with Date Format"
    }
}

/**
 * Formats epoch milliseconds in UTC with milliseconds, so the Z offset always prints as "+0000".
 */
fun fromLocalToUTC(date: Long): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    val cal = Calendar.getInstance()
    cal.timeInMillis = date
    return formatter.format(cal.time).toString()
}

/**
 * The context must be an Activity. Otherwise the ClassCastException is recorded and no dialog
 * appears. A finishing activity gets no dialog.
 */
fun showLoadingScreen(context: Context) {
    try {
        if (!(context as Activity).isFinishing) {
            loadingScreen = buildProgressBarDialog(context)
            loadingScreen!!.show()
        }
    } catch (e: ClassCastException) {
        MyFirebaseCrashlytics().recordMyException(e)
    }
}

/**
 * The reference stays set after dismissal, so calling this again just dismisses the same dialog
 * again.
 */
fun dismissLoadingScreen() {
    if (loadingScreen != null) loadingScreen!!.dismiss()
}

/**
 * Builds a full-screen dialog that cannot be cancelled, over black at alpha 180 of 255. Clearing
 * FLAG_DIM_BEHIND leaves that drawable as the only darkening.
 */
private fun buildProgressBarDialog(context: Context): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.layout_progress_bar)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    val params = WindowManager.LayoutParams()
    // Copying the current attributes first means that only width and height are overridden; every
    // other window setting keeps its value.
    params.copyFrom(dialog.window!!.attributes)
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    val colorDrawable = ColorDrawable(Color.BLACK)
    colorDrawable.alpha = 180
    dialog.window!!.attributes = params
    dialog.window!!.setBackgroundDrawable(colorDrawable)
    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    return dialog
}

/**
 * Shows the dialog before returning it; the OK button is its only way to close. A null context
 * throws inside commonDialogCreator before any resource lookup.
 */
fun noInternetConnectionDialog(context: Context?, isFromBottomNav: Boolean): Dialog {
    val dialog = commonDialogCreator(context, R.layout.layout_general_alert)
    dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener { dialog.dismiss() }
    val title = dialog.findViewById<TextView>(R.id.txt_title)
    val resources = context?.resources
    title.text = resources?.getString(R.string.network_error_title)
    val desc = dialog.findViewById<TextView>(R.id.txt_desc)
    desc.text = resources?.getString(R.string.network_error_des)
    dialog.show()
    return dialog
}

/**
 * Wraps the layout at content size on a transparent background and blocks cancel, so the layout's
 * own views must dismiss it. The caller must call show.
 */
fun commonDialogCreator(context: Context?, resourceId: Int): Dialog {
    val dialog = Dialog(context!!)
    dialog.setContentView(resourceId)
    val params = WindowManager.LayoutParams()
    params.copyFrom(dialog.window!!.attributes)
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
    colorDrawable.alpha = 180
    dialog.window!!.attributes = params
    dialog.window!!.setBackgroundDrawable(colorDrawable)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

/**
 * Case-sensitive English three-letter names map to zero-based Calendar constants; any other text
 * falls back to January.
 */
fun getMonth(month: String): Int {
    return when (month) {
        "Jan" -> Calendar.JANUARY
        "Feb" -> Calendar.FEBRUARY
        "Mar" -> Calendar.MARCH
        "Apr" -> Calendar.APRIL
        "May" -> Calendar.MAY
        "Jun" -> Calendar.JUNE
        "Jul" -> Calendar.JULY
        "Aug" -> Calendar.AUGUST
        "Sep" -> Calendar.SEPTEMBER
        "Oct" -> Calendar.OCTOBER
        "Nov" -> Calendar.NOVEMBER
        "Dec" -> Calendar.DECEMBER
        else -> Calendar.JANUARY
    }
}

fun Context.getMyDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Reads the server string as GMT and shows date and 12-hour time in the device zone. Returns null
 * on ParseException.
 */
fun getDateWithServerTimeStamp(dateString: String): String? {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a")
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    try {
        val date = sdf.parse(dateString)
        return dateFormat.format(date!!)
    } catch (e: ParseException) {
        MyFirebaseCrashlytics().recordMyException(e)
    }
    return null
}

/**
 * Like getDateWithServerTimeStamp, but it adds seconds and the device's offset; for a zero offset,
 * XXX prints "Z".
 */
fun getDateWithServerTimeUtc(dateString: String): String? {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss a ('UTC'XXX)")
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    try {
        val date = sdf.parse(dateString)
        return dateFormat.format(date!!)
    } catch (e: ParseException) {
        MyFirebaseCrashlytics().recordMyException(e)
    }
    return null
}

/**
 * If parsing fails, the returned calendar still holds the current time, so callers cannot tell a
 * failure from a result.
 */
fun convertStringToCalendar(time: String?, format: String?): Calendar {
    val calendar = Calendar.getInstance()
    val timeFormat = SimpleDateFormat(format)
    try {
        calendar.time = timeFormat.parse(time)
    } catch (e: ParseException) {
        MyFirebaseCrashlytics().recordMyException(e)
    }
    return calendar
}

/**
 * Rounds mins to the nearest multiple of roundTo, with halves going up. With roundTo 15, 37 has
 * remainder 7, which is below 15/2 = 7 only if smaller, so it rises by 8 to 45. 52 likewise
 * becomes 60. Only the hour and day come from time; its own minutes are ignored.
 */
fun getQuarter(mins: Int, time: String, roundTo: Int): String {
    var mins1 = mins
    val temp = time.replace("T", " ")
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    // Time must be exactly "yyyy-MM-ddTHH:mm"; a seconds part makes the parse throw
    // DateTimeParseException.
    val dateTime = LocalDateTime.parse(temp, formatter)


    // A roundTo of zero throws ArithmeticException here.
    val mod: Int = mins1 % roundTo
    if (mod != 0) {
        if (mod < roundTo / 2) {
            mins1 -= mod
        } else {
            mins1 += (roundTo - mod)
        }
    }

    // Rounding up past the hour moves to the next hour, wrapping to 0 after 23
    var hour = dateTime.hour
    var day = dateTime
    // Past 23 the hour wraps to 0 on the next day.
    if (mins1 >= 59) {
        hour = dateTime.hour + 1
        mins1 = 0
        if (hour >= 24) {
            hour = 0
            mins1 = 0
            day = dateTime.plusDays(1)
        }
    }
    // LocalDateTime.of rejects minutes outside 0 to 59, so any rounded value below 59 must already
    // be valid.
    val newDateTime = LocalDateTime.of(
        day.year, day.monthValue, day.dayOfMonth,
        hour, mins1, 0
    )

    // With zero seconds, ISO toString omits them and returns "yyyy-MM-ddTHH:mm".
    return newDateTime.toString()


}

fun getQuarter(mins: Int, time: String): String {
    var mins = mins
    val temp = time.replace("T", " ")
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    val dateTime = LocalDateTime.parse(temp, formatter)
    // Fixed quarter-hour rounding with cut points 8, 23, 38 and 53: 7 gives 0, 52 gives 45, and 53
    // or more gives 59, which means the next hour.
    mins = if (mins < 15) if (mins < 8) 0 else 15 else if (mins < 30) if (mins < 23) 15 else 30 else if (mins < 45) if (mins < 38) 30 else 45 else if (mins < 53) 45 else 59
    // 59 marks a round-up to the next hour, wrapping to 0 on the next day after 23
    var hour = dateTime.hour
    var day = dateTime
    if (mins == 59) {
        hour = dateTime.hour + 1
        mins = 0
        if (hour == 24) {
            hour = 0
            mins = 0
            day = dateTime.plusDays(1)
        }
    }
    val newDateTime = LocalDateTime.of(
        day.year, day.monthValue, day.dayOfMonth,
        hour, mins, 0
    )

    return newDateTime.toString()


}


/**
 * Returns an empty string when the provider gives no cursor. Otherwise it expects at least one row
 * with a DISPLAY_NAME column; use closes the cursor.
 */
fun ContentResolver.getFileName(uri: Uri): String {
    var name = ""
    val returnCursor = this.query(uri, null, null, null, null)
    if (returnCursor != null) {
        name = returnCursor.use {
            it.moveToFirst()
            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }

    return name
}


/**
 * The size comes back as the provider's text for the SIZE column, not as a number; the result is
 * empty when the query gives no cursor.
 */
fun ContentResolver.getFileSize(uri: Uri): String {
    var size: String = ""

    val returnCursor = this.query(uri, null, null, null, null)
    if (returnCursor != null) {
        size += returnCursor.use {
            it.moveToFirst()
            it.getString(it.getColumnIndex(OpenableColumns.SIZE))
        }
    }

    return size
}


/**
 * Uses SI units. 1500 skips the loop and prints "1.5 kB". 1234567 divides once to 1234, moves to
 * 'M' and prints "1.2 MB". The 999950 threshold moves values that would show as "1000.0" up one
 * unit. String.format uses the default locale, so the decimal separator can change.
 */
fun humanReadableByteCountSI(bytes: Long): String {
    var bytes = bytes
    if (-1000 < bytes && bytes < 1000) {
        return "$bytes B"
    }
    val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
    while (bytes <= -999950 || bytes >= 999950) {
        bytes /= 1000
        ci.next()
    }
    return String.format("%.1f %cB", bytes / 1000.0, ci.current())
}

/**
 * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a map marker.
 * Returns null when getDrawable returns null.
 */
fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
    val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
    vectorDrawable?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            it.intrinsicWidth,
            it.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        it.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    return null
}


/**
 * Snaps the fraction to quarters, with boundaries at .12, .37, .62 and .87 (3.3 gives 3.25, 3.9
 * gives 4.0). At a shared boundary the earlier branch wins. Negative values have a negative
 * fraction and come back unchanged.
 */
fun roundToKilometers(value: Double): Double {
    val integerPart = value.toInt()
    val decimalPart = value % 1

    // Round to 0.25 increments, 0.5 increments, 0.75 increments, or 1.0 increment
    return when {
        0.0 <= decimalPart && decimalPart <= 0.12 -> integerPart.toDouble()
        0.12 <= decimalPart && decimalPart <= 0.37 -> integerPart + 0.25
        0.37 <= decimalPart && decimalPart <= 0.62 -> integerPart + 0.5
        0.62 <= decimalPart && decimalPart <= 0.87 -> integerPart + 0.75
        0.87 <= decimalPart && decimalPart <= 1.0 -> integerPart + 1.0
        else -> value
    }
}
