/*
 * Drives the app from its launcher start under Robolectric. One test checks that a device whose
 * build tags include test-keys gets only a toast and a killed process. The other follows the
 * splash screen while offline, after the network returns, through a sign-in, on a start with a
 * stored session, and on a start whose stored token has expired. The backend server runs only
 * inside that second test, and tearDown stops it after every test. The two private helpers feed
 * the second test: nextStarted reads the routing decision and expiredToken builds the stale
 * session.
 */
package com.alratec.vigilance.android.signin

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.EditText
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.prefs
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** The app's start, the splash screen's routing and a renewed token. */
@RunWith(RobolectricTestRunner::class)
class AppStartJobsTest {

    /**
     * Runs after both tests; the rooted-device test never starts a backend, and stopBackend does
     * nothing when no server is held.
     */
    @After
    fun tearDown() = AppTestSupport.stopBackend()

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aRootedDeviceGetsOnlyTheWarning() {
        // The tags must be set before getApplication, because LazyApplication defers creating the
        // application until it is first asked for, so AppManager's start-up already sees
        // test-keys.
        ShadowBuild.setTags("release-keys,test-keys")
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppManager)
        assertEquals("This application can't run on Rooted android phone", ShadowToast.getTextOfLatestToast())
        // The refused start must not leave this application object as AppManager's instance.
        assertNotSame(app, AppManager.getINSTANCE())
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    /** The next activity the app starts, after idling; fails if it starts another one first. */
    private fun nextStarted(): Intent {
        // nextStartedActivity pops the app's queue of started activities, so the first start is
        // both returned and consumed; idleUntil throws an AssertionError if none comes within 30
        // s.
        var next: Intent? = null
        AppTestSupport.idleUntil(30_000) { shadowOf(AppTestSupport.app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Builds a token of a fixed first segment and a base64url payload whose exp is now minus 60
     * seconds, in epoch seconds, so any expiry check sees it as a minute old; the payload is
     * unpadded and unwrapped, as JWT segments are.
     */
    private fun expiredToken(email: String): String {
        val claims = JSONObject().put("sub", email).put("name", "Dana Whitfield").put("exp", System.currentTimeMillis() / 1000 - 60)
        return "standin." + Base64.encodeToString(claims.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    @Test
    fun splashWaitsForTheNetworkThenRoutesByTheStoredSession() {
        AppTestSupport.startBackend()
        AppTestSupport.prepareDevice()
        // prepareDevice has run, and the app's singleton must be the very application Robolectric
        // created.
        assertSame(AppTestSupport.app, AppManager.getINSTANCE())

        // First start, offline: the splash screen waits and says why.
        AppTestSupport.setNetwork(false)
        val splash = AppTestSupport.launch(SplashActivity::class.java)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.clNoInternet).visibility)
        assertTrue(AppTestSupport.dialogTexts().contains(splash.getString(R.string.network_error_title)))
        // Nothing may have been started while offline; peek leaves the queue as it is.
        assertEquals(null, shadowOf(AppTestSupport.app).peekNextStartedActivity())
        AppTestSupport.setNetwork(true)
        // setNetwork(true) broadcasts the change again, and with no stored session the splash must
        // go to the login screen.
        val toLogin = nextStarted()
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        val login = AppTestSupport.launch(LoginActivity::class.java, toLogin)
        login.findViewById<EditText>(R.id.edtUserName).setText(AppTestSupport.AGENT_EMAIL)
        login.findViewById<View>(R.id.btnSignin).performClick()
        AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)

        // Next start: the stored session leads straight to the main screen.
        AppTestSupport.launch(SplashActivity::class.java)
        val toMain = nextStarted()
        assertEquals(BottomNavigationActivity::class.java.name, toMain.component?.className)
        // The main screen is opened only after the splash's config has been stored in CONFIGDATA
        // with a loginConfig key; the default "{}" keeps the parse from failing before then.
        AppTestSupport.idleUntil { JSONObject(prefs.getString("CONFIGDATA", "{}")!!).has("loginConfig") }
        AppTestSupport.launch(BottomNavigationActivity::class.java, toMain)

        // The stored token has expired by the next start: it is renewed silently and the calls go
        // through with the new one.
        val expired = expiredToken(AppTestSupport.AGENT_EMAIL)
        // commit writes synchronously, so the splash launched next reads the expired token.
        prefs.edit().putString("ACCESSTOKEN", expired).commit()
        AppTestSupport.launch(SplashActivity::class.java)
        val main = AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)
        // The stored token changed, so a renewal replaced it; the USR- rows below prove that calls
        // made with the new token succeed.
        assertNotEquals(expired, prefs.getString("ACCESSTOKEN", null))
        AppTestSupport.idleUntil { AppTestSupport.texts(main).any { it.startsWith("USR-") } }
    }
}
