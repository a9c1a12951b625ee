/*
 * Decides where a starting user goes: to LoginActivity when no usable access token is stored, or
 * to BottomNavigationActivity once the startup requests succeed. Nothing runs until the
 * connectivity receiver reports a connection. checkToken then sets AppManager.authType from the
 * stored login id, and callOtherFunctions sends the log-in details, config, lookups and agent-info
 * requests through SplashViewModel. LiveData observers store each response in preferences,
 * AppCache and AppManager and count successes; on a 401 they queue the endpoint name and create a
 * MicrosoftClientApplication with this activity as the callback. result() reads the returned
 * MicrosoftAuthResponseModel and then replays queued calls, starts retry() or routes the user,
 * while the agent-info observers navigate home directly.
 */
package com.alratec.vigilance.android.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.interceptor.ConnectivityStatus
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.AlratecAgentInfoResponseModel
import com.alratec.vigilance.android.databinding.ActivitySplashBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.login.LoginActivity
import com.alratec.vigilance.android.ui.login.LoginViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.ConnectivityCheck
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.showLoadingScreen
import com.alratec.vigilance.android.utils.dismissLoadingScreen
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity: Hilt_SplashActivity(), ResultCallBack {

    /**
     * Counts successful responses across all five observers and is never reset, so repeated calls
     * after a retry keep adding to it. result() compares it with 1 and the lookups observer
     * compares it with 4. For example, an AlratecUser whose log-in details, config, lookups and
     * agent info each succeed once reaches 4.
     */
    private var successfullApiCalls: Int =0
    private val splashViewModel by viewModels<SplashViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private lateinit var binding: ActivitySplashBinding
    /**
     * Read from AppCache when the activity is constructed. The lookups observer fills these and
     * also writes other collections through AppCache directly.
     */
    private var incidentCategoryList = AppCache.incidentCategoryList
    private var timeZoneList = AppCache.timeZoneList
    private var countryIdList = AppCache.countryIdList
    private val currencyList = AppCache.currencyList
    private val currencyMap = AppCache.currencyMap
    private val categoryMap = AppCache.categoryMap
    private val timeZone = AppCache.timeZone
    /**
     * Holds the names of endpoints that answered 401 and must be sent again once result() reports
     * isLoggedIn. A name can appear more than once, and each copy is replayed.
     */
    private var currentApiList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("LoginAttempt", "SplashActivity onCreate Started")
        val splashScreen: SplashScreen = installSplashScreen()
        // The splash screen API checks this condition before each frame, so the system splash
        // stays up while splashViewModel.isLoading is true.
        splashScreen.setKeepOnScreenCondition {
            splashViewModel.isLoading.value
        }
        // AppPreference must be initialised before checkToken and the request helpers read from
        // it.
        AppPreference.init(applicationContext)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the device is offline at start, a no-internet dialog is shown.
        // hideInternetTurnedOffView dismisses it once the receiver reports a connection.
        if (!ConnectivityStatus.isConnected(this))
            noInternetDialog = noInternetConnectionDialog(this,false)
        // Startup runs only through turnedOn, so nothing is requested until the receiver reports a
        // connection. Each turnedOn runs checkToken again, which issues the calls again; the
        // observers are registered only once.
        connectivityCheck = ConnectivityCheck(object : ConnectivityCheck.ConnectivityCallback {
            override fun turnedOn() {
                Log.e("LoginAttempt", "SplashActivity turnedOn")
                checkToken()
                hideInternetTurnedOffView()
            }

            override fun turnedOff() {
                Log.e("LoginAttempt", "SplashActivity turnedOff")
                // Cancels each job in the shared companion list, then empties the list so a later
                // turnedOff has nothing left to cancel.
                if (currentJobs.isNotEmpty()) {
                    for (i in currentJobs) {
                        i.cancel("No Internet Connection")
                    }
                    currentJobs.clear()
                }
                showInternetTurnedOffView()
            }
        })
        // CONNECTIVITY_ACTION broadcasts drive turnedOn and turnedOff. The receiver is
        // unregistered in onDestroy.
        registerReceiver(connectivityCheck, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

    }
    /**
     * Counts calls to result() and is never reset. Only its first and second values change what
     * result() does.
     */
    private var resultCalled : Int = 0
    /**
     * Shared by all five observers, so 401s from different endpoints add up. If config, lookups
     * and agent info each fail once, it reaches 3, and a fourth 401 from any of them gives up and
     * resets it to 0. A config or log-in details success, or any non-401 error, also resets it.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Set once retry() has run, so result() does not register a second network callback. Only a
     * successful config response clears it.
     */
    private var retryFlag = false
    /**
     * Assigned in result(). The config and lookups observers pass it back into result(); until a
     * sign-in result has come, it reports nothing, so no route is taken from those calls.
     */
    private var msAuthResponse = MicrosoftAuthResponseModel(false, false, false, false, false)

    /**
     * retry() assigns this together with connectivityManager, which is why onDestroy can unwrap it
     * whenever connectivityManager is non-null.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityCheck: ConnectivityCheck? = null
    private var noInternetDialog: Dialog? = null

    /**
     * Any stored token other than null or a single space counts as present. In that case the
     * stored login id, if there is one, sets authType and the agent flag depending on whether it
     * contains agency.example, and callOtherFunctions starts the requests. Without a token the
     * user goes to LoginActivity and this activity finishes. This runs again on every turnedOn.
     */
    fun checkToken(){
        Log.e("AuthenticationFlag","In checkToken")
        val id = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())
        val hasToken = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString())
        Log.e("AuthenticationFlag","In checkToken LOGIN_ID = $id and hasToken = ${hasToken != null}")
        if (hasToken != null && hasToken != " ") {
            if(id != null){
                if(id!!.contains("agency.example")){
                    AppManager.authType = "Alratec"
                    AppManager.setAlratecAgent(true)
                    Log.e("AuthenticationFlag","In checkToken 1 authType = ${AppManager.authType}")
                }else {
                    AppManager.authType = "ExternalUser"
                    AppManager.setAlratecAgent(false)
                    Log.e("AuthenticationFlag","In checkToken 2 authType = ${AppManager.authType}")
                }
            }else{
                Log.e("AuthenticationFlag","In LOGIN_ID null")
            }
            Log.e("AuthenticationFlag","Token: ***")
            callOtherFunctions(true)
        }
        else {
            Log.e("AuthenticationFlag","Token: null")
            val intent = Intent(this, LoginActivity::class.java)
            // Every route out of this activity uses CLEAR_TOP and then finish(), so the splash
            // does not stay behind in the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Registers five observers tied to this activity's lifecycle. On a 401, each observer bumps
     * the shared retry count; up to 3, it queues its endpoint name and creates a
     * MicrosoftClientApplication with this activity as the ResultCallBack, so the outcome comes
     * back through result(). Past 3, or on any other error, it hides the loader or shows a message
     * and resets the count. Must run only once; see observersRegistered.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeIncomingData() {

        splashViewModel.callGetConfigResponse.observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { data ->
                            tokenExpireRetryCount = 0
                            retryFlag = false
                            // The config payload is stored as JSON under CONFIGDATA for later
                            // reads.
                            AppPreference.writeToSharedPreferences(
                                AppConstants.AppDataKeyEnum.CONFIGDATA.toString(),
                                Gson().toJson(data.data)
                            )
                            // After the increment the count is at least 1, so every successful
                            // config response calls result() with the last stored auth model.
                            successfullApiCalls++
                            if(successfullApiCalls >= 1){
                                result(msAuthResponse)
                            }
                        }
                    }

                    Status.ERROR -> {
                        Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                        when(resource.code) {
                            // Expired token: re-authenticate and remember the call to repeat
                            401 -> {
                                tokenExpireRetryCount++
                                if(tokenExpireRetryCount <= 3){
                                    // This name must match a branch in result()'s replay switch,
                                    // otherwise it is never sent again or removed from the queue.
                                    currentApiList.add("GetMobileLoginConfig")
                                    MicrosoftClientApplication(this, this)
                                }else{
                                    // The shared counter is reset here, so a later 401 can start a
                                    // new round of up to three attempts.
                                    tokenExpireRetryCount = 0
                                    binding.clSplashLoader.visibility = View.GONE
                                    Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                }

                            }
                            else -> {
                                binding.clSplashLoader.visibility = View.GONE
                                Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        splashViewModel.lookupsInfoResponse.observe(this){
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        if(data?.data != null){
                            // Only these three lists are cleared. The maps below are keyed, so a
                            // repeat response overwrites matching entries and leaves other keys in
                            // place.
                            AppCache.expenseCategoryList.clear()
                            AppCache.currencyList.clear()
                            AppCache.timeZone.clear()
                            // Each of these three maps stores the whole list under one fixed key.
                            incidentCategoryList["INCIDENT_CATEGORY"] = data.data.incidentCategory
                            timeZoneList["TIME_ZONE"] = data.data.timeZone
                            countryIdList["COUNTRY_ID"] = data.data.country
                            data.data.timeZone.forEach {
                                AppCache.timeZoneMap[it.timeZone] = it.timeZoneId
                                timeZone.add(it.timeZone)
                            }
                            // Each expense category is indexed by billingExpensesCode three ways
                            // (full object, type, attachment requirement) and is also appended to
                            // the ordered list.
                            data.data.expenseCategory.forEach {
                                AppCache.expenseCategoryList.add(it)
                                AppCache.expenseCategory[it.billingExpensesCode] = it
                                categoryMap[it.billingExpensesCode] = it.billingExpensesType
                                AppCache.attachmentMap[it.billingExpensesCode] = it.isAttachmentRequired
                            }
                            data.data.currency.forEach {
                                currencyList.add(it)
                                currencyMap[it.currencyCode] = it.currency
                            }
                            successfullApiCalls++
                        }else showFailureMessage(R.string.general_error_message)
                        // This check runs whether or not the data was usable. It equals 4 only
                        // when three other counted successes arrived first, for example log-in
                        // details, config and agent info before lookups. Once retries push the
                        // count past 4, this path no longer calls result().
                        if(successfullApiCalls == 4)
                            result(msAuthResponse)
                    }
                    Status.ERROR -> {
                        when(resource.code){
                            401 -> {
                                tokenExpireRetryCount++
                                if(tokenExpireRetryCount <= 3){
                                    currentApiList.add("GetLookupsInfo")
                                    MicrosoftClientApplication(this, this)
                                }else{
                                    tokenExpireRetryCount = 0
                                    binding.clSplashLoader.visibility = View.GONE
                                    Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                            else -> {
                                binding.clSplashLoader.visibility = View.GONE
                                Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        splashViewModel.alratecAgentInfoResponse.observe(this){
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The count rises before the data check, so a body without data still adds
                        // to successfullApiCalls.
                        successfullApiCalls++
                        resource.data?.let { data ->
                            AppManager.setAlratecAgent(Encryption<AlratecAgentInfoResponseModel>().isAlratecUser())
                            AppPreference.writeToSharedPreferences(
                                AppConstants.AppDataKeyEnum.AGENT_ID.toString(),
                                data.data.alratecAgentId
                            )
                            // This goes home directly, bypassing result(), so the click_action,
                            // alert_id and usrCode extras that result() forwards are not passed on
                            // this path.
                            val intent = Intent(this, BottomNavigationActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            setResult(Activity.RESULT_OK)
                            finish()
                        } ?: showFailureMessage(R.string.general_error_message)
                    }
                    Status.ERROR -> {
                        when(resource.code){
                            401 -> {
                                tokenExpireRetryCount++
                                if(tokenExpireRetryCount <= 3){
                                    currentApiList.add("GetAlratecAgentInfoByLoginId")
                                    MicrosoftClientApplication(this, this)
                                }else{
                                    tokenExpireRetryCount = 0
                                    binding.clSplashLoader.visibility = View.GONE
                                    Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                            else -> {
                                binding.clSplashLoader.visibility = View.GONE
                                Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        splashViewModel.vendorAgentInfoResponse.observe(this){
            it?.let {  resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // As in the agent-info observer above, the count rises even when data is
                        // missing. A success writes both AGENT_ID and VENDOR_ID before going home.
                        successfullApiCalls++
                        resource.data?.let { data ->
                            AppPreference.writeToSharedPreferences(
                                AppConstants.AppDataKeyEnum.AGENT_ID.toString(),
                                data.data.vendorAgentId
                            )
                            AppPreference.writeToSharedPreferences(
                                AppConstants.AppDataKeyEnum.VENDOR_ID.toString(),
                                data.data.vendorId
                            )
                            val intent = Intent(this, BottomNavigationActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            setResult(Activity.RESULT_OK)
                            finish()
                        } ?: showFailureMessage(R.string.general_error_message)
                    }
                    Status.ERROR -> {
                        when(resource.code){
                            401 -> {
                                tokenExpireRetryCount++
                                if(tokenExpireRetryCount <= 3){
                                    currentApiList.add("GetVendorAgentInfoByLoginId")
                                    MicrosoftClientApplication(this, this)
                                }else{
                                    tokenExpireRetryCount = 0
                                    binding.clSplashLoader.visibility = View.GONE
                                    Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                            else -> {
                                binding.clSplashLoader.visibility = View.GONE
                                Toast.makeText(this@SplashActivity, resource.message, Toast.LENGTH_SHORT).show()
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        splashViewModel.logLoginDetailResponse.observe(this) {
            Log.e("AuthenticationFlag","InTo logLoginDetails observe")
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Log.e("AuthenticationFlag","InTo logLoginDetails observe ${resource.status}")
                        tokenExpireRetryCount = 0
                        // When data.data is null or empty, nothing is stored and no message is
                        // shown. The failure message appears only when the whole body is null,
                        // because otherwise this let block returns Unit rather than null.
                        resource.data?.let {data ->
                            if(data.data != null && data.data.isNotEmpty() ){
                                // A null userMode becomes the string "null". That string falls
                                // into the else branches, giving authType ExternalUser and
                                // userType AlratecUser.
                                AppManager.userMode = "${data.data[0]?.userMode.toString()}"
                                // authType becomes Alratec only when the mode is PNKAGNT and the
                                // login id contains agency.example. PNKAGNT alone gives
                                // AlratecUser.
                                if (AppManager.userMode == "PNKAGNT" && data.data[0].loginId.contains("agency.example")
                                ) {
                                    AppManager.authType = "Alratec"
                                } else if (AppManager.userMode == "PNKAGNT") {
                                    AppManager.authType = "AlratecUser"
                                } else {
                                    AppManager.authType = "ExternalUser"
                                }

                                // PNKAGNT maps to AlratecUser, VENDOR and ASSESS_SUPPLIER to
                                // ExternalUser, and any other mode to AlratecUser.
                                AppManager.userType = when (AppManager.userMode) {
                                    "PNKAGNT" -> "AlratecUser"
                                    "VENDOR" -> "ExternalUser"
                                    "ASSESS_SUPPLIER" -> "ExternalUser"
                                    else -> "AlratecUser"
                                }
                                // Counted only when the list has at least one entry.
                                successfullApiCalls++

                                AppPreference.writeToSharedPreferences(AppConstants.AppDataKeyEnum.USER_ID.toString(), data.data[0].userId)

                                Log.e("LoginAttempt ","userType = "+AppManager.userType+" userMode ="+AppManager.userMode+" , authType = "+AppManager.authType )
                                Log.e("LoginAttempt ","in observeForLLD : UserId: "+data.data[0].userId+" Vendor Agent Id: "+data.data[0].vendorAgentId)
                            } 
                        }?: run {
                             showFailureMessage(R.string.general_error_message)
                        }
                    }

                    Status.ERROR -> {
                        Log.e("AuthenticationFlag","InTo logLoginDetails observe ${resource.status}")
                        when (resource.code) {
                            401 -> {
                                tokenExpireRetryCount++
                                if(tokenExpireRetryCount <= 3){
                                    currentApiList.add("LogLoginDetails")
                                    MicrosoftClientApplication(this, this)
                                }else{
                                    tokenExpireRetryCount = 0
                                    // Past the limit, this observer shows the general message and
                                    // leaves the loader alone, unlike the other four.
                                    showFailureMessage(R.string.general_error_message)
                                }
                            }
                            else -> {
                                showFailureMessage(R.string.general_error_message)
                                tokenExpireRetryCount = 0
                            }
                        }
                    }
                    else->{}
                }
            }
        }

    }

    /**
     * Receives callbacks from MicrosoftClientApplication and from the config and lookups
     * observers. The cast throws for null or any other type. The when branches are tried in order
     * and the first match wins: logged in with nothing queued goes home; no active account with
     * exactly one counted success goes to login; an auth or initializer error starts retry() once;
     * logged in with queued names replays them.
     */
    override fun result(resultStatus: Any?) {
        msAuthResponse = resultStatus as MicrosoftAuthResponseModel
        resultCalled ++;
        // Without braces, this if guards only the log line that follows.
        if(resultCalled == 1)
        Log.e("isLoggedIn", "SplashActivity isLoggedIn : ${msAuthResponse.isLoggedIn}")
        // On the second call with an auth error, the user is sent to login. finish() does not
        // return from this method, so the when below still runs and its error branch may also call
        // retry().
        if (msAuthResponse.isAuthenticationError && resultCalled == 2) {
            Log.d("isAuthenticationError => ",currentApiList.size.toString())
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }

        Log.e("isLoggedIn", "SplashActivity result : ${msAuthResponse.isLoggedIn}")
        Log.e("isLoggedIn", "SplashActivity result : $successfullApiCalls")
        when {
            (msAuthResponse.isLoggedIn && currentApiList.isEmpty()) -> {
                dismissLoadingScreen()
                Log.e("isLoggedIn", "result true: ${msAuthResponse.isLoggedIn} Action : ${intent.getStringExtra("click_action")}")
                // These extras are read from the activity's launching intent before the local val
                // intent below shadows that property, so they must stay above it.
                val clickAction = intent.getStringExtra("click_action")
                if (clickAction != null) {
                    Log.d("clickAction1: ",clickAction)
                }
                val alertId = intent.getStringExtra("alert_id")
                val usrCode = intent.getStringExtra("usrCode")
                val intent = Intent(this, BottomNavigationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("getUserDetails",true)
                // The notification extras are forwarded only when click_action is present, and
                // usrCode is also kept in AppCache.
                if (clickAction != null) {
                    intent.putExtra("click_action", clickAction)
                    intent.putExtra("alert_id", alertId)
                    if (usrCode != null) {
                        intent.putExtra("usrCode", usrCode)
                        AppCache.usrCode = usrCode
                    }
                }
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
            (msAuthResponse.isNoActiveAccount && successfullApiCalls == 1) -> {
                dismissLoadingScreen()
                Log.e("isLoggedIn", "result false: ${msAuthResponse.isLoggedIn}" + "/ Account : ${msAuthResponse.isNoActiveAccount}")
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
            (msAuthResponse.isAuthenticationError || msAuthResponse.isInitializerError) -> {
                dismissLoadingScreen()
                Log.e("isLoggedIn", "result error: ${msAuthResponse.isAuthenticationError}")
                if(!retryFlag) {
                    retry()
                    retryFlag = true
                }
            }
            (msAuthResponse.isLoggedIn) -> {
                Log.d("currentApiList => ",currentApiList.size.toString())
                Log.e("isLoggedIn", "result successfullApiCalls < 4 : ${msAuthResponse.isLoggedIn}")

                // Repeat the calls that failed with an expired token
                if(currentApiList.isNotEmpty()) {
                    // Iterates over a copy, because removing from the list being walked would
                    // throw ConcurrentModificationException. Each name sends its request again and
                    // removes one occurrence, so a name queued twice is sent twice.
                    currentApiList.toList().forEach { method ->
                        when (method) {
                            "GetVendorAgentInfoByLoginId" -> {
                                getVendorAgentInfo()
                                currentApiList.remove(method)
                            }

                            "GetAlratecAgentInfoByLoginId" -> {
                                getAlratecAgentInfo()
                                currentApiList.remove(method)
                            }

                            "GetMobileLoginConfig" -> {
                                callGetLoginConfig()
                                currentApiList.remove(method)
                            }

                            "GetLookupsInfo" -> {
                                getLookupsInfo()
                                currentApiList.remove(method)
                            }

                            "LogLoginDetails" -> {
                                logLoginDetails()
                                currentApiList.remove(method)
                            }
                        }
                    }
                }else{
                    Log.d("currentApiList => ", "Else case: "+currentApiList.size)
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else -> { Log.e("isLoggedIn => ", "isLoggedIn No condition matched") }
        }
    }

    /**
     * Keeps observeIncomingData to a single run. callOtherFunctions runs on every turnedOn, and a
     * second set of observers would handle each response twice, doubling counts and navigation.
     */
    private var observersRegistered = false

    /**
     * Work runs in lifecycleScope and is cancelled when the activity is destroyed. The flag gates
     * logLoginDetails, and checkToken always passes true. Observers are registered before config
     * and the other requests are sent. The stored USERTYPE preference, not AppManager.userType,
     * picks the extra pair: AlratecUser adds lookups and Alratec agent info, ExternalUser adds
     * lookups and vendor agent info, and any other value, including null, sends neither.
     */
    private fun callOtherFunctions(result: Boolean) {
        Log.e("LoginAttempt", "callOtherFunctions result : $result")
        lifecycleScope.launch {
            if (result)
                logLoginDetails()
            if (!observersRegistered) {
                observeIncomingData()
                observersRegistered = true
            }
            callGetLoginConfig()
            if(AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERTYPE.toString()) == "AlratecUser") {
                // awaitAll waits only until both helpers return, since neither is a suspend
                // function; their responses reach the observers later. The agent request carries
                // AppManager.userType as it is at that moment, and the log-in details observer
                // sets that value only when its own response arrives.
                val list = ArrayList<Deferred<Unit>>()
                list.add(async { getLookupsInfo() })
                list.add(async { getAlratecAgentInfo() })
                list.awaitAll()
            } else if(AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERTYPE.toString()) == "ExternalUser") {
                val list = ArrayList<Deferred<Unit>>()
                list.add(async { getLookupsInfo() })
                list.add(async { getVendorAgentInfo() })
                list.awaitAll()
            }
        }
    }

    /**
     * Android reports the current default network through onAvailable right after registration, so
     * a new auth attempt starts at once when online. Each later onAvailable starts another
     * attempt, until onDestroy unregisters the callback.
     */
    private fun retry() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                showLoadingScreen(applicationContext)
                checkNetworkAndGetMSAuth()
            }

            override fun onLost(network: Network) {

            }
        }
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
    }

    private var connectivityManager: ConnectivityManager? = null

    /**
     * connectivityManager is non-null only after retry(), which also set networkCallback, so the
     * unwrap there holds. Clearing currentJobs empties the companion list for every instance
     * without cancelling its jobs.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectivityManager?.unregisterNetworkCallback(networkCallback!!)
        connectivityCheck?.let { unregisterReceiver(connectivityCheck) }
        connectivityManager = null
        networkCallback = null
        currentJobs.clear()
    }

    /**
     * Takes a string resource id and also hides the loading screen before the toast.
     */
    private fun showFailureMessage(errorString: Int) {
        dismissLoadingScreen()
        Toast.makeText(applicationContext, errorString, Toast.LENGTH_SHORT).show()
    }

    private fun showInternetTurnedOffView() {
        binding.clSplashLoader.visibility = View.GONE
        binding.clNoInternet.visibility = View.VISIBLE
    }

    /**
     * Also dismisses the dialog that onCreate shows when the app starts offline.
     */
    private fun hideInternetTurnedOffView() {
        noInternetDialog?.dismiss()
        binding.clSplashLoader.visibility = View.VISIBLE
        binding.clNoInternet.visibility = View.GONE
    }

    /**
     * Launches on the main thread in a new scope that is not bound to the activity lifecycle, so
     * onDestroy does not cancel it.
     */
    private fun checkNetworkAndGetMSAuth() {
        CoroutineScope(Dispatchers.Main).launch {
            getAuthResponse()
        }
    }

    /**
     * Passes the application context, while the observers pass the activity. In both cases this
     * activity is the callback, so results come back through result().
     */
    private fun getAuthResponse() {
        MicrosoftClientApplication(applicationContext, this)
    }


    /**
     * Each endpoint URL joins a base-URL string resource with the endpoint name. The R.string.code
     * resource is sent as the token with every request in this class.
     */
    private fun callGetLoginConfig() {
        val subUrl =
            getString(R.string.identityServerBaseUrl) + "GetMobileLoginConfig"
        val token = applicationContext.resources.getString(R.string.code)
        splashViewModel.callGetLoginConfig(subUrl, token)
    }

    /**
     * toString() turns a missing access token into the text null before it is sent.
     */
    private fun getVendorAgentInfo() {
        val subUrl =
            getString(R.string.vendorServerBaseUrl) + "GetVendorAgentInfoByLoginId"
        val token = resources.getString(R.string.code)
        splashViewModel.getVendorAgentInfoByLoginId(
            subUrl,
            token,
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString()).toString(),
            AppManager.userType
        )
    }

    /**
     * Built like getVendorAgentInfo, on the same base URL but a different endpoint.
     */
    private fun getAlratecAgentInfo() {
        val subUrl =
            getString(R.string.vendorServerBaseUrl) + "GetAlratecAgentInfoByLoginId"
        val token = resources.getString(R.string.code)
        splashViewModel.getAlratecAgentInfoByLoginId(
            subUrl,
            token,
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString()).toString(),
            AppManager.userType
        )
    }

    /**
     * Sends only the URL and code string, with no access token or user type.
     */
    private fun getLookupsInfo() {
        val subUrl =
            getString(R.string.usrServerBaseUrl) + "GetLookupsInfo"
        val token = resources.getString(R.string.code)
        splashViewModel.getLookupsInfo(
            subUrl,
            token,
        )
    }

    /**
     * A missing login id, name or FCMToken preference is sent as an empty string. The remaining
     * empty strings and Android are fixed values.
     */
    private fun logLoginDetails() {
        Log.e("AuthenticationFlag","InTo logLoginDetails")
        val subUrl = getString(R.string.identityServerBaseUrl) + "LogLoginDetails"
        val token = resources.getString(R.string.code)
        splashViewModel.logLoginDetails(
            subUrl, token,
            LogLoginDetailsRequestModel(
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "", AppPreference.getStringValue(
                    AppConstants.AppDataKeyEnum.NAME.toString()
                ) ?: "", "", "Android", AppPreference.getStringValue("FCMToken") ?: "", "", ""
            )
        )
    }
    companion object {
        /**
         * Kept in the companion, so all instances of this activity share one list. turnedOff
         * cancels its jobs and onDestroy empties it.
         */
        var currentJobs: ArrayList<Job> = ArrayList()
    }

}
