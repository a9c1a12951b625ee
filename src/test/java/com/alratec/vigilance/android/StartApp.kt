/*
 * Drives the app from splash to main screen in one Robolectric test. Native graphics mode makes
 * the screenshots hold rendered pixels. Everything after the backend starts sits in try/finally,
 * so the backend stops even when a screen never appears.
 */
package com.alratec.vigilance.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the backend stand-in on loopback with stubs/backend/seed.json, then
 * the app as the platform runs it (AppManager from the manifest, SplashActivity launched), used as
 * a user does: splash, login screen, the e-mail typed (-Dstart.email, else a seed agent), sign in,
 * main screen. Prints what each screen shows and saves a screenshot of each under target/screens.
 * Left out of the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppTestSupport.startBackend()
        try {
            AppTestSupport.prepareDevice()
            // A missing or blank start.email falls back to AGENT_EMAIL, so a bare run still signs
            // in.
            val email = System.getProperty("start.email")?.trim()?.takeIf { it.isNotEmpty() } ?: AppTestSupport.AGENT_EMAIL

            show(AppTestSupport.launch(SplashActivity::class.java), "1-splash")

            // The login screen is reached through the app's own navigation from the splash; the
            // test never launches it directly.
            val login = AppTestSupport.followTo(LoginActivity::class.java)
            show(login, "2-login")
            login.findViewById<EditText>(R.id.edtUserName).setText(email)
            show(login, "3-login-email")
            // Sign-in goes through the button's click handler, as a tap would.
            login.findViewById<View>(R.id.btnSignin).performClick()

            val main = AppTestSupport.followTo(BottomNavigationActivity::class.java, 30_000)
            // The home list and the profile load after the screen opens.
            AppTestSupport.idleFor(3_000)
            show(main, "4-main")
        } finally {
            AppTestSupport.stopBackend()
        }
    }

    private fun show(activity: Activity, name: String) {
        // A short idle first lets pending layout and main-thread work finish before the capture.
        AppTestSupport.idleFor(300)
        val file = AppTestSupport.screenshot(activity, name)
        println("=== ${activity.javaClass.simpleName} ($name) ===")
        (AppTestSupport.texts(activity) + AppTestSupport.dialogTexts()).forEach { println("  $it") }
        println("  screenshot: ${file.path}")
    }
}
