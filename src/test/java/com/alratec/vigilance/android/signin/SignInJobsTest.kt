/*
 * Covers the login screen reached from a fresh splash start. It checks e-mail validation and a
 * full sign-in that stores the session fields and opens the main screen. It also checks an account
 * signed in on another device being signed out, a password reset ending in a fresh form, and a
 * backend that rejects every call. A last test covers an offline tap and a silent sign-in from an
 * account the identity library still keeps. The BackendAndDevice rule starts the seeded backend
 * and prepares the device before each test and stops the backend afterwards. noActivityStarted and
 * msalAccounts let tests check that the main screen never opened and that no account is cached.
 */
package com.alratec.vigilance.android.signin

import android.view.View
import android.widget.EditText
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.loginScreen
import com.alratec.vigilance.android.testing.AppTestSupport.prefs
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress

/** The login screen, from the splash screen of a fresh install. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    /**
     * The 200 ms of looper time lets the click's validation and first handlers run before the
     * caller asserts.
     */
    private fun LoginActivity.submit(email: String) {
        findViewById<EditText>(R.id.edtUserName).setText(email)
        findViewById<View>(R.id.btnSignin).performClick()
        AppTestSupport.idleFor(200)
    }

    /**
     * Drains started activities and returns false at the first one of cls, leaving any later ones
     * queued; returns true once the queue is empty.
     */
    private fun noActivityStarted(cls: Class<*>): Boolean {
        while (true) {
            val next = shadowOf(AppTestSupport.app).nextStartedActivity ?: return true
            if (next.component?.className == cls.name) return false
        }
    }

    @Test
    fun emailIsCheckedThenTheFourStepsOpenTheMainScreen() {
        val login = loginScreen()
        val field = login.findViewById<EditText>(R.id.edtUserName)

        // An empty field and an address with nothing after the @ each get their own error text on
        // the field.
        login.submit("")
        assertEquals(login.getString(R.string.empty_username), field.error?.toString())
        login.submit("dana.whitfield@")
        assertEquals(login.getString(R.string.invalid_username), field.error?.toString())

        login.submit(AppTestSupport.AGENT_EMAIL)
        val main = AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)
        assertTrue(login.isFinishing)
        // Every stored session field must match what the seeded backend returns for this account,
        // such as agent id 101.
        assertEquals(AppTestSupport.AGENT_EMAIL, prefs.getString("LOGIN_ID", null))
        assertEquals("Dana Whitfield", prefs.getString("NAME", null))
        assertEquals(101, prefs.getInt("AGENT_ID", 0))
        assertEquals("AlratecUser", prefs.getString("USERTYPE", null))
        assertTrue(prefs.getString("ACCESSTOKEN", "")!!.startsWith("standin."))
        AppTestSupport.idleUntil { AppTestSupport.texts(main).any { it.startsWith("USR-") } }
    }

    @Test
    fun accountSignedInOnAnotherDeviceIsSignedOutAgain() {
        val login = loginScreen()
        // The seed marks this account as signed in elsewhere, so the flow must end back at an
        // empty form with no main screen.
        login.submit("kim.alvarez@company.example")

        AppTestSupport.idleUntil { login.findViewById<EditText>(R.id.edtUserName).text.isEmpty() }
        AppTestSupport.idleFor(500)
        assertTrue(noActivityStarted(BottomNavigationActivity::class.java))
        assertEquals(View.GONE, login.findViewById<View>(R.id.clLoader).visibility)
        // The account must also have been removed from the identity library's cache.
        assertTrue(msalAccounts().isEmpty())
    }

    @Test
    fun forgottenPasswordIsResetThenTheUserSignsInAfresh() {
        val login = loginScreen()
        // After this the submit ends in the password-changed toast rather than the main screen, as
        // the asserts below require.
        PublicClientApplication.userChoosesForgotPassword()
        login.submit("sam.okafor@vendor.example")

        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "Password changed successfully" }
        AppTestSupport.idleUntil { login.findViewById<EditText>(R.id.edtUserName).text.isEmpty() }
        assertTrue(noActivityStarted(BottomNavigationActivity::class.java))
        assertTrue(msalAccounts().isEmpty())
    }

    @Test
    fun aRejectedTokenIsRefreshedThreeTimesThenReported() {
        // The seeded server is stopped to free the port, and a server that answers 401 to every
        // request takes its place on the same loopback port the app calls.
        AppTestSupport.stopBackend()
        val rejecting = MockWebServer()
        rejecting.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(401).setBody("""{"isError":true,"messages":["Unauthorized"]}""")
        }
        rejecting.start(InetAddress.getByName("127.0.0.1"), AppTestSupport.PORT)
        try {
            val login = loginScreen()
            login.submit(AppTestSupport.AGENT_EMAIL)

            AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == login.getString(R.string.general_error_message) }
            AppTestSupport.idleFor(1_000)
            // takeRequest returns requests in arrival order, and requestCount counts all of them.
            val paths = (1..rejecting.requestCount).map { rejecting.takeRequest().path!! }
            // Four calls, all to LogLoginDetails, are the first attempt plus three refresh
            // attempts; any other call would break the second assert.
            assertEquals(4, paths.count { "LogLoginDetails" in it })
            assertEquals(4, paths.size)
            assertTrue(login.findViewById<View>(R.id.btnSignin).isEnabled)
            assertTrue(noActivityStarted(BottomNavigationActivity::class.java))
        } finally {
            // Shut down even when an assert fails, so the port is free for the next test; the
            // rule's stopBackend then has no server to stop.
            rejecting.shutdown()
        }
    }

    @Test
    fun offlineTapWaitsForTheNetworkAndACachedAccountSignsInSilently() {
        val login = loginScreen()
        AppTestSupport.setNetwork(false)
        AppTestSupport.idleFor(200)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.clNoInternet).visibility)
        login.submit(AppTestSupport.AGENT_EMAIL)
        // The tap while offline shows the network dialog and stores no token.
        assertTrue(AppTestSupport.dialogTexts().contains(login.getString(R.string.network_error_title)))
        assertNull(prefs.getString("ACCESSTOKEN", null))

        // Back online with no account kept: the form is cleared for a new sign-in.
        AppTestSupport.setNetwork(true)
        AppTestSupport.idleUntil { login.findViewById<EditText>(R.id.edtUserName).text.isEmpty() }
        assertEquals(View.GONE, login.findViewById<View>(R.id.clNoInternet).visibility)
        login.submit(AppTestSupport.AGENT_EMAIL)
        AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)

        // The sign-in service keeps the account; without a stored token the login screen signs
        // it in silently, with no form to fill in.
        prefs.edit().remove("ACCESSTOKEN").commit()
        loginScreen()
        AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)
        assertTrue(prefs.getString("ACCESSTOKEN", "")!!.startsWith("standin."))
    }

    /**
     * Creates its own client from the app's auth config and lists the cached accounts; the
     * callbacks arrive through the main looper, which idleUntil runs, and onError rethrows so that
     * a library failure fails the test.
     */
    private fun msalAccounts(): List<Any> {
        var accounts: List<Any>? = null
        PublicClientApplication.createMultipleAccountPublicClientApplication(AppTestSupport.app, R.raw.alratec_auth_config,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    application.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
                        override fun onTaskCompleted(result: List<com.microsoft.identity.client.IAccount>) { accounts = result }
                        override fun onError(exception: MsalException) = throw exception
                    })
                }

                override fun onError(exception: MsalException) = throw exception
            })
        AppTestSupport.idleUntil { accounts != null }
        return accounts!!
    }
}
