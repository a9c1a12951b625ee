package com.alratec.vigilance.android.ui.scheduleDetail.agentviewmap

import android.view.View
import android.widget.TextView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The USR's team on the map and as a list; a name in the list shows that agent on the map. */
@RunWith(RobolectricTestRunner::class)
class TeamMapJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Test
    fun teamIsShownOnMapAndList() {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")
        home.findViewById<View>(R.id.cl_usr_details_view_map).performClick()

        val team = listOf("Dana Whitfield", "Lee Marsh", "Sam Okafor", "Priya Natarajan")
        idleUntil { texts(home).containsAll(team.map { "● $it" }) || texts(home).containsAll(team) }
        assertTrue("USR-24031" in texts(home))
        // The camera opens on the signed-in agent.
        assertTrue(texts(home).any { it.startsWith("40.70750, -74.01130") })

        // The list button swaps the map for the agent list.
        home.findViewById<View>(R.id.fabListIcon).performClick()
        idleUntil { home.findViewById<View>(R.id.rvAgentList).visibility == View.VISIBLE }
        assertTrue(texts(home.findViewById(R.id.rvAgentList)).containsAll(listOf("Priya Natarajan", "Team Lead", "Sam Okafor", "Vendor Agent")))

        tap(home.findViewById(R.id.rvAgentList), "Priya Natarajan")
        idleUntil { home.findViewById<View>(R.id.map_view_agent_map).visibility == View.VISIBLE }
        // The camera label begins with latitude and longitude to five decimals, so a prefix match
        // shows where the camera moved.
        idleUntil { texts(home).any { it.startsWith("40.70610, -74.00870") } }
        assertEquals("Priya Natarajan", home.findViewById<TextView>(R.id.title).text.toString())
    }
}
