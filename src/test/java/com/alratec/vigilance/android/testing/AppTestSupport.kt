package com.alratec.vigilance.android.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The host's part in the tests and the start command: the backend stand-in on loopback, the
 * platform's broadcasts and activity starts, the clock, and reading what a screen shows. It creates
 * none of the app's own classes by hand: activities come from the intents the app sends.
 */
object AppTestSupport {
    /** The port the build wrote into the app's base URLs (-Dbackend.port, default 18765). */
    val PORT = System.getProperty("backend.port", "18765").toInt()
    const val AGENT_EMAIL = "dana.whitfield@company.example"

    private var server: BackendServer? = null

    /** Starts the backend stand-in on the port the app's base-URL strings name, from the seed. */
    fun startBackend(seed: java.nio.file.Path = Paths.get("stubs/backend/seed.json")): BackendServer {
        stopBackend()
        return BackendServer.start(PORT, seed).also { server = it }
    }

    fun stopBackend() {
        server?.stop()
        server = null
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** What the platform does for a device with a network and granted permissions. */
    fun prepareDevice(vararg permissions: String = DEFAULT_PERMISSIONS) {
        // The host has no Play services, so Firebase's own background jobs fail here; without a
        // default handler Crashlytics ends the whole test JVM on such an error, so it is printed.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        // The device's VM: Retrofit then hands Call.enqueue answers to the main thread, as on a
        // phone. Retrofit reads it once per test JVM, before its first use.
        System.setProperty("java.vm.name", "Dalvik")
        shadowOf(app).grantPermissions(*permissions)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private var onlineNetwork: android.net.NetworkInfo? = null

    /** The device loses or gets back its network; the platform broadcasts the change. */
    fun setNetwork(connected: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        if (!connected) onlineNetwork = manager.activeNetworkInfo ?: onlineNetwork
        shadowOf(manager).setActiveNetworkInfo(if (connected) onlineNetwork else null)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Runs the main looper, moving its clock on with real time, until [condition] holds.
     * Background work (OkHttp, Dispatchers.IO) runs on real threads meanwhile.
     */
    fun idleUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Not reached within $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Lets the app run for [millis] of its clock (timers, delayed messages). */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Creates and resumes the activity the app asked for, as the platform would. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the app to start an activity of [cls], then brings it up. */
    fun <T : Activity> followTo(cls: Class<T>, timeoutMs: Long = 20_000): T {
        var next: Intent? = null
        idleUntil(timeoutMs) {
            var i = shadowOf(app).nextStartedActivity
            while (i != null && i.component?.className != cls.name) i = shadowOf(app).nextStartedActivity
            next = i
            i != null
        }
        return launch(cls, next!!)
    }

    /** Waits for the app to start a service of [cls], then creates it and hands it the start, as the platform would. */
    fun <T : android.app.Service> followService(cls: Class<T>, timeoutMs: Long = 20_000): org.robolectric.android.controller.ServiceController<T> {
        var next: Intent? = null
        idleUntil(timeoutMs) {
            var i = shadowOf(app).nextStartedService
            while (i != null && i.component?.className != cls.name) i = shadowOf(app).nextStartedService
            next = i
            i != null
        }
        return Robolectric.buildService(cls, next).create().startCommand(0, 1)
    }

    /**
     * Signs in as a user does: splash, login screen, the e-mail typed, sign-in tapped, then the
     * main screen once the app opens it.
     */
    fun signIn(email: String = AGENT_EMAIL): BottomNavigationActivity {
        launch(SplashActivity::class.java)
        val login = followTo(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edtUserName).setText(email)
        login.findViewById<View>(R.id.btnSignin).performClick()
        return followTo(BottomNavigationActivity::class.java, 30_000)
    }

    /** The texts a user sees in [root] (visible text views, edit texts included). */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Taps what a user taps to reach the visible text [text] in [root]: its nearest clickable view. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("No visible \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("Nothing clickable around \"$text\"")).performClick()
    }

    /** Scrolls the home schedule list to [usrCode] as a user does, opens it; waits for its details. */
    fun openUsr(home: BottomNavigationActivity, usrCode: String): androidx.navigation.NavController {
        val nav = androidx.navigation.Navigation.findNavController(home, R.id.nav_host_fragment)
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rclrView_list_schedule)
        idleUntil {
            list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            usrCode in texts(home)
        }
        tap(home.window.decorView, usrCode)
        idleUntil { nav.currentDestination?.id == R.id.scheduleDetailFragment }
        return nav
    }

    /** The texts of the dialog shown last, or an empty list. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** Saves what [activity] shows as a PNG under the build's screens folder; returns the file. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * The platform geocoder as the host answers it: the addresses it knows, by position (any
     * Geocoder the app creates). Use with @Config(shadows = [AppTestSupport.HostGeocoder::class]).
     */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class HostGeocoder {
        @org.robolectric.annotation.Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            known.filterKeys { Math.abs(it.first - latitude) < 1e-5 && Math.abs(it.second - longitude) < 1e-5 }.values.take(maxResults)

        companion object {
            val known = mutableMapOf<Pair<Double, Double>, android.location.Address>()

            @JvmStatic
            @org.robolectric.annotation.Implementation
            fun isPresent(): Boolean = true
        }
    }

    private val DEFAULT_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
}
