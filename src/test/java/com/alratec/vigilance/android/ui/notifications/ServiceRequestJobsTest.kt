/*
 * Follows one service request from the unread badge through the notifications list: it is opened,
 * approved, and then reopened read-only. openNotifications clicks the tab, waits for the "( 3 )"
 * count and returns the list. Calling it a second time therefore sees the list as rebuilt after
 * the approval. The row checks rely on the newest request being the first child.
 */
package com.alratec.vigilance.android.ui.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.destination
import com.alratec.vigilance.android.testing.AppTestSupport.dialogTexts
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
import org.robolectric.shadows.ShadowDialog

/** The unread badge and the list of service requests, one opened, then accepted. */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    private fun openNotifications(home: BottomNavigationActivity): RecyclerView {
        home.findViewById<View>(R.id.notificationsListFragment).performClick()
        // Dana has three requests: the new one (Secure Transport), one rejected, one accepted.
        idleUntil { "( 3 )" in texts(home) }
        return home.findViewById(R.id.rvNotificationsList)
    }

    @Test
    fun newRequestIsListedOpenedAndAccepted() {
        val home = AppTestSupport.signIn()
        // The badge is a nullable static on the activity, so the wait compares with true instead
        // of reading isVisible directly.
        idleUntil { BottomNavigationActivity.badge?.isVisible == true }

        // Newest first; only the unanswered request carries the unread dot.
        val list = openNotifications(home)
        idleUntil { list.childCount >= 2 }
        // Collects the dot visibility of the first two rows. An answered row must be INVISIBLE,
        // which is not the same as GONE.
        val dots = (0 until 2).map { list.getChildAt(it).findViewById<View>(R.id.ivNotificationItemDot).visibility }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), dots)
        assertTrue(texts(list.getChildAt(0)).contains("Secure Transport"))

        // The new request opens as a confirmation with its details and the approve/reject footer.
        tap(list, "Secure Transport")
        idleUntil { "Vantage Aerospace" in texts(home) }
        // Confirms the tap actually navigated to the service request screen, not only that its
        // text appeared somewhere.
        assertEquals(R.id.serviceRequestFragment, destination(home))
        assertTrue(texts(home).containsAll(listOf(home.getString(R.string.service_request_confirmation), "Secure Transport")))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnServiceRequestApprove).visibility)

        // Approve, the dialog says so, OK goes home.
        home.findViewById<View>(R.id.btnServiceRequestApprove).performClick()
        idleUntil { "You have accepted the service request." in dialogTexts() }
        // The latest dialog shown is the approval message, and its OK button leads back home.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { destination(home) == R.id.navigation_home }

        // The answer is kept: the request is no longer new and opens read-only as Accepted.
        val again = openNotifications(home)
        // Both conditions are awaited together, since rows may bind after the count appears. The
        // first row's dot turning INVISIBLE shows the answered state was re-read.
        idleUntil { again.childCount >= 2 && again.getChildAt(0).findViewById<View>(R.id.ivNotificationItemDot).visibility == View.INVISIBLE }
        tap(again, "Secure Transport")
        idleUntil { "Vantage Aerospace" in texts(home) }
        assertTrue(texts(home).containsAll(listOf(home.getString(R.string.service_request), "Accepted")))
        // An answered request opens with its approve and reject footer GONE.
        assertEquals(View.GONE, home.findViewById<View>(R.id.footer).visibility)
    }
}
