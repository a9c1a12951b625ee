/*
 * Runs app startup: a rooted-device check either ends the process at once or lets Firebase,
 * AppPreference, the auth settings and the FCM token fetch start in that order. The companion
 * object holds process-wide mutable state that other code reads and writes directly, such as the
 * app instance, auth clients, location manager and the current auth settings. The two params
 * setters always rewrite the same four auth fields plus the agent flag together. checkAuth picks
 * one of them from the stored user type, so AppPreference must be initialised before it runs.
 */
package com.alratec.vigilance.android

import android.content.Context
import android.location.LocationManager
import android.os.Process
import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.alratec.vigilance.android.ui.login.B2CUser
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.CheckRootedDevice
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class AppManager : Hilt_AppManager() {

    /**
     * Uses the application context because this runs from onCreate, before any activity exists.
     */
    private fun showRootDetectedAlert(errorString: String) {
        val toast = Toast.makeText(this.applicationContext, errorString, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * On a device CheckRootedDevice reports as rooted, a toast is requested and the process is
     * ended, so none of the startup below runs and Firebase, AppPreference and the auth params
     * are not set up.
     */
    override fun onCreate() {
        var checkRootedDevice = CheckRootedDevice()

        if (checkRootedDevice.IsRooted(this.applicationContext)) {
            showRootDetectedAlert("This application can't run on Rooted android phone")
            Process.killProcess(Process.myPid())
        }
        else {
            // The Hilt base class's onCreate, and with it Hilt's setup, runs only on this
            // non-rooted branch.
            super.onCreate()
            // Until this runs, and always on the rooted path, getINSTANCE and get return null.
            instance = this



            FirebaseApp.initializeApp(this.applicationContext)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            // Must come before checkAuth and setFCMDeviceToken, since both read stored
            // preferences.
            AppPreference.init(this)
            checkAuth()
            setFCMDeviceToken()
        }
    }

    fun setFCMDeviceToken(){

        // Get FCM token
        Log.e("TAG", "Fetching FCM registration token")
        Log.e("TAG", "Checking stored FCM token")
            // The scope is not tied to any lifecycle, so the coroutine can outlive whatever
            // started it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A stored token that is non-null and not a single space skips the network
                    // request entirely.
                    if (AppPreference.getStringValue("FCMToken") != null && AppPreference.getStringValue("FCMToken") !=" ") {
                        Log.e("TAG", "FCM token already stored")
                    } else {
                        // The Task API delivers this listener on the main thread by default, not
                        // on the IO thread that registered it.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                            OnCompleteListener {
                                if (!it.isSuccessful) {
                                    Log.w(
                                        "TAG",
                                        "Fetching FCM registration token failed",
                                        it.exception
                                    )
                                    // Nothing is written on failure, so the next call to this
                                    // method requests a token again.
                                    return@OnCompleteListener
                                }
                                // Get new FCM registration token
                                val token = it.result

                                Log.d("TAG", "FCM token received")
                                // Saved under the same key checked above, so later launches skip
                                // the request.
                                AppPreference.writeToSharedPreferences("FCMToken", token)
                            })
                    }
                    // End FCM token
                }catch (exc : Exception){
                    // Only exceptions thrown while registering are caught here; errors raised
                    // later inside the listener do not reach this block.
                    MyFirebaseCrashlytics().recordMyException(exc)
                }
            }

    }

    private fun checkAuth(){
        // If the stored value is missing or matches neither string, no setter runs and the
        // companion defaults stay in place.
        val userType = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERTYPE.toString())
        if(userType == "ExternalUser"){
            setVendorParams()
        }else if (userType == "AlratecUser"){
            setAlratecParams()
        }
    }



    companion object {
        private var instance:AppManager? = null;
        private var crashlytics: FirebaseCrashlytics? = null
        var b2cApp: IMultipleAccountPublicClientApplication? = null
        var msAuth: IMultipleAccountPublicClientApplication? = null
        var users: List<B2CUser>? = null
        /**
         * Holds whatever the setter or the Context overload of getLocationManager last stored, and
         * is null before either runs.
         */
        private var locationManager: LocationManager? = null
        var serviceStarted: Boolean = false
        var userType:String = ""
        var authType:String = "AlratecUser"
        var userMode:String = ""
        /**
         * These defaults match setAlratecParams, except userType stays empty until a params
         * setter runs.
         */
        var authConfigToUse:Int = R.raw.alratec_auth_config
        var scopes:String = "user.read"
        var authorityUrl:String = "https://login.microsoftonline.com/tenant.example"
        private var isAlratecAgent:Boolean = true
        private val alratecAuthConfig = R.raw.alratec_auth_config
        private val externalAuthConfig = R.raw.external_auth_config

        fun getLocationManager():LocationManager?{
            return locationManager;
        }

        fun setLocationManager(locManager:LocationManager?){
            locationManager = locManager;
        }

        fun getINSTANCE():AppManager?{
            return instance;
        }

        fun setINSTANCE(manager:AppManager?){
            instance = manager
        }

        fun isAlratecAgent():Boolean{
            return isAlratecAgent;
        }

        fun setAlratecAgent(au:Boolean){
            isAlratecAgent = au;
        }

        fun get():AppManager?{
            return getINSTANCE();
        }

        /**
         * External users get the external config, the B2C scope and authority, and the agent flag
         * set to false.
         */
        fun setVendorParams(){
            userType = "ExternalUser"
            authConfigToUse = R.raw.external_auth_config
            scopes = "https://b2c-tenant.example/YOUR_CLIENT_ID/User.Read"
            authorityUrl = "https://b2c-login.example/b2c-login.example/B2C_1_NexusSignin"
            setAlratecAgent(false)
        }

        /**
         * Restores the same values as the field defaults and also sets userType, which the
         * defaults leave empty.
         */
        fun setAlratecParams(){
            userType = "AlratecUser"
            authConfigToUse = R.raw.alratec_auth_config
            scopes = "user.read"
            authorityUrl = "https://login.microsoftonline.com/tenant.example"
            setAlratecAgent(true)
        }
        /**
         * Looks up the system service on every call, caches it in locationManager, and returns it
         * cast to non-null.
         */
        fun getLocationManager(context: Context): LocationManager {
            // Initialize the locationManager by services
            setLocationManager(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            return getLocationManager() as LocationManager
        }

    }

}
