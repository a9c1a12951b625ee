/*
 * Hosts the app's main navigation shell: a nav host with a bottom bar, a left hamburger drawer, a
 * right filter drawer that swipes cannot open, and a toolbar with SOS and logout actions. onCreate
 * registers connectivity and location-mode receivers, requests the mobile config, walks the user
 * through phone-state and location permissions, starts the foreground location service and routes
 * notification extras to a destination. A successful config response starts a once-a-minute
 * telemetry post loop and the agent-info fetch, and may show a disclaimer. Every response observer
 * shares tokenExpireRetryCount and currentApi, so a 401 leads to re-authentication and result()
 * repeats the request named by currentApi. Companion fields let other screens read location,
 * connectivity, SOS flags and the badge.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.interceptor.ConnectivityStatus
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.remote.model.SignOutPostModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostConfirmationRequestModel
import com.alratec.vigilance.android.data.remote.model.disclaimer.PrivacyDisclaimerPostRequestModel
import com.alratec.vigilance.android.databinding.ActivityBottomNavigationBinding
import com.alratec.vigilance.android.databinding.LayoutPrivacyDisclaimerDialog1Binding
import com.alratec.vigilance.android.service.LocationHelper
import com.alratec.vigilance.android.service.LocationService
import com.alratec.vigilance.android.service.ShareLiveLocationService
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.ui.schedule.ScheduleListFragmentDirections
import com.alratec.vigilance.android.ui.splash.SplashActivity
import com.alratec.vigilance.android.ui.splash.SplashViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppConstants.AppDataKeyEnum.APPVERSION
import com.alratec.vigilance.android.utils.AppConstants.AppDataKeyEnum.BRAND
import com.alratec.vigilance.android.utils.AppConstants.AppDataKeyEnum.ISNOTFRESHINSTALL
import com.alratec.vigilance.android.utils.AppConstants.AppDataKeyEnum.MODEL
import com.alratec.vigilance.android.utils.AppConstants.AppDataKeyEnum.OSVERSION
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.CheckAppVersionUpdate
import com.alratec.vigilance.android.utils.ConnectivityCheck
import com.alratec.vigilance.android.utils.GPSCheck
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.commonDialogCreator
import com.alratec.vigilance.android.utils.dismissLoadingScreen
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import com.alratec.vigilance.android.utils.showLoadingScreen
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomNavigationActivity : ResultCallBack, Hilt_BottomNavigationActivity() {

    /**
     * Device fields stay empty until telemetryInfo() or a granted permission result fills them.
     * saveDeviceInfo() then persists them, and getTelemetryInfo() copies them into every post.
     */
    private var brand: String = ""
    private var appVersion: String = ""
    private var osVersion: String = ""
    private var model: String = ""
    /**
     * Request code passed by requestPermission() when only the phone-state permission is being
     * asked for.
     */
    private val REQUESTCODEPHONESTATEREAD = 864
    /**
     * Holds the phone-state check made by telemetryInfo(). The starting -1 equals
     * PackageManager.PERMISSION_DENIED, and 0 (PERMISSION_GRANTED) is stored once device info has
     * been saved.
     */
    private var checkedPermission = - 1
    private var intentFilter: IntentFilter? = null

    /**
     * Counts calls to shareLiveLocation_whileClockedIn. It goes back to 0 each time it reaches 60
     * and the client object is rebuilt.
     */
    var count = 0
    /**
     * Shared by every response observer. A 401 increments it, and success or any other error
     * resets it to 0, so at most three re-authentication attempts run back to back before the
     * error is shown.
     */
    private var tokenExpireRetryCount: Int = 0

    private val bottomNavigationViewModel: BottomNavigationViewModel by viewModels()

    /**
     * The 10-second clocked-in post loop runs in this job, which onDestroy cancels.
     */
    private var shareLiveLocationJob: Job? = null
    /**
     * The pending one-minute post runs in this job. shareLiveLocation() cancels it before
     * scheduling a new one, so only one such post is ever waiting.
     */
    private var minutePostJob: Job? = null
    /**
     * Companion state lives as long as the process, not the activity. Fragments and services can
     * read it without holding a reference to this activity, and only some of it is cleared in
     * onDestroy.
     */
    companion object {
        /**
         * Latest device location. getTelemetryInfo() reads latitude and longitude from it, and the
         * post-success observer stores it as a "lat,lon" preference.
         */
        var _locationData = MutableLiveData<Location>()
        val locationData: LiveData<Location>
            get() = _locationData

        /**
         * Set from the connectivity receiver callback on the main thread, because the code assigns
         * .value rather than calling postValue.
         */
        var _connectivityState = MutableLiveData<Boolean>()
        val connectivityState: LiveData<Boolean>
            get() = _connectivityState

        /**
         * Jobs that the location-mode receiver cancels and empties when location is switched off;
         * onDestroy also empties the list.
         */
        var currentJobs = ArrayList<Job>()

        const val REQUESTCHECKSETTINGS = 892

        /**
         * Points at the live instance from onCreate until onDestroy sets it back to null.
         */
        var bottomNavigationActivity: BottomNavigationActivity? =
            null

        /**
         * Starts false and changes only when the connectivity receiver reports. signOut() and the
         * logout button check it before touching the network.
         */
        var hasInternet = false
        /**
         * Recomputed on every touch in dispatchTouchEvent from the current destination's label.
         */
        var insideChatFragment = false
        var noInternetView: ConstraintLayout? = null

        /**
         * isActiveSos comes from the config response and decides between the activate and
         * deactivate SOS screens. The SOS button acts only when activeSosFlag and activeUsrFlag
         * are both true; this class sets activeSosFlag once config arrives.
         */
        var isActiveSos = false
        var activeSosFlag = false
        var activeUsrFlag = false
        var isActiveUSR = false
        var activeUsrCount = 0

        /**
         * Badge on the notifications tab. It is created hidden, and other code reaches it through
         * the companion to show counts.
         */
        var badge: BadgeDrawable? = null
    }

    private val splashViewModel: SplashViewModel by viewModels()
    private lateinit var binding: ActivityBottomNavigationBinding
    /**
     * Names the last request this activity sent. result() reads it to choose which call to repeat
     * after re-login, and onDestroy compares it with the logout path to run logout cleanup.
     */
    private var currentApi: String? = null
    private var drawer: DrawerLayout? = null
    private var connectivityCheck: ConnectivityCheck? = null
    private var noInternetDialog: Dialog? = null
    /**
     * The clocked-in loop reads this field, not its own argument, when it schedules the next
     * round. Calling shareLiveLocation_whileClockedIn(false) therefore stops the loop after the
     * round already pending.
     */
    var isClockedInGlogal: Boolean = false

    private var gpsCheck: GPSCheck? = null
    private var locationNotAvailableDialog: Dialog? = null
    var exactAlarmPermissionGranted = false
    /**
     * Lets a logout that fails with code 408 be retried exactly once for the life of this
     * instance, because nothing resets the flag.
     */
    private var signOutRetryFlag = false
    private var bottomNavView: BottomNavigationView? = null
    private var leftNavView: NavigationView? = null
    var rightNavView: NavigationView? = null
    var leftHeaderView: View? = null
    var rightHeaderView: View? = null
    private var navController: NavController? = null
    /**
     * Snackbar references are kept so they can be dismissed later from onResume, onDestroy or the
     * location alert.
     */
    private var permissionDeniedSnack: Snackbar? = null
    private var locationTurnedOffSnack: Snackbar? = null

    /**
     * Permission flags are cached by checkAllPermissions() and checkInitialPermissions() and
     * raised in onRequestPermissionsResult. getSnackMessage() reads them to pick its text, so they
     * must be refreshed before it is called.
     */
    private var requiredLocPermission = false
    private var requiredStoragePermission = false
    private var checkNotificationPermission = false
    private var foregroundLocPermission = false
    private var backgroundLocPermission = false
    private var readPhoneState = false
    /**
     * Assigned in initializeTopNavigation; actionBarInitialize() skips it while it is still null.
     */
    var filterImageView: ImageView? = null

    var testLog: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restartApp() does not return early, so the rest of onCreate still runs on this instance
        // before finish() takes effect.
        if (savedInstanceState != null) {
            // Restart the app when recreated from a saved state.
            restartApp()
        }

        // Published before anything else so that callbacks and other screens reached during setup
        // can find the activity through the companion.
        bottomNavigationActivity = this

        binding = ActivityBottomNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onDestroy starts ShareLiveLocationService while an SOS is active. Entering the activity
        // again stops any running copy, so that service and the activity do not run at the same
        // time.
        if (isMyServiceRunning(ShareLiveLocationService::class.java)) {
            stopService(Intent(this, ShareLiveLocationService::class.java))
        }

        // Stored in the companion so the connectivity callback can show or hide the offline
        // banner.
        noInternetView = binding.appBarMainLayout.clNoInternet

        // The connectivity callbacks mirror the network state into the LiveData and hasInternet,
        // and switch between the offline dialog and banner. turnedOff builds a new dialog each
        // time and keeps only the latest one in noInternetDialog, which turnedOn dismisses.
        connectivityCheck = ConnectivityCheck(object : ConnectivityCheck.ConnectivityCallback {
            override fun turnedOn() {
                _connectivityState.value = true
                hasInternet = true

                noInternetDialog?.dismiss()

                noInternetView?.visibility = View.GONE
            }

            override fun turnedOff() {
                _connectivityState.value = false
                hasInternet = false

                noInternetDialog = noInternetConnectionDialog(this@BottomNavigationActivity, false)

                noInternetView?.visibility = View.VISIBLE
            }
        })
        // Receives connectivity broadcasts until onDestroy unregisters it.
        registerReceiver(connectivityCheck, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Must run before initializeViewModel(), whose userDetails() reads USERNAME and NAME from
        // preferences and force-unwraps them.
        AppPreference.init(applicationContext)

        // Deletes the app's internal cache directory at startup; onDestroy does the same again.
        clearData()

        // The drawer must be assigned before initializeTopNavigation builds the toggle around it.
        drawer = binding.activityBottomNavigation

        // Sends the config request and attaches every response observer. The config success path
        // then chains into the minute post loop, the agent-info fetch and the disclaimer.
        initializeViewModel()

        Log.e("FCM","FCM : " + AppPreference.getStringValue("FCMToken"))

        // Location-mode callbacks. Turning location on restarts the service only when all
        // permissions are held and clears any location notice. Turning it off shows the alert,
        // cancels the shared jobs and stops the service.
        gpsCheck = GPSCheck(object : GPSCheck.LocationCallBack {
            override fun turnedOn() {
                if (checkAllPermissions()) {
                    if (locationNotAvailableDialog != null) {
                        if (locationNotAvailableDialog!!.isShowing) {
                            locationNotAvailableDialog?.dismiss()
                        }
                    }

                    // AppManager.serviceStarted guards against starting the foreground service
                    // twice.
                    if (!AppManager.serviceStarted) {
                        startLocationService()
                    }
                }

                hideLocationTurnedOffAlert()
                hideLocationTurnedOffSnack()
            }

            override fun turnedOff() {
                if (checkAllPermissions()) {
                    showLocationTurnedOffAlert()
                }

                if (currentJobs.isNotEmpty()) {
                    currentJobs.forEach {
                        it.cancel("No Internet Connection")
                    }
                    currentJobs.clear()
                }

                stopLocationService()
            }
        })
        // Receives location-mode change broadcasts; onDestroy unregisters it through one of its
        // cleanup branches.
        registerReceiver(gpsCheck, IntentFilter(LocationManager.MODE_CHANGED_ACTION))

        CheckAppVersionUpdate().checkForAppUpdate(this)

        // With permissions missing, the rationale dialog or a direct request runs first. With them
        // held, the service starts if location is on; otherwise the indefinite snackbar asks the
        // user to turn location on.
        if (!checkAllPermissions()) {
            requestPermissionDialog()
        } else {
            if (LocationManagerCompat.isLocationEnabled(AppManager.getLocationManager(this)))
                startLocationService()
            else
                showLocationTurnedOffSnack()
        }

        if (!checkNotificationPermissions())
            requestNotificationPermission()

        leftNavView = binding.hamburgNavView
        // The header must be inflated before initView(), which loads the profile image into it.
        leftHeaderView = leftNavView?.inflateHeaderView(R.layout.nav_header_main)

        initView()

        rightNavView = binding.navViewRight
        rightHeaderView = rightNavView?.inflateHeaderView(R.layout.nav_header_filter)
        // Locked closed, the right drawer cannot be opened by a swipe, but the openDrawer call in
        // toggleRightNav still opens it.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightNavView!!)
        bottomNavView = binding.appBarMainLayout.navView
        // The badge is created on the notifications tab and hidden until there is something to
        // show.
        badge = bottomNavView?.getOrCreateBadge(R.id.notificationsListFragment)
        badge?.backgroundColor = getColor(R.color.notification_badge)
        badge?.isVisible = false

        // The nav controller comes from the hosted fragment. initializeTopNavigation needs it, and
        // the notification routing below uses it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // These four destinations count as top level, so the toolbar shows the drawer icon instead
        // of an up arrow on them. Passing the drawer links the icon to it.
        appBarConfiguration = AppBarConfiguration(
                setOf(
                        R.id.navigation_home,
                        R.id.navigation_maps,
                        R.id.navigation_alerts,
                        R.id.navigation_timeoff
                ),
                drawer
        )

        // Must follow the navController and appBarConfiguration assignments, because it
        // force-unwraps both.
        initializeTopNavigation()

        // click_action is read from the launch intent's extras to jump to a screen. For example,
        // alert_id "42" navigates with alertId 42. A non-numeric id makes parseInt throw, and the
        // exception is recorded instead of crashing.
        when (intent.getStringExtra("click_action")) {
            "AlertDetail" -> {
                try {
                    intent.getStringExtra("alert_id")?.let {
                        if (it.isNotEmpty()) {
                            navController?.navigate(R.id.action_navigation_home_to_AlertsDetailFragment, bundleOf("alertId" to Integer.parseInt(it)))
                        }
                    }
                } catch (e: Exception) {
                    MyFirebaseCrashlytics().recordMyException(e)
                }
            }

            "LiveStream" -> {
                try {
                    intent.getStringExtra("usrCode")?.let {
                        // The usrCode goes into AppCache, not into the navigation action, so the
                        // code is set before navigate runs.
                        AppCache.apply {
                            usrCode = it
                            var action = ScheduleListFragmentDirections.actionNavigationHomeToNavigationLivestream()
                            navController?.navigate(action)
                        }
                    }
                } catch (e: Exception) {
                    MyFirebaseCrashlytics().recordMyException(e)
                }
            }

            "USRAssignment" -> {
                try {
                    intent.getStringExtra("alert_id")?.let {
                        if (it.isNotEmpty()) {
                            // The alert id becomes the action's integer argument, and the second
                            // argument is passed as an empty string.
                            var action = ScheduleListFragmentDirections.actionNavigationHomeToServiceRequestFragment(Integer.parseInt(it), "")
                            navController?.navigate(action)
                        }
                    }
                } catch (e: Exception) {
                    MyFirebaseCrashlytics().recordMyException(e)
                }
            }
        }

        FirebaseApp.initializeApp(applicationContext)

        binding.txtVersion.text = "Version: 1.0.66"
    }

    /**
     * Observers are attached before the request is sent so the response is handled.
     * AppManager.isAgent-type check picks which of the two agent-info endpoints to call.
     */
    private fun getProfilePic() {
        getProfileImageObserver()

        if (AppManager.isAlratecAgent())
            getAlratecAgentInfo()
        else
            getVendorAgentInfo()

    }

    private fun getVendorAgentInfo() {
        // currentApi is set before the call so result() can repeat exactly this request after
        // re-login. When offline, only a toast is shown and nothing is queued.
        if (ConnectivityStatus.isConnected(this)) {
            currentApi = "GetVendorAgentInfoByLoginId"
            splashViewModel.getVendorAgentInfoByLoginId(
                getString(R.string.vendorServerBaseUrl) + "GetVendorAgentInfoByLoginId",
                resources.getString(R.string.code),
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString()).toString(),
                AppManager.userType
            )

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    private fun getAlratecAgentInfo() {
        if (ConnectivityStatus.isConnected(this)) {
            // Same pattern as the vendor call: record the endpoint name in currentApi, then send
            // the request with the stored access token and user type.
            currentApi = "GetAlratecAgentInfoByLoginId"
            splashViewModel.getAlratecAgentInfoByLoginId(
                getString(R.string.vendorServerBaseUrl) + "GetAlratecAgentInfoByLoginId",
                resources.getString(R.string.code),
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString()).toString(),
                AppManager.userType
            )
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both observers handle their response the same way. Success without data shows the general
     * error. A 401 either rebuilds the client or, after the third try, resets the counter and
     * shows the message; any other error shows the message and resets the counter.
     */
    private fun getProfileImageObserver() {
        splashViewModel.alratecAgentInfoResponse.observe(this) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {

                        it.data?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                            }
                        } ?: run {
                            showFailureMessage(R.string.general_error_message)
                        }
                    }
                    Status.ERROR -> {
                        when {
                            // Worked case: the first three consecutive 401s each rebuild the
                            // client with this activity as callback. The fourth resets the counter
                            // to 0 and toasts. A null code becomes null, not 401, and falls to the
                            // else branch.
                            it.code?.toInt() == 401 -> {
                                tokenExpireRetryCount++
                                when {
                                    tokenExpireRetryCount <= 3 -> {
                                        MicrosoftClientApplication(
                                            this,
                                            this
                                        )
                                    }
                                    else -> {
                                        tokenExpireRetryCount = 0
                                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                tokenExpireRetryCount = 0
                            }
                        }

                    }
                    else -> {
                    }
                }
            }
        }

        splashViewModel.vendorAgentInfoResponse.observe(this) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {

                        it.data?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                            }
                        } ?: run {
                            showFailureMessage(R.string.general_error_message)
                        }
                    }
                    Status.ERROR -> {
                        when {
                            it.code?.toInt() == 401 -> {
                                tokenExpireRetryCount++
                                when {
                                    tokenExpireRetryCount <= 3 -> {
                                        MicrosoftClientApplication(
                                            this,
                                            this
                                        )
                                    }
                                    else -> {
                                        tokenExpireRetryCount = 0
                                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                tokenExpireRetryCount = 0
                            }
                        }

                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The telemetry snapshot is built now but posted after 60000 ms (one minute). The posted
     * coordinates are therefore those at scheduling time, up to a minute old. The success observer
     * calls this again, so posts repeat once a minute only while they keep succeeding, and
     * lifecycleScope stops the wait when the activity is destroyed.
     */
    private fun shareLiveLocation() {
        val postModel = getTelemetryInfo()
        postModel.issosalert = isActiveSos
        // Cancelling first ensures a fresh success never leaves two timers waiting at once.
        minutePostJob?.cancel()
        minutePostJob = lifecycleScope.launch {
            delay(60000)
            bottomNavigationViewModel.postLocationData(
                getString(R.string.tmr3BaseUrl) + "mobile/SaveAssetMobileAppUserSosData",
                resources.getString(R.string.code),
                postModel
            )
        }
    }

    /**
     * Each call posts once after 10000 ms and then calls itself, so a clocked-in session posts
     * about every 10 seconds. If the loop were the only caller, the 60th call, roughly ten minutes
     * in, rebuilds the client to renew login.
     */
    fun shareLiveLocation_whileClockedIn(isClockedIn: Boolean) {
        if (++count == 60) {
            MicrosoftClientApplication(
                this,
                this
            )
            count = 0
        }

        isClockedInGlogal = isClockedIn
        if (isClockedIn) {
            if (!AppManager.serviceStarted) {
                startLocationService()
            }
            // When device location is off, ShareLiveLocationService is started instead of relying
            // on the location service.
            if (!LocationManagerCompat.isLocationEnabled(
                    AppManager.getLocationManager(
                        this
                    )
                )
            )
                startService(Intent(this, ShareLiveLocationService::class.java))

            val postModel = getTelemetryInfo()
            postModel.issosalert = isActiveSos
            // Both this loop and shareLiveLocation() post through postLocationData, so each
            // success here also reaches the shared observer, which restarts the one-minute timer.
            shareLiveLocationJob = lifecycleScope.launch {
                delay(10000)
                bottomNavigationViewModel.postLocationData(
                    getString(R.string.tmr3BaseUrl) + "mobile/SaveAssetMobileAppUserSosData",
                    resources.getString(R.string.code),
                    postModel
                )
                // The recursion reads isClockedInGlogal, so a later call with false ends the chain
                // after this round.
                shareLiveLocation_whileClockedIn(isClockedInGlogal)
            }
        }
    }

    /**
     * Relaunches the app's launcher activity as a new task above a cleared stack, then finishes
     * this one. If the package has no launch intent, nothing happens.
     */
    private fun restartApp() {
        val packageManager: PackageManager = baseContext.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(
            baseContext
                .packageName
        )
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
            finish()
        }
    }

    /**
     * The foreground service starts only when location is enabled and AppManager says it is not
     * yet running. Device telemetry is refreshed after the service-start attempt whether or not
     * the service was started; with location off, the alert dialog appears instead.
     */
    private fun startLocationService() {
        if (LocationManagerCompat.isLocationEnabled(AppManager.getLocationManager(this))) {
            if (!AppManager.serviceStarted) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val intent = Intent(this, LocationService::class.java)
                        ContextCompat.startForegroundService(this, intent)
                    } else {
                        ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    MyFirebaseCrashlytics().recordMyException(e)
                }
            }

            telemetryInfo()
        } else {
            showLocationTurnedOffAlert()
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. The snackbar is hidden
     * first so only one location notice shows. OK opens location settings; Cancel falls back to
     * the persistent snackbar.
     */
    private fun showLocationTurnedOffAlert() {
        locationNotAvailableDialog = commonDialogCreator(this, R.layout.layout_logout_confirm)

        hideLocationTurnedOffSnack()

        locationNotAvailableDialog!!.apply {
            findViewById<TextView>(R.id.txt_title).text = getString(R.string.gps_turnedoff_title)
            findViewById<TextView>(R.id.txt_desc).text = getString(R.string.gps_turnedoff_alert)

            findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                dismiss()
                startActivity(buildLocationSettingsIntent())
            }

            findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                dismiss()

                showLocationTurnedOffSnack()
            }

            show()
        }
    }

    private fun hideLocationTurnedOffAlert() {
        locationNotAvailableDialog?.dismiss()
    }

    /**
     * LENGTH_INDEFINITE keeps the notice up until it is dismissed through
     * hideLocationTurnedOffSnack() or its Settings action is used.
     */
    private fun showLocationTurnedOffSnack() {
        locationTurnedOffSnack = Snackbar.make(
            findViewById(R.id.activity_bottom_navigation),
            "Location turned off. It's needed for core functionality",
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.settings
        ) { startActivity(buildLocationSettingsIntent()) }

        locationTurnedOffSnack!!.show()
    }

    private fun hideLocationTurnedOffSnack() {
        locationTurnedOffSnack?.dismiss()
    }

    /**
     * NEW_TASK lets the system location settings screen open as its own task.
     */
    private fun buildLocationSettingsIntent(): Intent {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        return intent
    }

    /**
     * State is re-checked on every resume because the user may be returning from settings or a
     * permission dialog. All permissions with location on: notices are cleared and the service
     * starts. Location off: the snackbar shows unless the alert is up, and the service stops.
     * Permissions missing: the denied snackbar appears only after the first-run rationale has been
     * accepted.
     */
    override fun onResume() {
        super.onResume()

        if (checkAllPermissions()) {
            if (LocationManagerCompat.isLocationEnabled(AppManager.getLocationManager(this))) {
                hidePermissionDeniedSnack()

                if (locationNotAvailableDialog != null) {
                    if (locationNotAvailableDialog!!.isShowing) {
                        locationNotAvailableDialog?.dismiss()
                    }
                }

                if (!AppManager.serviceStarted) {
                    try {

                        startLocationService()
                    } catch (e: Exception) {
                        Toast.makeText(this, "Exception", Toast.LENGTH_LONG).show()
                        MyFirebaseCrashlytics().recordMyException(e)
                    }
                }
            } else {
                if (locationNotAvailableDialog == null || !locationNotAvailableDialog!!.isShowing) {
                    showLocationTurnedOffSnack()
                }

                stopLocationService()
            }
        } else {
            // ISNOTFRESHINSTALL is written when the rationale dialog's enable button is pressed.
            // On the very first launch the denied snackbar is therefore held back while that
            // dialog is showing.
            if (AppPreference.getBooleanValue(ISNOTFRESHINSTALL.toString()))
                showPermissionDeniedSnack(getSnackMessage())
            stopLocationService()
        }
    }

    /**
     * Stops the service and location updates only while AppManager reports the service as started.
     */
    private fun stopLocationService() {
        if (AppManager.serviceStarted) {
            stopService(Intent(this, LocationService::class.java))

            LocationHelper.stopLocationUpdates()
        }
    }

    /**
     * Assigned in onCreate before initializeTopNavigation reads it.
     */
    private var appBarConfiguration: AppBarConfiguration? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Log.e("LogOutAttempt", "In onBackPressed")
        if (drawer?.isDrawerOpen(rightNavView!!)!!)
            drawer!!.closeDrawer(rightNavView!!)
        else if (drawer?.isDrawerOpen(leftNavView!!)!!)
            drawer!!.closeDrawer(leftNavView!!)
        else
            super.onBackPressed()
    }

    /**
     * Teardown order: clear the static references, cancel the clocked-in loop, dismiss notices and
     * drop the location manager. Services are then stopped, unless an SOS is active, in which case
     * ShareLiveLocationService is started and the GPS receiver stays registered. Caches are wiped
     * last.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("LogOutAttempt", "In onDestroy")
        bottomNavigationActivity = null
        noInternetView = null

        shareLiveLocationJob?.cancel()

        hidePermissionDeniedSnack()
        hideLocationTurnedOffAlert()
        hideLocationTurnedOffSnack()

        AppManager.setLocationManager(null)

        // Setting gpsCheck to null after unregistering means the logout block below skips a second
        // unregisterReceiver, which would throw IllegalArgumentException.
        if (!isActiveSos) {
            if (AppManager.serviceStarted) {
                stopService(Intent(this, LocationService::class.java))
            }
            if (isMyServiceRunning(ShareLiveLocationService::class.java)) {
                stopService(Intent(this, ShareLiveLocationService::class.java))
            }
            if (gpsCheck != null) {
                unregisterReceiver(gpsCheck)
            }
            gpsCheck = null
        } else {
            startService(Intent(this, ShareLiveLocationService::class.java))
        }
        // Runs when the last request was logout, repeating the cleanup so services stop even
        // during an active SOS.
        if (currentApi == "mobile/LogoutMobileApp") {
            if (AppManager.serviceStarted) {
                stopService(Intent(this, LocationService::class.java))
            }
            if (isMyServiceRunning(ShareLiveLocationService::class.java)) {
                stopService(Intent(this, ShareLiveLocationService::class.java))
            }
            if (gpsCheck != null) {
                unregisterReceiver(gpsCheck)
            }
            gpsCheck = null
        }
        if (connectivityCheck != null) {
            unregisterReceiver(connectivityCheck)
        }
        connectivityCheck = null

        currentJobs.clear()
        // Removes the external cache tree; clearData() then removes the internal cache directory.
        deleteDir(externalCacheDir)
        clearData()

        dismissLoadingScreen()
    }

    /**
     * cacheDir's parent is the app's private data directory. Only its "cache" entry is deleted,
     * which is the same directory as cacheDir, and other entries such as preferences are left
     * alone.
     */
    fun clearData() {
        val cache = cacheDir
        val appDir = File(cache.parent)
        if (appDir.exists()) {
            val children = appDir.list()
            for (s in children!!) {
                if (s == "cache") {
                    deleteDir(File(appDir, s))
                }
            }
        }
    }

    /**
     * Deletes depth-first. For example, with a containing file b and folder c holding d, the order
     * is b, d, c, then a. It returns false at the first failure and leaves the remaining entries
     * in place; a plain file is deleted directly, and null returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir != null && dir.delete()
    }

    /**
     * Refreshes the cached permission fields as a side effect. From API 29, location counts only
     * when both fine and background are granted. Example: on API 30 with fine and phone granted
     * but background denied, the result is false.
     */
    private fun checkAllPermissions(): Boolean {

        foregroundLocPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

            requiredLocPermission = foregroundLocPermission && backgroundLocPermission
        } else {
            requiredLocPermission = foregroundLocPermission
        }

        readPhoneState = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

        return requiredLocPermission && readPhoneState
    }

    /**
     * Like checkAllPermissions but ignores background location. On API 33+ it also sends a
     * notification-permission request as a side effect whenever that permission is missing.
     */
    private fun checkInitialPermissions(): Boolean {

        foregroundLocPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        readPhoneState = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
            }
        }
        return foregroundLocPermission && readPhoneState
    }

    private val REQUEST_CODE_PERMISSIONS_INITIAL = 101
    private val REQUEST_CODE_PERMISSIONS_ONLY_BACKGROUND = 103

    /**
     * The result is true only when both notification posting and exact-alarm scheduling are
     * allowed. Both fields are cached for later reads.
     */
    private fun checkNotificationPermissions(): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                checkNotificationPermission = false
            } else {
                checkNotificationPermission = true
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE)!! as AlarmManager
            exactAlarmPermissionGranted = alarmManager.canScheduleExactAlarms()
        }
        return checkNotificationPermission && exactAlarmPermissionGranted
    }

    /**
     * Exact alarms cannot be granted through a runtime dialog, so the user only gets a toast
     * pointing to settings. The notification permission is requested through the system dialog
     * when it is missing.
     */
    fun requestNotificationPermission() {
        val permissionsToRequest = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE)!! as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                Toast.makeText(this, "Please enable exact alarm permissions in the app settings.", Toast.LENGTH_LONG).show()
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            Toast.makeText(this, "Requesting permissions", Toast.LENGTH_SHORT).show()
            requestPermissions(permissionsToRequest.toTypedArray(), MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Background location is requested only after fine location and phone state are held, because
     * from Android 11 the system asks for background access separately, once foreground access
     * exists. Otherwise the denied snackbar explains what is missing.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundPermission() {
        val permissionsToRequest = mutableListOf<String>()
        if (checkInitialPermissions()) {
            backgroundLocPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!backgroundLocPermission) {
                permissionsToRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), REQUEST_CODE_PERMISSIONS_ONLY_BACKGROUND)
            }
        } else {
            showPermissionDeniedSnack(getSnackMessage())
        }
    }

    /**
     * Collects only phone state and fine location. Background location is asked for later, from
     * the permission result, through its own dialog.
     */
    private fun requestInitialPermissions() {
        val permissionsToRequest = mutableListOf<String>()
        if (!checkAllPermissions()) {
            if (!readPhoneState)
                permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE)
            if (!foregroundLocPermission)
                permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)

            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), REQUEST_CODE_PERMISSIONS_INITIAL)
            }
        }
    }

    private val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1001

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a result of 0 or more means granted.
     * Grants only raise the flags; a denial leaves them as they were.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_PERMISSIONS_INITIAL) {
            permissions.forEachIndexed { index, permission ->
                if (permission.equals(Manifest.permission.READ_PHONE_STATE, true)) {
                    if (grantResults[index] >= 0) {
                        readPhoneState = true
                    }
                }

                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                    if (grantResults[index] >= 0) {
                        foregroundLocPermission = true
                    }
                }
            }
            // Below API 29 there is no separate background permission, so phone state and fine
            // location are enough to start the service and save device info.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (readPhoneState && foregroundLocPermission) {
                    requiredLocPermission = true

                    startLocationService()
                    checkedPermission = 0
                    brand = Build.BRAND
                    appVersion = "1.0.66"
                    osVersion = Build.VERSION.SDK_INT.toString()
                    model = Build.MODEL
                    saveDeviceInfo()

                } else {
                    showPermissionDeniedSnack(getSnackMessage())
                }
            } else {
                // On API 29+, having foreground but not background access leads to the explanation
                // dialog first. When phone, fine and background are all granted, the start path
                // runs. Any other mix does nothing here and is left to the next onResume.
                if (readPhoneState && foregroundLocPermission && !backgroundLocPermission) {
                    requestBackgroundPermissionDialog()
                } else if (readPhoneState && foregroundLocPermission && backgroundLocPermission) {
                    requiredLocPermission = true

                    startLocationService()
                    checkedPermission = 0
                    brand = Build.BRAND
                    appVersion = "1.0.66"
                    osVersion = Build.VERSION.SDK_INT.toString()
                    model = Build.MODEL
                    saveDeviceInfo()
                }
            }
        } else if (requestCode == REQUEST_CODE_PERMISSIONS_ONLY_BACKGROUND) {
            permissions.forEachIndexed { index, permission ->
                if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, true)) {
                    if (grantResults[index] >= 0) {
                        backgroundLocPermission = true
                    }
                }
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            permissions.forEachIndexed { index, permission ->
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE, true)) {
                    if (grantResults[index] >= 0) {
                        requiredStoragePermission = true
                    }
                }
            }
        }
    }

    /**
     * Picks one message by priority: both missing, then location (foreground before background),
     * then phone. Example: fine and phone granted but background denied gives
     * background_location_snack. With every flag true, the issue message is used.
     */
    private fun getSnackMessage(): String {
        var msg = ""

        if (!requiredLocPermission && !readPhoneState) {
            msg = getString(R.string.multiple_permission_snack)
        } else if (!requiredLocPermission) {
            msg = if (!foregroundLocPermission)
                getString(R.string.location_permission_snack)
            else {
                getString(R.string.background_location_snack)
            }
        } else if (!readPhoneState) {
            msg = getString(R.string.phone_permission_snack)
        } else {
            msg = getString(R.string.issue_permission_snack)
        }

        return msg
    }

    /**
     * Persistent until dismissed. The action opens this app's system details page, where
     * permissions can be changed.
     */
    private fun showPermissionDeniedSnack(message: String) {
        permissionDeniedSnack = Snackbar.make(
            findViewById(R.id.activity_bottom_navigation),
            message,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.settings) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", "com.alratec.vigilance.android", null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

        permissionDeniedSnack!!.show()
    }

    private fun hidePermissionDeniedSnack() {
        permissionDeniedSnack?.dismiss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard, except on the
     * chat screen, found by its label. getGlobalVisibleRect and rawX/rawY are both screen
     * coordinates, so they can be compared directly. The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent) : Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val currentDestination = navController.currentDestination
        insideChatFragment = currentDestination?.label?.contains("fragment_chat", true) == true

        when(event.action){
            MotionEvent.ACTION_DOWN ->{
                if(!insideChatFragment){
                    val view = currentFocus
                    if(view is EditText){
                        val outRect = Rect()
                        view.getGlobalVisibleRect(outRect)

                        if(!outRect.contains(event.rawX.toInt(),event.rawY.toInt())){
                            view.clearFocus()
                            hideSoftKeyboard(view)
                        }
                    }
                }
            }
        }


        return super.dispatchTouchEvent(event)
    }



    /**
     * Requests the missing foreground permissions, or starts the service and gathers telemetry
     * when everything is already held.
     */
    private fun initPermissionRequest() {
        if (!checkAllPermissions()) {
            requestInitialPermissions()
        } else {
            startLocationService()
            telemetryInfo()
        }
    }

    /**
     * Sends the config request with the stored username, FCM token (empty if absent) and name.
     * USERNAME and NAME are force-unwrapped, so both must already be in preferences. currentApi is
     * set so a re-login repeats this call.
     */
    fun userDetails() {
        if (ConnectivityStatus.isConnected(this)) {
            currentApi = "mobile/SaveAndGetMobileConfigDetails"
            bottomNavigationViewModel.saveAndGetMobileConfigDetails(
                getString(R.string.tmr3BaseUrl) + "mobile/SaveAndGetMobileConfigDetails",
                this.applicationContext.resources.getString(R.string.code),
                MobileConfigPostModel(
                    AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERNAME.toString())!!,
                    AppPreference.getStringValue("FCMToken")?:"",
                    "",
                    "",
                    AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())!!,
                    ""
                )
            )
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs only while online. currentApi is set to the logout path, which both the logout
     * observer's outcome and onDestroy depend on.
     */
    private fun signOut() {
        Log.e("LogOutAttempt", "In signOut Started")
        if (hasInternet){
            currentApi = "mobile/LogoutMobileApp"
            applicationContext?.let { showLoadingScreen(it) }
            bottomNavigationViewModel.signOut(
                    getString(R.string.identityServerBaseUrl) + "mobile/LogoutMobileApp",
                    this@BottomNavigationActivity.applicationContext.resources.getString(R.string.code),
                    SignOutPostModel(
                            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERNAME.toString())!!,
                            AppPreference.getStringValue("FCMToken")?:""
                    )
            )
        }else{
            dismissLoadingScreen()
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The request is sent before the observers attach; LiveData hands a new observer the latest
     * value, so no response is lost.
     */
    private fun initializeViewModel() {
        userDetails()
        bottomNavigationViewModel.apply {
            saveGetConfigResponse.observe(this@BottomNavigationActivity) {
                it?.let {
                    Log.d("initializeViewModel.it.status => ", it.status.toString())
                    when (it.status) {
                        // On success: a positive disclaimerId fetches the disclaimer; the profile
                        // is stored as JSON; isActiveSos is copied; activeSosFlag is raised so the
                        // SOS button works. Then the minute post loop and the agent-info fetch
                        // start.
                        Status.SUCCESS -> {
                            tokenExpireRetryCount = 0
                            it.data?.let {
                                Log.d("DisclaimerIddddd: ", this@BottomNavigationActivity.bottomNavigationViewModel
                                        .saveGetConfigResponse.value!!.data!!.data!!.disclaimerId.toString())
                                if (this@BottomNavigationActivity.bottomNavigationViewModel
                                        .saveGetConfigResponse.value!!.data!!.data!!.disclaimerId > 0) {
                                    getDisclaimerText()
                                }
                                val resourceItem = it.data!!
                                AppPreference.writeToSharedPreferences(
                                        AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString(),
                                        Gson().toJson(resourceItem)
                                )

                                isActiveSos = resourceItem.isActiveSOS
                                activeSosFlag = true

                                shareLiveLocation()
                                getProfilePic()
                            }
                        }
                        Status.ERROR -> {
                            when {
                                it.code?.toInt() == 401 -> {
                                    tokenExpireRetryCount++
                                    when {
                                        tokenExpireRetryCount <= 3 -> {
                                            MicrosoftClientApplication(this@BottomNavigationActivity, this@BottomNavigationActivity)
                                        }
                                        else -> {
                                            tokenExpireRetryCount = 0
                                            Toast.makeText(this@BottomNavigationActivity, it.message, Toast.LENGTH_LONG).show()
                                        }
                                    }
                                }
                                else -> {
                                    Toast.makeText(this@BottomNavigationActivity, it.message, Toast.LENGTH_LONG).show()
                                    tokenExpireRetryCount = 0
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // Logout success with a nested payload clears preferences and AppManager state, stops
            // location updates, calls setFCMDeviceToken, and then opens the splash screen with
            // CLEAR_TOP before finishing. The resulting onDestroy then sees the logout currentApi.
            logoutMobileResponse.observe(this@BottomNavigationActivity) {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            binding.progressBarSchedule.visibility = View.GONE
                            tokenExpireRetryCount = 0
                            when {
                                it.data != null && it.data!!.data != null -> {
                                    AppPreference.clearData()
                                    AppManager.userType = ""
                                    AppManager.authType = ""
                                    AppManager.userMode = ""
                                    AppManager.setAlratecParams()
                                    LocationHelper.stopLocationUpdates()
                                    AppManager.getINSTANCE()?.setFCMDeviceToken()
                                    startActivity(
                                        Intent(
                                            this@BottomNavigationActivity,
                                            SplashActivity::class.java
                                        ).apply {
                                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        }
                                    )

                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }
                        Status.ERROR -> {
                            binding.progressBarSchedule.visibility = View.GONE
                            when {
                                it.code?.toInt() == 401 -> {
                                    tokenExpireRetryCount++
                                    when {
                                        tokenExpireRetryCount <= 3 -> {
                                            MicrosoftClientApplication(
                                                this@BottomNavigationActivity,
                                                this@BottomNavigationActivity
                                            )
                                        }
                                        else -> {
                                            if("${it.code}" == "408"){
                                                if (!signOutRetryFlag) {
                                                    Log.e("LogOutAttempt", "Before signOut !signOutRetryFlag")
                                                    signOut()
                                                    signOutRetryFlag = true
                                                }
                                            }else{
                                                dismissLoadingScreen()
                                                showFailureMessage(R.string.general_error_message)
                                            }

                                        }
                                    }
                                }
                                else -> {
                                    // Code 408 retries signOut once, guarded by signOutRetryFlag.
                                    // Any other failure drops the loading screen and shows the
                                    // general error.
                                    if("${it.code}" == "408"){
                                        if (!signOutRetryFlag) {
                                            Log.e("LogOutAttempt", "Before signOut !signOutRetryFlag code != 401")
                                            signOut()
                                            signOutRetryFlag = true
                                        }
                                    }else{
                                        dismissLoadingScreen()
                                        showFailureMessage(R.string.general_error_message)
                                    }

                                    tokenExpireRetryCount = 0
                                }
                            }
                        }
                        // LOADING is the only state that shows the progress bar; both success and
                        // error hide it.
                        Status.LOADING -> {
                            binding.progressBarSchedule.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Each successful post stores the current location as a "lat,lon" string. For example,
            // "12.5,77.6", or "null,null" before any fix. It then schedules the next post a minute
            // later, which keeps the loop going.
            postLocationDataResponse.observe(this@BottomNavigationActivity) {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            tokenExpireRetryCount = 0
                            it.data?.let {
                                val resourceItem = it
                                AppPreference.writeToSharedPreferences(
                                        AppConstants.AppDataKeyEnum.LOCATIONDATA.toString(),
                                        "${locationData.value?.latitude},${locationData.value?.longitude}"
                                )

                                shareLiveLocation()
                            }
                        }
                        Status.ERROR -> {
                            when {
                                it.code?.toInt() == 401 -> {
                                    tokenExpireRetryCount++
                                    when {
                                        tokenExpireRetryCount <= 3 -> {
                                            MicrosoftClientApplication(this@BottomNavigationActivity, this@BottomNavigationActivity)
                                        }
                                        else -> {
                                            tokenExpireRetryCount = 0
                                            Toast.makeText(this@BottomNavigationActivity, it.message, Toast.LENGTH_LONG).show()
                                        }
                                    }
                                }
                                else -> {
                                    Toast.makeText(this@BottomNavigationActivity, it.message, Toast.LENGTH_LONG).show()
                                    tokenExpireRetryCount = 0
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by screens to restore the hamburger icon and to show or hide the filter icon.
     */
    fun actionBarInitialize(showFilter: Boolean){
        binding.appBarMainLayout.toolbar.setNavigationIcon(R.drawable.hamburglarmenu)
        if(filterImageView != null)
            filterImageView!!.visibility = if(showFilter) View.VISIBLE else View.GONE
    }
    /**
     * Builds the toolbar and drawer toggle. syncState runs after the listener is added so the icon
     * matches the drawer. Both navigation views follow the nav controller.
     */
    private fun initializeTopNavigation() {
        val toolbar: Toolbar = binding.appBarMainLayout.toolbar
        setSupportActionBar(toolbar)

        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        if (drawer != null) {
            drawer!!.addDrawerListener(actionBarDrawerToggle)
        }
        actionBarDrawerToggle.syncState()

        leftNavView?.setCheckedItem(R.id.nav_host_fragment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupActionBarWithNavController(navController!!, appBarConfiguration!!)

        leftNavView?.setupWithNavController(navController!!)
        bottomNavView?.setupWithNavController(navController!!)


        // The drawer header shows the stored name only when it is present and non-empty.
        if (AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) != null)
        {
            if(AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()).toString().length > 0)
                leftHeaderView?.findViewById<TextView>(R.id.txt_user_name)?.text = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())
        }


        // The navigation icon opens or closes only the left drawer.
        actionBarDrawerToggle.setToolbarNavigationClickListener { view ->
            if (leftNavView != null) {
                if (drawer?.isDrawerOpen(leftNavView!!)!!)
                    drawer?.closeDrawer(leftNavView!!)
                else
                    drawer?.openDrawer(leftNavView!!)
            }
        }

        filterImageView = binding.appBarMainLayout.ivFilter

        // The SOS icon works only after both flags are set; until then it asks the user to wait.
        binding.appBarMainLayout.ivSosAlert.setOnClickListener {
            if(activeUsrFlag && activeSosFlag)
            {
                checkSosAndNavigate()
            }
            else {
                Toast.makeText(this, "Fetching details please wait...", Toast.LENGTH_LONG).show()
            }

        }

        // Logout is confirmed in a dialog first. OK rebuilds the client with the extra true
        // argument. Its outcome arrives in result(), whose not-logged-in branch calls signOut().
        binding.txtLogout.setOnClickListener {

            if(hasInternet){
                Log.e("LogOutAttempt", "In txtLogout")
                commonDialogCreator(this, R.layout.layout_logout_confirm).apply {
                    with(this) {
                        findViewById<TextView>(R.id.btn_ok).setOnClickListener {

                            applicationContext?.let { showLoadingScreen(it) }
                            binding.progressBarSchedule.visibility = View.VISIBLE

                            MicrosoftClientApplication(
                                    applicationContext,
                                    this@BottomNavigationActivity,
                                    true
                            )
                            dismiss()
                            Log.e("LogOutAttempt", "In btn_ok")
                            dismissLoadingScreen()
                        }

                        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                            dismiss()
                        }

                        show()
                    }
                }
            }else{
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * With no active USR, an explanatory dialog appears. Without a loaded profile, the user is
     * asked to wait. Online, isActiveSos chooses the deactivate screen over the activate screen.
     */
    fun checkSosAndNavigate(){
        if(isActiveUSR){
            var userProfileModel = bottomNavigationViewModel.saveGetConfigResponse.value?.data?.data ?: null
            if(userProfileModel !=null){
                var flag = isActiveSos
                if (ConnectivityStatus.isConnected(this)) {
                    if(flag){
                        navController?.navigate(R.id.DeactivateSOSFragment)
                    }
                    else{
                        navController?.navigate(R.id.SOSFragment)
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show()


                }
            }
            else
            {
                Toast.makeText(this, "Fetching details please wait...", Toast.LENGTH_LONG).show()
            }

        }else{
            noUSRAlertDialog()
        }
    }

    /**
     * Hides the whole toolbar container for screens that draw their own header.
     */
    fun hideToolBar(){
        binding.appBarMainLayout.toolbarLayout.visibility = View.GONE
    }

    fun showToolBar(){
        binding.appBarMainLayout.toolbarLayout.visibility = View.VISIBLE
    }

    /**
     * Opens or closes the right drawer in code, which works despite the swipe lock set in
     * onCreate.
     */
    fun toggleRightNav() {
        if (rightNavView != null) {
            if (drawer?.isDrawerOpen(rightNavView!!)!!)
                drawer!!.closeDrawer(rightNavView!!)
            else
                drawer!!.openDrawer(rightNavView!!)
        }
    }

    /**
     * On first run a rationale dialog comes before the system request, and pressing enable marks
     * the install as no longer fresh. Later runs go straight to the request.
     */
    private fun requestPermissionDialog() {
        if (!AppPreference.getBooleanValue(ISNOTFRESHINSTALL.toString())) {
            commonDialogCreator(this, R.layout.layout_permission_request).apply {
                with(this) {
                    findViewById<TextView>(R.id.btn_enable).setOnClickListener {
                        initPermissionRequest()

                        dismiss()

                        AppPreference.writeToSharedPreferences(
                            ISNOTFRESHINSTALL.toString(),
                            true
                        )
                    }

                    show()
                }
            }
        } else {
            initPermissionRequest()
        }
    }

    /**
     * Explains background location before the system prompt. Cancel leaves the denied snackbar in
     * place of the request.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundPermissionDialog() {
        commonDialogCreator(this, R.layout.layout_background_permission).apply {
            with(this) {
                findViewById<TextView>(R.id.enableBtn).setOnClickListener {
                    requestBackgroundPermission()

                    dismiss()
                }

                findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
                    dismiss()

                    showPermissionDeniedSnack(getSnackMessage())
                }

                show()
            }
        }
    }
    /**
     * Tells the user that SOS is unavailable without an active USR.
     */
    fun noUSRAlertDialog() {
        commonDialogCreator(this, R.layout.layout_general_alert).apply {
            with(this) {
                findViewById<TextView>(R.id.txt_title).text =
                        applicationContext.resources.getString(R.string.alert)
                findViewById<TextView>(R.id.txt_desc).text =
                        applicationContext.resources.getString(R.string.no_sos_msg)

                findViewById<TextView>(R.id.btn_ok).setOnClickListener { dismiss() }

                show()
            }
        }
    }
    /**
     * Uses the application context, so the toast does not depend on the activity window.
     */
    fun showFailureMessage(errorString: Int) {
        Toast.makeText(applicationContext, errorString, Toast.LENGTH_LONG)
                .show()
    }
    /**
     * Hides the keyboard only when an input method is active for the view's window.
     */
    fun hideSoftKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)!!
                as InputMethodManager
        if(imm.isActive)
            imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


    /**
     * Builds a telemetry post from the latest location, device fields and battery level. Location
     * defaults to 0.0 before any fix, and the device fields stay empty until telemetryInfo() has
     * run.
     */
    fun getTelemetryInfo(): SOSPostModel {

        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        var percentage: Int? = null
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // intent without registering anything. When no intent comes back, the battery string
        // becomes "null".
        val convertedPercentage = applicationContext?.registerReceiver(null, intentFilter)?.let { intent ->
            val batteryPct: Float? = intent.let { intent ->
                val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Example: level 45 with scale 100 gives 45.0 percent; level 3 with scale 4 gives
                // 75.0. toInt() below then truncates the value.
                level / scale.toFloat() * 100
            }
            percentage = (batteryPct)?.toInt()

            percentage
        }


        val sosPostModel = SOSPostModel(
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())?: "",
                locationData.value?.latitude ?: 0.0,
                locationData.value?.longitude ?: 0.0,
                brand,
                osVersion,
                model,
                "${convertedPercentage}",
                appVersion,
                true,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())?: "",
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())?: "",
                    0,
                    "",
                    false,
                    ""
        )

        return sosPostModel

    }

    /**
     * Fills and persists the device fields when phone state is granted. Otherwise it shows a toast
     * and asks for that permission alone.
     */
    private fun telemetryInfo() {
        intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        checkedPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)

        if (checkedPermission != PackageManager.PERMISSION_GRANTED)
            requestPermission()
        else {
            checkedPermission = 0
            brand = Build.BRAND
            appVersion = "1.0.66"
            osVersion = Build.VERSION.SDK_INT.toString()
            model = Build.MODEL

            saveDeviceInfo()
        }
    }

    /**
     * Persists the four device fields under their enum keys so other components can read them from
     * preferences.
     */
    private fun saveDeviceInfo() {
        AppPreference.writeToSharedPreferences(
                BRAND.toString(),
                brand
        )
        AppPreference.writeToSharedPreferences(
                APPVERSION.toString(),
                appVersion
        )
        AppPreference.writeToSharedPreferences(
                OSVERSION.toString(),
                osVersion
        )
        AppPreference.writeToSharedPreferences(
                MODEL.toString(),
                model
        )
    }

    /**
     * Asks for phone state alone, using REQUESTCODEPHONESTATEREAD.
     */
    fun requestPermission() {
        Toast.makeText(this, "Requesting permission", Toast.LENGTH_LONG).show()
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUESTCODEPHONESTATEREAD)
    }

    /**
     * Loads the stored profile image URL into the drawer header as a circle crop, and skips
     * loading when the URL is null or empty.
     */
    private fun initView()
    {
        var profileImgUrl = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERPROFILEIMGURL.toString())
        if (!profileImgUrl.isNullOrEmpty()) {

            leftHeaderView?.findViewById<ImageView>(R.id.img_profile)!!.let {
                Glide.with(it.context)
                        .load(AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERPROFILEIMGURL.toString()))
                        .apply(RequestOptions().circleCrop())
                        .into(it)
            }
        }
    }

    //Interface
    override fun result(resultStatus: Any?) {

        // On login, the request named by currentApi is repeated; any other value, such as the
        // logout path, leaves nothing to repeat. Example: a config 401 rebuilds the client, and a
        // logged-in result calls userDetails() again. Without login, signOut() runs unless the
        // response flags a logout error, which shows the general error instead.
        val response = resultStatus!! as MicrosoftAuthResponseModel
        when (response.isLoggedIn) {

            true -> {

                when (currentApi) {
                    "mobile/SaveAndGetMobileConfigDetails" -> {
                        userDetails()
                    }
                    "GetAlratecAgentInfoByLoginId" -> {
                        getAlratecAgentInfo()
                    }
                    "GetVendorAgentInfoByLoginId" -> {
                        getVendorAgentInfo()
                    }
                }
            }
            else -> {
                if (!response.isLogoutError) {
                    Log.e("LogOutAttempt", "Before signOut isLogoutError")
                    signOut()
                } else
                    showFailureMessage(R.string.general_error_message)
            }
        }


    }

    /**
     * Persistent notice for callers that find location settings unresolvable; its action opens the
     * app's details page.
     */
    fun settingsChangeUnavailable() {
        Snackbar.make(
            findViewById(R.id.activity_bottom_navigation),
            "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            R.string.settings
        ) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", "com.alratec.vigilance.android", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
            .show()
    }

    /**
     * Compares class names against running services. Since API 26, getRunningServices lists only
     * the caller's own services, which is enough for this check.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            getSystemService(ACTIVITY_SERVICE)!! as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * The text reaches createDisclaimerDialog through the observer, not through the return value.
     * The request uses the disclaimerId from the cached config response, which must already be
     * set.
     */
    private fun getDisclaimerText(): String
    {
        bottomNavigationViewModel.getPrivacyDisclaimer(
            getString(R.string.identityServerBaseUrl) + "GetDisclaimerById",
            resources.getString(R.string.code),
            PrivacyDisclaimerPostRequestModel(
                    this@BottomNavigationActivity.bottomNavigationViewModel // Accessing the ViewModel
                        .saveGetConfigResponse.value!!.data!!.data!!.disclaimerId
            )
        )

        bottomNavigationViewModel.disclaimerResponse.observe(this) {
            it?.let {
                Log.d("initializeViewModel.it.disclaimerResponse => ", it.status.toString())
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        it.data?.let {
                            val resourceItem = it.data!!
                            Log.d("disclaimerResponse11 => ", resourceItem.disclaimerText)

                            createDisclaimerDialog(resourceItem.disclaimerText)
                        }
                    }
                    Status.ERROR -> {
                        when {
                            it.code?.toInt() == 401 -> {
                                tokenExpireRetryCount++
                                when {
                                    tokenExpireRetryCount <= 3 -> {
                                        MicrosoftClientApplication(
                                            this,
                                            this
                                        )
                                    }
                                    else -> {
                                        tokenExpireRetryCount = 0
                                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            else -> {
                                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        return ""
    }

    /**
     * The dialog cannot be cancelled, so back or outside taps do not close it. Continue stays
     * disabled until the checkbox is ticked. The local checkBoxChecked mirrors the box, and
     * Continue posts the acceptance before dismissing.
     */
    private fun createDisclaimerDialog(disclaimerText: String) {
        val dialogBinding = LayoutPrivacyDisclaimerDialog1Binding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(this, R.style.ThemeOverlay_AppCompat_Dark)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        Log.d("disclaimerText11" , disclaimerText)

        dialogBinding.apply {
            textDescriptionDisclaimerData.text = disclaimerText
            // Enable scrolling
            textDescriptionDisclaimerData.movementMethod = ScrollingMovementMethod()

            constraintLayoutMani.isVerticalScrollBarEnabled = true
            // End of Enable scrolling
        }

        dialog.show()

        var checkBoxChecked = false
        dialogBinding.continueDisclaimerBtn.isEnabled = false
        dialogBinding.checkBox.setOnClickListener {

            Log.d("dialogBinding.checkBox.isChecked: ", "" + dialogBinding.checkBox.isChecked)

            if (dialogBinding.checkBox.isChecked) {
                dialogBinding.continueDisclaimerBtn.isEnabled = true

                checkBoxChecked = true
            } else {
                if (checkBoxChecked) {
                    dialogBinding.continueDisclaimerBtn.isEnabled = false
                    checkBoxChecked = false
                }
            }
        }

        dialogBinding.continueDisclaimerBtn.setOnClickListener {
            if (checkBoxChecked) {
                postDisclaimerConfirmation()
                dialog.dismiss()
            }
        }
    }

    /**
     * Sends the login id, FCM token and disclaimer id from the cached config response. No observer
     * for the reply is attached here.
     */
    private fun postDisclaimerConfirmation()
    {
        bottomNavigationViewModel.savePrivacyDisclaimer(
                getString(R.string.identityServerBaseUrl) + "AcceptAgentDisclaimer",
                resources.getString(R.string.code),
                PrivacyDisclaimerPostConfirmationRequestModel(
                        this@BottomNavigationActivity.bottomNavigationViewModel // Accessing the ViewModel
                                .saveGetConfigResponse.value!!.data!!.data!!.loginId,
                        AppPreference.getStringValue("FCMToken")?:"",
                        this@BottomNavigationActivity.bottomNavigationViewModel // Accessing the ViewModel
                                .saveGetConfigResponse.value!!.data!!.data!!.disclaimerId
                )
        )
    }

    /**
     * Adds a full-width button over the content whose click throws an uncaught RuntimeException,
     * so crash reporting can be exercised.
     */
    private fun crashtest() {
        // Create the Test Crash button dynamically
        val button = Button(this)
        button.text = "Test Crash"

        // Set an OnClickListener to trigger a crash
        button.setOnClickListener {
            throw RuntimeException("Test Crash")
        }

        addContentView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
