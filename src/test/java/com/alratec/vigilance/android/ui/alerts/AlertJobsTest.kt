/*
 * Exercises the alert list and the alert detail through the running app. The helpers read the
 * RecyclerView in two ways: rows reads the titles of the child views currently laid out, while
 * alerts and loaded reach the paging adapter inside the ConcatAdapter to count every loaded item,
 * on screen or not. The first test covers paging, severity colours, a keyword and severity filter,
 * an empty result, a reset, and a pull-to-refresh after the backend restarts with one more alert.
 * The second builds a push, launches its tap intent, and checks the detail screen it opens.
 */
package com.alratec.vigilance.android.ui.alerts

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.destination
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.adapters.alertList.AlertAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The alert list, paged, filtered and refreshed; an alert's detail from its push. */
@RunWith(RobolectricTestRunner::class)
class AlertJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    /**
     * Only attached children are read, so this gives the visible rows rather than the whole list;
     * children without a title view are dropped by mapNotNull.
     */
    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.txt_alert_title)?.text?.toString() }

    /** The alerts the list holds, loaded pages only (the adapter under the load-state header and footer). */
    private fun alerts(list: RecyclerView): AlertAdapter =
        (list.adapter as ConcatAdapter).adapters.first { it is AlertAdapter } as AlertAdapter

    private fun loaded(list: RecyclerView): Int = alerts(list).itemCount

    /** The stand-in's seed with one alert more, the latest of today. */
    private fun seedWithNewAlert(): java.nio.file.Path {
        // The first seeded alert is deep-copied, so editing the copy leaves the original entry as
        // it was. The copy gets new ids, a new title and the day's last minute as its update time,
        // so with the newest first it heads the list, as the refresh check expects.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val alert = seed.getAsJsonArray("alerts")[0].deepCopy().asJsonObject
        alert.addProperty("alertsId", 3199)
        alert.addProperty("vigilanceAlertsId", 8199)
        alert.addProperty("title", "Road closure on the Brooklyn Bridge")
        alert.addProperty("updateDate", "{today}T23:59:00")
        seed.getAsJsonArray("alerts").add(alert)
        // The edited seed goes to a temporary file, removed when the JVM exits, and its path is
        // what startBackend receives.
        return File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.toPath()
    }

    @Test
    fun alertsAreListedPagedFilteredAndRefreshed() {
        val home = AppTestSupport.signIn()
        home.findViewById<View>(R.id.navigation_alerts).performClick()

        // The newest first, all 12 alerts over two pages of 10, and no page twice.
        idleUntil { "12 • Total alerts" in texts(home) }
        val list = home.findViewById<RecyclerView>(R.id.rv_alert_listview)
        idleUntil { loaded(list) == 12 }
        AppTestSupport.idleFor(1000)
        assertEquals(12, loaded(list))
        assertEquals("Planned protest march in Lower Manhattan", rows(list).first())
        // Each row's badge keeps the colour of its own severity.
        val badges = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.txt_type_color) }
        // Each badge background is a LayerDrawable whose first layer is a GradientDrawable.
        // Collecting those fill colours into a set and requiring more than one shows that the rows
        // do not all share one colour.
        assertTrue(badges.map { ((it.background as LayerDrawable).getDrawable(0) as GradientDrawable).color!!.defaultColor }.toSet().size > 1)

        // A keyword and a severity narrow the list to the one minor alert about London.
        home.findViewById<View>(R.id.iv_filter).performClick()
        home.findViewById<AppCompatEditText>(R.id.edt_txt_keyword).setText("London")
        home.findViewById<View>(R.id.spinner_severity).performClick()
        // The severity spinner opens an AppCompat AlertDialog; findList walks its views to reach
        // the option list.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val choices = findList(dialog.window!!.decorView)!!
        // Each option's view is built from the adapter to find the position whose text contains
        // Minor, so the test does not depend on the order of the options.
        val minor = (0 until choices.count).first { choices.adapter.getView(it, null, choices).let { v -> texts(v).contains("Minor") } }
        choices.performItemClick(null, minor, 0)
        dialog.findViewById<View>(R.id.btn_ok)!!.performClick()
        // A short idle lets the chosen filter settle before Search is tapped.
        AppTestSupport.idleFor(200)
        home.findViewById<View>(R.id.txt_search).performClick()
        // Both the header count and the visible rows must match, so the check covers the total and
        // the list itself.
        idleUntil { "1 • Total alerts" in texts(home) && rows(list) == listOf("Demonstration outside a London embassy") }

        // A keyword nothing matches: the list gives way to the warning.
        home.findViewById<View>(R.id.iv_filter).performClick()
        home.findViewById<AppCompatEditText>(R.id.edt_txt_keyword).setText("Tsunami")
        home.findViewById<View>(R.id.txt_search).performClick()
        idleUntil { "0 • Total alerts" in texts(home) && home.findViewById<View>(R.id.tv_warning_msg).visibility == View.VISIBLE }
        // With zero results, the swipe container holding the list is GONE while the warning is
        // VISIBLE.
        assertEquals(View.GONE, home.findViewById<View>(R.id.swipe_refresh).visibility)

        // Reset and search again: the whole list is back.
        home.findViewById<View>(R.id.iv_filter).performClick()
        home.findViewById<View>(R.id.txt_reset).performClick()
        home.findViewById<View>(R.id.txt_search).performClick()
        idleUntil { "12 • Total alerts" in texts(home) && loaded(list) == 12 }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.swipe_refresh).visibility)

        // A new alert reaches the server; a pull down loads the list again from its first page,
        // the new alert on top, and the spinner stops.
        AppTestSupport.startBackend(seedWithNewAlert())
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        AppTestSupport.pullDown(swipe)
        // Waiting for the spinner to stop as well as for the count means the refresh has finished.
        // snapshot reads the loaded items straight from the paging adapter, so the first item is
        // checked even when no row is laid out for it.
        idleUntil { !swipe.isRefreshing && "13 • Total alerts" in texts(home) && loaded(list) == 13 }
        assertEquals("Road closure on the Brooklyn Bridge", alerts(list).snapshot().items.first().title)
        assertEquals(R.id.navigation_alerts, destination(home))
    }

    @Test
    fun alertPushOpensItsDetail() {
        AppTestSupport.signIn()

        // A push about an alert, tapped, opens that alert's detail.
        val push = AppTestSupport.receivePush("title" to "Winter storm", "message" to "Heavy snow expected overnight",
            "alert_id" to "3102", "click_action" to "AlertDetail")
        val screen = AppTestSupport.launch(BottomNavigationActivity::class.java, shadowOf(push.contentIntent).savedIntent)
        idleUntil { "Winter storm warning for the New York metro area" in texts(screen) }
        assertEquals(R.id.AlertsDetailFragment, destination(screen))
        assertTrue(texts(screen).containsAll(listOf("Severe", "Observed", "Immediate", "Met", "Weather Desk", "National weather service feed")))
        // Its time (21:15:00 UTC, whole minutes) in the device's zone, with that zone's offset.
        val shown = screen.findViewById<android.widget.TextView>(R.id.tv_datetime).text.toString()
        // The pattern expects a two-digit day, a three-letter month, a four-digit year, two
        // spaces, the time with seconds fixed at 00, AM or PM, and a signed hh:mm offset in
        // brackets.
        assertTrue(shown, Regex("""\d\d \w{3} \d{4}  \d\d:\d\d:00 [AP]M \(UTC[+-]\d\d:\d\d\)""").matches(shown))
    }

    /**
     * Depth-first search over the view tree; it returns the first ListView found, or null if there
     * is none.
     */
    private fun findList(v: View): ListView? {
        if (v is ListView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findList(v.getChildAt(i))?.let { return it }
        return null
    }
}
