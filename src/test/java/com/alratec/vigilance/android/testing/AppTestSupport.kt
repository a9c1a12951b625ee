package com.alratec.vigilance.android.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.pushnotification.PushNotificationService
import com.alratec.vigilance.android.service.LocationService
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import java.time.LocalDate
import java.util.TimeZone

/**
 * The host's part in the tests and the start command: the backend stand-in on loopback, the
 * platform's broadcasts, pushes, fixes and activity and service starts, the clock, a user's taps
 * and picks, and reading what a screen shows. It creates none of the app's own classes by hand:
 * activities and services come from the intents the app sends, as the platform's would.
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

    /**
     * What most job tests start from, as a rule: before each test the backend stand-in runs from the
     * seed and the device is prepared ([prepareDevice]); after it the stand-in stops. With [timeZone]
     * the device keeps that zone during the test.
     */
    class BackendAndDevice(private val timeZone: String? = null) : ExternalResource() {
        private val hostZone = TimeZone.getDefault()

        override fun before() {
            timeZone?.let { TimeZone.setDefault(TimeZone.getTimeZone(it)) }
            startBackend()
            prepareDevice()
        }

        override fun after() {
            stopBackend()
            TimeZone.setDefault(hostZone)
        }

        /** What the stand-in keeps under a seed key (e.g. "pushes"), as a JSON array. */
        fun records(key: String): String = server!!.records(key)
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The app's stored session and settings (its shared preferences). */
    val prefs get() = app.getSharedPreferences("app_data_alratec", Context.MODE_PRIVATE)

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

    /** Moves the app's clock on by [seconds] (timers, delayed messages) without waiting for them. */
    fun moveClock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Creates and resumes the activity the app asked for, as the platform would. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Waits for the app to start an activity of [cls] (skipping others); returns the start. */
    fun startedActivity(cls: Class<*>, timeoutMs: Long = 20_000): Intent {
        var next: Intent? = null
        idleUntil(timeoutMs) {
            var i = shadowOf(app).nextStartedActivity
            while (i != null && i.component?.className != cls.name) i = shadowOf(app).nextStartedActivity
            next = i
            i != null
        }
        return next!!
    }

    /** Waits for the app to start an activity of [cls], then brings it up. */
    fun <T : Activity> followTo(cls: Class<T>, timeoutMs: Long = 20_000): T = launch(cls, startedActivity(cls, timeoutMs))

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

    /** Starts the app as the launcher does and waits for its login screen. */
    fun loginScreen(): LoginActivity {
        launch(SplashActivity::class.java)
        return followTo(LoginActivity::class.java)
    }

    /**
     * Signs in as a user does: splash, login screen, the e-mail typed, sign-in tapped, then the
     * main screen once the app opens it; returns its controller (the platform's part, for its lifecycle).
     */
    fun signInController(email: String = AGENT_EMAIL): ActivityController<BottomNavigationActivity> {
        val login = loginScreen()
        login.findViewById<EditText>(R.id.edtUserName).setText(email)
        login.findViewById<View>(R.id.btnSignin).performClick()
        return Robolectric.buildActivity(BottomNavigationActivity::class.java,
            startedActivity(BottomNavigationActivity::class.java, 30_000)).setup()
    }

    /** Signs in as a user does (see [signInController]); returns the main screen. */
    fun signIn(email: String = AGENT_EMAIL): BottomNavigationActivity = signInController(email).get()

    /** The main screen's current destination. */
    fun destination(home: BottomNavigationActivity): Int? =
        home.findNavController(R.id.nav_host_fragment).currentDestination?.id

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

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { text in texts(it) }

    /** Taps [field] and answers the date picker it opens with [date]. */
    fun pickDate(field: View, date: LocalDate) {
        field.performClick()
        idleFor(100)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
    }

    /** Taps [field] and answers the time picker it opens with [hour]:[minute]. */
    fun pickTime(field: View, hour: Int, minute: Int) {
        field.performClick()
        idleFor(100)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
    }

    /**
     * A pull down released past the threshold: the widget shows its spinner and tells its listener
     * (the view animation that does it in between does not run on this host).
     */
    fun pullDown(view: SwipeRefreshLayout) {
        view.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(view, "mListener").onRefresh()
    }

    /** The platform hands the app's messaging service a data push; returns the notification shown last. */
    fun receivePush(vararg data: Pair<String, String>): Notification {
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("standin@fcm.googleapis.com").setData(mapOf(*data)).build())
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    /** A GPS fix at [lat], [lng], taken now. */
    fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** The platform starts the location service the app asked for; the device then reports a fix. */
    fun deviceAt(lat: Double, lng: Double) {
        var started = shadowOf(app).nextStartedService
        while (started != null && started.component?.className != LocationService::class.java.name) started = shadowOf(app).nextStartedService
        if (started != null) Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(lat, lng))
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
     * Geocoder the app creates), or an IOException while [unavailable]. Use with @Config(shadows = [AppTestSupport.HostGeocoder::class]).
     */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class HostGeocoder {
        @org.robolectric.annotation.Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            if (unavailable) throw java.io.IOException("Service not Available")
            else known.filterKeys { Math.abs(it.first - latitude) < 1e-5 && Math.abs(it.second - longitude) < 1e-5 }.values.take(maxResults)

        companion object {
            val known = mutableMapOf<Pair<Double, Double>, android.location.Address>()

            /** The geocoder's service or network is down: every lookup throws. */
            var unavailable = false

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
