/*
 * Runs as a started service that posts the user's login id, last known coordinates, device details
 * and battery percentage to a remote endpoint once a minute. onStartCommand starts the loop only
 * when no job is active. Each coroutine waits a minute, builds the payload, posts it and then
 * launches the next coroutine, which replaces locationApiJob. A 401 response stops this service,
 * LocationService and location updates, and onDestroy cancels whichever coroutine is current.
 */
package com.alratec.vigilance.android.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.api.CommonApiService
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareLiveLocationService : Hilt_ShareLiveLocationService() {
    private var locationApiJob : Job? = null
    @Inject
    lateinit var commonApiService: CommonApiService
    private fun getTelemetryInfo(): SOSPostModel {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = applicationContext?.registerReceiver(null, ifilter)
        // Percentage is level divided by scale, times 100: level 45 and scale 50 give 0.9 * 100 =
        // 90. If no battery broadcast is returned, batteryLevel is null.
        val batteryLevel = batteryStatus?.let { it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat().div(it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)).times(100).toInt() }
        // Coordinates fall back to 0.0 when no location is known yet, and the same login id fills
        // loginId, createLoginId and updateLoginId. The deactivation fields are left at zero,
        // empty or false.
        val sosPostModel = SOSPostModel(
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()).orEmpty(), BottomNavigationActivity.locationData.value?.latitude ?: 0.0,
            BottomNavigationActivity.locationData.value?.longitude ?: 0.0, Build.BRAND,Build.VERSION.SDK_INT.toString(), Build.MODEL,batteryLevel.toString(), "1.0.66",
            issosalert = BottomNavigationActivity.isActiveSos, AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()).orEmpty(),AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()).orEmpty(),
            0, "", false, "")
        return sosPostModel
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("Live: ","Service Started")
        // Keeps a repeated start command from launching a second, parallel posting loop.
        if (locationApiJob?.isActive != true) {
            shareLiveLocation()
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    private fun shareLiveLocation() {
        // Each iteration overwrites locationApiJob, so onDestroy cancels the latest link of the
        // chain.
        locationApiJob = CoroutineScope(Dispatchers.IO).launch {
            // 1 * 60000 ms is a one-minute wait before each post.
            delay(1 * 60000)
            val url = getString(R.string.tmr3BaseUrl) + "mobile/SaveAssetMobileAppUserSosData"
            val code = resources.getString(R.string.code)
            val sosPostModel = getTelemetryInfo()
            val saveSOSDetails = try {
                commonApiService.postLocationData(url, code, sosPostModel)
            } catch (e: IOException) {
                Log.d("Live: ", e.toString())
                // A network failure does not end the loop; the next attempt still waits one
                // minute.
                shareLiveLocation()
                return@launch
            }
            Log.d("Live: ",saveSOSDetails.code().toString())
            // Only 401 ends the loop; every other status code schedules the next post.
            if(saveSOSDetails.code() == 401) {
                stopLocationService()
            }
            else {
                shareLiveLocation()
            }
        }
    }

    /**
     * If user unauthorized then stop this service, the location service and location updates
     */
    private fun stopLocationService() {
        stopSelf()
        stopService(Intent(this@ShareLiveLocationService, LocationService::class.java))
        LocationHelper.stopLocationUpdates()
    }

    override fun onCreate() {
        super.onCreate()
        // Preferences must be initialised before getTelemetryInfo reads the login id.
        AppPreference.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling during the delay or the request keeps the coroutine from launching its
        // successor, so the chain stops.
        locationApiJob?.cancel("")
    }
}
