/*
 * Signs a user in with MSAL against a B2C authority, then runs a fixed chain of backend calls
 * before opening BottomNavigationActivity. A button press validates the username through
 * LoginViewModel. The form observer then picks auth parameters by email domain, creates the shared
 * MSAL app in AppManager if needed and starts an interactive token request, while the connectivity
 * receiver instead tries a silent token for an account already cached. A token leads to updateUI,
 * which sends LogLoginDetails, then one of two agent-info calls, then
 * SaveAndGetMobileConfigDetails, then GetLookupsInfo, each started from the LiveData observer of
 * the step before. successfulApiCalls counts the steps and navigation happens only at four, while
 * a 401 on any step records the call name in currentApiList, refreshes the token and replays the
 * call from result, up to three times in a row.
 */
package com.alratec.vigilance.android.ui.login

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.Country
import com.alratec.vigilance.android.data.remote.model.agentinfo.IncidentCategory
import com.alratec.vigilance.android.data.remote.model.agentinfo.LogLoginDetailsRequestModel
import com.alratec.vigilance.android.data.remote.model.agentinfo.TimeZone
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseCurrencyData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpensesCodeData
import com.alratec.vigilance.android.databinding.ActivityLoginBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.commonDialogCreator
import com.alratec.vigilance.android.utils.ConnectivityCheck
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Acquires an access token through the B2C tenant and loads the user's data from the API.
 * 1. When signIn button pressed -> signIn(authUrl)
 * 2. If login successful, access token will be received -> AuthenticationCallback onSuccess
 * 3. updateUI() is called
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), ResultCallBack {
    /**
     * Dialog shown when sign-in is attempted offline; the reference is kept so turnedOn can
     * dismiss it once the connection comes back.
     */
    private var noInternetDialog: Dialog? = null

    companion object {

        /**
         * Lives in the companion object, so every instance shares it; turnedOff cancels each job
         * in it and empties it, and onDestroy empties it as well.
         */
        var currentJobs = ArrayList<Job>()
    }

    /**
     * Only the connectivity receiver changes this; while it is false the form observer refuses to
     * start sign-in and shows the no-internet dialog instead.
     */
    internal var hasInternet: Boolean = false
    lateinit var authenticationResultGlob: IAuthenticationResult
    internal lateinit var binding: ActivityLoginBinding
    /**
     * Holds the form state and one LiveData per backend call; each request method below is paired
     * with an observer registered after the request is sent.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Counts finished steps of the login chain. updateUI resets it to 0, and LogLoginDetails,
     * agent info, mobile config and lookups each add one, so a full run ends at 4, the only value
     * navigateToBottomNavigationActivity acts on.
     */
    private var successfulApiCalls = 0
    /**
     * Consecutive 401 responses across the whole chain. Each 401 adds one and retries while the
     * count is at most 3, so the first three 401s each trigger a token refresh and the fourth
     * shows the general error and resets it to 0; any success also resets it to 0.
     */
    private var tokenExpireRetryCount = 0

    /**
     * These fields take the collections AppCache exposes when the activity is constructed; the
     * lookups observer writes the fresh lookup data into them.
     */
    private var incidentCategoryList: MutableMap<String, List<IncidentCategory>> =
        AppCache.incidentCategoryList
    private var timeZoneList: MutableMap<String, List<TimeZone>> = AppCache.timeZoneList
    private var countryIdList: MutableMap<String, List<Country>> = AppCache.countryIdList
    private val categoryList: MutableList<ExpensesCodeData> =
        AppCache.expenseCategoryList
    private val currencyList: MutableList<ExpenseCurrencyData> = AppCache.currencyList
    private val currencyMap= AppCache.currencyMap
    private val categoryMap= AppCache.categoryMap
    private val timeZone=AppCache.timeZone
    /**
     * Names of calls that got a 401 and are waiting for a new token; result compares each entry
     * with fixed strings, sends the matching call again and removes the entry.
     */
    private var currentApiList = ArrayList<String>()

    /**
     * A custom getter, so every read builds a new callback object. loadAccount uses it for the
     * silent token of an account already cached; success stores the token and expiry, rebuilds
     * AppManager.users from that one account and continues with updateUI.
     */
    private val authSilentCallback: SilentAuthenticationCallback
        get() = object : SilentAuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                // Unlike the interactive path, this path writes neither USERNAME, LOGIN_ID nor
                // NAME, so later requests read whatever those preferences already hold.
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString(),
                    authenticationResult.accessToken
                )
                Log.e("LoginAttempt", "In getAuthSilentCallback")
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.EXPIRESON.toString(),
                    authenticationResult.expiresOn.toString()
                )
                AppManager.users = B2CUser.getB2CUsersFromAccountList(listOf(authenticationResult.account))
                updateUI()
            }


            // A failed silent request leaves the user on the form with the button enabled, so an
            // interactive sign-in can be started from there.
            override fun onError(exception: MsalException) {
                Log.e("LoginAttempt", "In getAuthSilentCallback Error: $exception")
                binding.btnSignin.isEnabled = true
            }

        }

    /**
     * Also a custom getter that yields a new object on each read; signIn passes it to acquireToken
     * as the callback for the interactive request.
     */
    private val authInteractiveCallback: AuthenticationCallback
        get() = object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                /* Successfully got a token, call to get LLD from backend */

                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString(),
                    authenticationResult.accessToken
                )
                // expiresOn is stored as its toString text, not as a number or epoch value.
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.EXPIRESON.toString(),
                    authenticationResult.expiresOn.toString()
                )
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.USERNAME.toString(),
                    authenticationResult.account.username
                )
                Log.e(
                    "LoginAttempt",
                    "getAuthInteractiveCallback : " + "AGENT_ID" + " : " + authenticationResult.account.id
                )
                // LOGIN_ID comes from the account username on this branch and from the first
                // address in the "emails" claim on the other.
                if (AppManager.isAlratecAgent()) {
                    Log.e(
                        "LoginAttempt",
                        "In AppManager.isAlratecAgent"
                    )
                    authenticationResult.account.claims
                    Log.e(
                        "UserName ",
                        "UserName: ${authenticationResult.account.username}"
                    )
                    AppPreference.writeToSharedPreferences(
                        AppConstants.AppDataKeyEnum.LOGIN_ID.toString(),authenticationResult.account.username
                    )
                } else {
                    val claims = authenticationResult.account.claims
                    // getValue throws if the claims map has no "emails" entry, the cast throws if
                    // the value is not an ArrayList, and an empty list makes the index 0 access
                    // throw.
                    val listOfUserName = claims?.getValue("emails") as ArrayList<String>
                    Log.e(
                        "UserName ",
                        "UserName: ${listOfUserName[0]}"
                    )

                    AppPreference.writeToSharedPreferences(
                        AppConstants.AppDataKeyEnum.LOGIN_ID.toString(),listOfUserName[0]
                    )

                }

                // NAME is read from the "name" claim with the same getValue, which throws when
                // that claim is missing from the map.
                val claims = authenticationResult.account.claims
                Log.e(
                    "UserName2 ",
                    "UserName2: ${claims?.getValue("name")}"
                )
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.NAME.toString(),claims?.getValue("name")
                )

                // The user list is rebuilt from this single account; updateUI starts the backend
                // chain only when that list is non-null and non-empty.
                AppManager.users =
                    B2CUser.getB2CUsersFromAccountList(listOf(authenticationResult.account))
                Log.e(
                    "UserName ",
                    "UserName3 isany: ${AppManager.users!!.any()}"
                )
                Log.e(
                    "UserName ",
                    "UserName4 isEmpty: ${AppManager.users!!.isEmpty()}"
                )
                updateUI()
            }

            // Every failure path ends with the sign-in button enabled again. Which message is
            // shown depends on AppManager.isAlratecAgent and, on the other branch, on the text of
            // the error.
            override fun onError(exception: MsalException) {
                /* Failed to acquireToken */
                binding.btnSignin.isEnabled = true
                Log.e("LoginFailed", "Error: " + exception.localizedMessage)
                if (AppManager.isAlratecAgent()) {
                    Log.e("LoginFailed", "Error: Login Failed, its external user")
                    showLoginFailed(R.string.login_error)
                } else {
                    when {
                        // localizedMessage!! throws if the exception carries no message. When the
                        // text contains the code checked here, a new multi-account app replaces
                        // AppManager.b2cApp and signInAfterReset runs with resetCallback, whose
                        // success path reports a changed password.
                        exception.localizedMessage!!
                            .contains("AADB2C90118") ->
                            try {
                                PublicClientApplication.createMultipleAccountPublicClientApplication(
                                    applicationContext,
                                    AppManager.authConfigToUse,
                                    object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                                            AppManager.b2cApp = application
                                            signInAfterReset(AppManager.authorityUrl)
                                        }

                                        // Failing to create the replacement app only shows the
                                        // general error; AppManager.b2cApp keeps its previous
                                        // value.
                                        override fun onError(exception: MsalException) {
                                            showLoginFailed(R.string.general_error_message)
                                        }
                                    }
                                )
                            } catch (e: Exception) {
                                // Reached when creating the app throws before any listener runs;
                                // the msAuth reference is cleared, the loader hidden and the
                                // general error shown.
                                binding.btnSignin.isEnabled = true
                                AppManager.msAuth = null
                                hideLoader()
                                showLoginFailed(R.string.general_error_message)
                            }
                        else -> {
                            // Any other interactive failure on this branch ends with the login
                            // error string.
                            Log.e("LoginFailed", "Error: Endpoints mismatched from AppConstants.kt")
                            showLoginFailed(R.string.login_error)
                        }
                    }
                }
            }

            // Cancelling the interactive step only restores the form; no message is shown.
            override fun onCancel() {
                /* User canceled the authentication */
                binding.btnSignin.isEnabled = true
                hideLoader()
            }
        }

    /**
     * Callback for the token request that signInAfterReset starts. On success it signs the account
     * straight out and tells the user, so a normal sign-in must follow; it never calls updateUI.
     */
    private val resetCallback: AuthenticationCallback
        get() = object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                AppManager.users =
                    B2CUser.getB2CUsersFromAccountList(listOf(authenticationResult.account))
                // signOut removes the first entry of AppManager.users, which was just set to this
                // account, and clears the username field when removal finishes.
                signOut()
                Toast.makeText(
                    this@LoginActivity,
                    "Password changed successfully",
                    Toast.LENGTH_SHORT
                ).show()
                hideLoader()
                Log.e("showLoginStatus: ", authenticationResult.toString())
            }

            override fun onError(exception: MsalException) {
                binding.btnSignin.isEnabled = true
                hideLoader()
                showLoginFailed(R.string.reset_password_error)
                Log.e("showLoginStatus: ", "Failed $exception")
            }

            override fun onCancel() {
                binding.btnSignin.isEnabled = true
                hideLoader()
            }
        }

    /**
     * The BroadcastReceiver registered in onCreate and unregistered in onDestroy; it reports
     * network changes through ConnectivityCallback.
     */
    private var connectivityCheck: ConnectivityCheck? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialised first because every callback below reads or writes them.
        AppPreference.init(applicationContext)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("LoginAttempt", "LoginActivity onCreate Started")
        connectivityCheck = ConnectivityCheck(object : ConnectivityCheck.ConnectivityCallback {
            override fun turnedOn() {
                hasInternet = true
                noInternetDialog?.dismiss()
                binding.clNoInternet.visibility = View.GONE
                // With AppManager.msAuth null, turnedOn calls
                // initializeMicrosoftClientApplication(false), which ends in loadAccount and a
                // silent attempt rather than an interactive prompt.
                if (AppManager.msAuth == null) {
                    Log.e("LoginAttempt", "ConnectivityCheck Started")
                    initializeMicrosoftClientApplication(false)
                }
            }

            // Losing the connection hides the loader and cancels every job in the shared
            // currentJobs list with a message before emptying the list.
            override fun turnedOff() {
                hasInternet = false
                binding.clNoInternet.visibility = View.VISIBLE
                hideLoader()
                if (!currentJobs.isNullOrEmpty()) {
                    for (job in currentJobs) {
                        job.cancel("No Internet Connection")
                    }
                    currentJobs.clear()
                }
            }
        })

        // Chooses auth parameters from the username field's current text: a case-insensitive match
        // on the example domain selects setAlratecParams with authType "Alratec", anything else
        // the vendor parameters. The form observer repeats this check with the text present at
        // submit time.
        AppManager.authType = ""
         var userName = binding.edtUserName.text.toString().trim()
        if (userName.contains("@company.example", true)) {
            AppManager.authType = "Alratec"
            AppManager.setAlratecParams()
        } else {
            AppManager.authType = "ExternalUser"
            AppManager.setVendorParams()
        }
        Log.e("LoginAttempt", "initializeMicrosoftClientApplication Started by OnCreate")
        // CONNECTIVITY_ACTION broadcasts drive turnedOn and turnedOff, and hasInternet stays false
        // until turnedOn has run at least once.
        registerReceiver(connectivityCheck, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Reacts to loginDataChanged from the button. A state with usernameError only sets the
        // error on the field; a valid state re-derives the auth parameters from the entered name,
        // then creates the MSAL app with signIn true or, if AppManager.b2cApp already exists,
        // signs in directly.
        loginViewModel.loginFormState.observe(this@LoginActivity) { state ->
            if (state == null) {
                return@observe
            }

            state.usernameError?.let {
                binding.edtUserName.error = getString(it)
            } ?: run {

                AppManager.authType = ""
                userName = binding.edtUserName.text.toString().trim()
                if (userName.contains("@company.example", true)) {
                    AppManager.authType = "Alratec"
                    AppManager.setAlratecParams()
                } else {
                    AppManager.authType = "ExternalUser"
                    AppManager.setVendorParams()
                }
                Log.e("LoginAttempt", "In loginFormState.observe")
                // Without an app, sign-in is deferred to the onCreated listener of
                // initializeMicrosoftClientApplication, which calls signIn once the app exists.
                if (AppManager.b2cApp == null) {
                    Log.e("LoginAttempt", "In b2cApp == null")
                    if (hasInternet) {
                        showLoader()
                        Log.e("LoginAttempt", "initializeMicrosoftClientApplication")
                        initializeMicrosoftClientApplication(true)
                    } else {
                        hideLoader()
                        // The returned dialog replaces any earlier one held in noInternetDialog;
                        // only the latest is dismissed by turnedOn.
                        noInternetDialog = noInternetConnectionDialog(this, false)
                    }

                } else {
                    if (hasInternet) {
                        showLoader()
                        Log.e("LoginAttempt", "signIn(authorityUrl)")
                        signIn(AppManager.authorityUrl)
                    } else {
                        hideLoader()
                        noInternetDialog = noInternetConnectionDialog(this, false)
                    }

                }


            }
        }
        // The click only validates the trimmed username; the sign-in itself starts in the
        // loginFormState observer above.
        binding.btnSignin.setOnClickListener {
            loginViewModel.loginDataChanged(
                binding.edtUserName.text.toString().trim()
            )
        }
    }

    /**
     * Builds a one-button alert from layout_general_alert with the already-signed-in title and
     * text; the OK button only closes it.
     */
    private fun showAlreadySignInfo() {
        val dialog = commonDialogCreator(this, R.layout.layout_general_alert)
        dialog.findViewById<TextView>(R.id.txt_title).text =
            applicationContext.resources.getString(R.string.already_sign_title)
        dialog.findViewById<TextView>(R.id.txt_desc).text =
            applicationContext.resources.getString(R.string.already_sign_desc)
        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Creates the multi-account MSAL app from AppManager.authConfigToUse and stores it in
     * AppManager.b2cApp. With signIn true it continues with an interactive signIn, otherwise with
     * loadAccount. The app arrives in a listener, so b2cApp is not set yet when this method
     * returns.
     */
    private fun initializeMicrosoftClientApplication(signIn: Boolean) {
        Log.e("LoginAttempt", "initializeMicrosoftClientApplication Started")
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            applicationContext,
            AppManager.authConfigToUse,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    AppManager.b2cApp = application
                    if (signIn) {
                        this@LoginActivity.signIn(AppManager.authorityUrl)
                    } else {
                        loadAccount()
                    }
                }

                // Creation failure only shows the general error; AppManager.b2cApp keeps its
                // previous value.
                override fun onError(exception: MsalException) {
                    showLoginFailed(R.string.general_error_message)
                }
            }
        )
    }

    /**
     * Gate for the backend chain: with at least one user it resets successfulApiCalls, sends
     * LogLoginDetails and registers its observer; with null or empty users it hides the loader and
     * clears the username field.
     */
    private fun updateUI() {
        if (AppManager.users != null &&
            AppManager.users?.isNotEmpty()!!
        ) {
            showLoader()
            successfulApiCalls = 0
            callLogLoginDetails()
            observeForLLD()
        } else {
            hideLoader()
            binding.edtUserName.setText("")
        }
    }


    /**
     * Each call replaces this activity's observer on the same LiveData.
     */
    private fun observeForLLD() {
        // Without the removal, repeated calls after token refreshes would stack observers, and one
        // response would start the following calls several times.
        loginViewModel.logLoginDetailsResponse.removeObservers(this)
        loginViewModel.logLoginDetailsResponse.observe(this) {
            it?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (response.data != null) {
                            // Only the first entry is used. With an empty list no later call is
                            // made and the general error is shown.
                            if (!response.data.data.isNullOrEmpty()) {
                                // The username field is overwritten with the loginId the backend
                                // returns.
                                binding.edtUserName.setText(response.data.data[0].loginId)
                                AppManager.userMode = response.data.data[0]?.userMode.toString()
                                // authType decides which agent-info call follows: "PNKAGNT" with a
                                // loginId containing the example domain gives "Alratec", "PNKAGNT"
                                // otherwise gives "AlratecUser", and any other mode gives
                                // "ExternalUser".
                                if (AppManager.userMode == "PNKAGNT"  && response.data.data[0].loginId.contains(
                                        "company.example"
                                    )
                                ) {
                                   AppManager.authType = "Alratec"
                                } else if (AppManager.userMode == "PNKAGNT"){
                                    AppManager.authType = "AlratecUser"
                                }
                                else {
                                    AppManager.authType = "ExternalUser"
                                }
                                // userType is sent as the authType argument of the agent-info
                                // request. Example: userMode "VENDOR" gives authType and userType
                                // "ExternalUser", so getVendorAgentInfo runs; an unlisted mode
                                // such as "X" gives authType "ExternalUser" but userType
                                // "AlratecUser".
                                AppManager.userType = when (AppManager.userMode) {
                                    "PNKAGNT" -> "AlratecUser"
                                    "VENDOR" -> "ExternalUser"
                                    "ASSESS_SUPPLIER" -> "ExternalUser"
                                    else -> "AlratecUser"
                                }
                                // successfulApiCalls becomes 1 here, the minimum callAction
                                // requires before it sends an agent-info request.
                                successfulApiCalls++
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USER_ID.toString(),
                                    response.data.data[0]?.userId
                                )
                                Log.e(
                                    "LoginAttempt ",
                                    "userType = " + AppManager.userType + " userMode =" + AppManager.userMode + " , authType = " + AppManager.authType
                                )
                                callAction()
                                Log.e(
                                    "LoginAttempt ",
                                    "in observeForLLD : " + "UserId: " + response.data.data[0].userId + " Vendor Agent Id: " + response.data.data[0].vendorAgentId
                                )
                            } else {
                                showLoginFailed(R.string.general_error_message)
                            }

                        } else {
                            //if response.data is null
                            showLoginFailed(R.string.general_error_message)
                        }
                    }
                    Status.ERROR -> {
                        // A 401 queues "LogLoginDetails" and creates MicrosoftClientApplication
                        // with this activity as the ResultCallBack; result sends the call again
                        // once isLoggedIn is reported.
                        if (response.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                currentApiList.add("LogLoginDetails")
                                MicrosoftClientApplication(this, this)
                            } else {
                                tokenExpireRetryCount = 0
                                showLoginFailed(R.string.general_error_message)
                            }
                        } else {
                            showLoginFailed(R.string.general_error_message)
                            tokenExpireRetryCount = 0
                        }
                    }
                    // LOADING needs no handling; the loader shown by updateUI stays visible.
                    Status.LOADING -> Unit
                }
            }
        }
    }

    /**
     * Sends one agent-info request chosen by authType: the two agent values go to
     * getAlratecAgentInfo, every other value to getVendorAgentInfo. The observers are registered
     * after the request; LiveData hands its latest value to a newly added active observer, so the
     * response is still seen.
     */
    private fun callAction() {
        if (successfulApiCalls >= 1) {               /*checking vendor or alratecUser/Agenttype*/

            if (AppManager.authType == "AlratecUser" || AppManager.authType == "Alratec") {
                getAlratecAgentInfo()
                Log.e(
                    "LoginAttempt",
                    "getAlratecAgentInfo Started"
                )
            } else {
                getVendorAgentInfo()
                Log.e(
                    "LoginAttempt",
                    "getVendorAgentInfo Started"
                )
            }
        }
        /*observing Alratec agent and vendor info response */

        observePIOrVendorForIncomingData()
    }

    /**
     * Both agent-info LiveData objects are observed, since either request may have been sent. Each
     * success stores AGENT_ID, raises successfulApiCalls to 2 on the normal path and starts the
     * mobile config step.
     */
    private fun observePIOrVendorForIncomingData() {
        loginViewModel.alratecAgentInfoResponse.removeObservers(this)
        loginViewModel.vendorAgentInfoResponse.removeObservers(this)
        loginViewModel.alratecAgentInfoResponse.observe(this) {
            it?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (response.data != null) {
                            // The flag set here is read back by AppManager.isAlratecAgent in the
                            // interactive callback's success and error branches.
                            AppManager.setAlratecAgent(Encryption<Any>().isAlratecUser())
                            AppPreference.writeToSharedPreferences(
                                key = AppConstants.AppDataKeyEnum.AGENT_ID.toString(),

                                response.data.data.alratecAgentId
                            )
                            Log.e(
                                "LoginAttempt",
                                "observePIOrVendorForIncomingData : " + "AGENT_ID" + " : " + response.data.data.alratecAgentId
                            )
                            successfulApiCalls++
                            Log.e(
                                "LoginAttempt",
                                "observePIOrVendorForIncomingData successfulApiCalls=" + successfulApiCalls
                            )
                            Log.e(
                                "LoginAttempt",
                                "observePIOrVendorForIncomingData : " + "AGENT_ID2" + " : " + AppPreference.getIntValue(
                                    AppConstants.AppDataKeyEnum.AGENT_ID.toString()
                                )
                            )

                            // The config request is sent before observeForIncomingData replaces
                            // the earlier observers for config and lookups.
                            saveAndGetMobileConfigDetails()
                            observeForIncomingData()

                        } else {
                            showLoginFailed(R.string.general_error_message)
                        }
                    }
                    Status.ERROR -> {
                        if (response.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                // The queued name must match the string result compares against,
                                // otherwise the call is never sent again.
                                currentApiList.add("GetAlratecAgentInfoByLoginId")
                                MicrosoftClientApplication(this, this)
                            } else {
                                tokenExpireRetryCount = 0
                                showLoginFailed(R.string.general_error_message)
                            }
                        } else {
                            showLoginFailed(R.string.general_error_message)
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> Unit
                }
            }
        }
        loginViewModel.vendorAgentInfoResponse.observe(this) {
            Log.e("LoginAttempt", "vendorAgentInfoResponse.observe Started")
            it?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (response.data != null) {
                            AppManager.setAlratecAgent(Encryption<Any>().isAlratecUser())
                            AppPreference.writeToSharedPreferences(
                                key = AppConstants.AppDataKeyEnum.AGENT_ID.toString(),
                                response.data.data.vendorAgentId
                            )
                            Log.e(
                                "LoginAttempt",
                                "vendorAgentInfoResponse.observe : " + "AGENT_ID" + " : " + response.data.data.vendorAgentId + " , VendorId: " + response.data.data.vendorId
                            )

                            // The vendor path stores VENDOR_ID in addition to AGENT_ID.
                            AppPreference.writeToSharedPreferences(
                                AppConstants.AppDataKeyEnum.VENDOR_ID.toString(),
                                response.data.data.vendorId
                            )
                            successfulApiCalls++
                            Log.e(
                                "LoginAttempt",
                                "vendorAgentInfoResponse.observe successfulApiCalls=" + successfulApiCalls
                            )

                            saveAndGetMobileConfigDetails()
                            observeForIncomingData()
                        } else {
                            showLoginFailed(R.string.general_error_message)
                        }
                    }
                    Status.ERROR -> {
                        if (response.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                currentApiList.add("GetVendorAgentInfoByLoginId")
                                MicrosoftClientApplication(this, this)
                            } else {
                                tokenExpireRetryCount = 0
                                showLoginFailed(R.string.general_error_message)
                            }
                        } else {
                            showLoginFailed(R.string.general_error_message)
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> Unit
                }
            }
        }
    }

    /**
     * Observes the last two steps. A config success with alreadyLogedIn false stores the image
     * URL, the whole response as JSON and USERTYPE, then requests lookups; with alreadyLogedIn
     * true it signs the account out, stores the image URL and JSON and calls
     * navigateToBottomNavigationActivity.
     */
    private fun observeForIncomingData() {
        Log.e("LoginAttempt", "observeForIncomingData Started")
        loginViewModel.saveGetConfigResponse.removeObservers(this)
        loginViewModel.lookupsInfo.removeObservers(this)
        loginViewModel.saveGetConfigResponse.observe(this) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        val userProfile = it.data?.data
                        if (userProfile == null) {
                            showLoginFailed(R.string.general_error_message)
                        } else {
                            // successfulApiCalls reaches 3 at this point on the normal path.
                            successfulApiCalls++
                            Log.e(
                                "LoginAttempt",
                                "observeForIncomingData : " + "Login status" + " : " + !userProfile.alreadyLogedIn
                            )
                            if (!userProfile.alreadyLogedIn) {
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USERPROFILEIMGURL.toString(),
                                    userProfile.imageUrl ?: ""
                                )
                                // The JSON is built from the whole object passed to the observer,
                                // not only from userProfile.
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString(),
                                    Gson().toJson(it)
                                )
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USERTYPE.toString(),
                                    AppManager.userType
                                )
                                Log.e(
                                    "LoginAttempt",
                                    "observeForIncomingData !userProfile.alreadyLogedIn"
                                )
                                getLookupsInfo()
                            } else {
                                signOut()
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USERPROFILEIMGURL.toString(),
                                    userProfile.imageUrl ?: ""
                                )
                                AppPreference.writeToSharedPreferences(
                                    AppConstants.AppDataKeyEnum.USERPROFILEDATA.toString(),
                                    Gson().toJson(it)
                                )
                                Log.e(
                                    "LoginAttempt",
                                    "observeForIncomingData (ELSE)userProfile.alreadyLogedIn"
                                )
                                navigateToBottomNavigationActivity()
                            }
                        }

                    }
                    Status.ERROR -> {
                        if (it.code == 401) {
                            Log.e("LoginAttempt", "observeForIncomingData 401")
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                currentApiList.add("mobile/SaveAndGetMobileConfigDetails")
                                MicrosoftClientApplication(this, this)
                            } else {
                                tokenExpireRetryCount = 0
                                showLoginFailed(R.string.general_error_message)
                            }
                        } else {
                            showLoginFailed(R.string.general_error_message)
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> Unit
                }

            } else {
                // A null emission is only logged; nothing is retried and the loader stays up.
                Log.e("LoginAttempt", "observeForIncomingData : saveGetConfigResponse" + " No data found")
            }
        }

        // A lookup success fills the cached lists and maps, raises successfulApiCalls to 4 on the
        // normal path and calls navigateToBottomNavigationActivity, which opens the main screen
        // only at that count.
        loginViewModel.lookupsInfo.observe(this) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (it.data?.data != null) {
                            // The three lists are emptied before refilling so a repeated login
                            // does not append duplicates; the keyed maps need no clearing because
                            // put replaces an entry with the same key.
                            AppCache.expenseCategoryList.clear()
                            AppCache.currencyList.clear()
                            AppCache.timeZone.clear()
                            val response = it.data.data
                            // Each lookup list is stored under a fixed key, replacing the list
                            // from any earlier load.
                            incidentCategoryList["INCIDENT_CATEGORY"] =
                                response.incidentCategory
                            timeZoneList["TIME_ZONE"] =
                                response.timeZone
                            countryIdList["COUNTRY_ID"] =
                                response.country

                            // timeZoneMap maps each time zone text to its id, and timeZone keeps
                            // the texts in the order the response lists them.
                            response.timeZone.forEach{
                                AppCache.timeZoneMap.put(it.timeZone,it.timeZoneId)
                                timeZone.add(it.timeZone)
                            }

                            // Expense categories are kept three ways: as a list, as whole objects
                            // by billing code, and as type text by billing code.
                            response.expenseCategory.forEach{
                                categoryList.add(it)
                                AppCache.expenseCategory[it.billingExpensesCode] = it
                                categoryMap.put(it.billingExpensesCode,it.billingExpensesType)
                            }
                            response.currency.forEach {
                                currencyList.add(it)
                                currencyMap.put(it.currencyCode,it.currency)
                            }

                            successfulApiCalls++
                        } else {
                            showLoginFailed(R.string.general_error_message)
                        }
                        navigateToBottomNavigationActivity()
                    }
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                currentApiList.add("GetLookupsInfo")
                                MicrosoftClientApplication(this, this)
                            } else {
                                tokenExpireRetryCount = 0
                                showLoginFailed(R.string.general_error_message)
                            }
                        } else {
                            showLoginFailed(R.string.general_error_message)
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> Unit
                }
            } else {
                Log.e("LoginAttempt", "observeForIncomingData : lookupsInfo No data found")
            }


        }


    }


    /**
     * ResultCallBack entry point. The cast throws if anything other than a
     * MicrosoftAuthResponseModel arrives. When isLoggedIn is true each queued name is sent again
     * and removed, while an unrecognised name stays in the list; otherwise the loader is hidden
     * and a toast shows the general error.
     */
    override fun result(resultStatus: Any?) {
        if ((resultStatus as MicrosoftAuthResponseModel).isLoggedIn) {
            // Duplicates are replayed once each: a list of two "GetLookupsInfo" entries sends two
            // lookup requests, each iteration removing one occurrence.
            if (currentApiList.isNotEmpty()) {
                // Iterate over a copy, entries are removed from the list inside the loop
                for (api in currentApiList.toList()) {
                    if (api == "mobile/SaveAndGetMobileConfigDetails") {
                        saveAndGetMobileConfigDetails()
                        currentApiList.remove(api)
                    } else if (api == "GetAlratecAgentInfoByLoginId") {
                        getAlratecAgentInfo()
                        currentApiList.remove(api)
                    } else if (api == "GetVendorAgentInfoByLoginId") {
                        getVendorAgentInfo()
                        currentApiList.remove(api)
                    } else if (api == "LogLoginDetails") {
                        callLogLoginDetails()
                        currentApiList.remove(api)
                    } else if (api == "GetLookupsInfo") {
                        getLookupsInfo()
                        currentApiList.remove(api)
                    }
                }
            }
        } else {
            hideLoader()
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The URL is the identityServerBaseUrl string plus the path, and R.string.code is passed as
     * the code. loginId and userName come from LOGIN_ID and NAME with an empty-string fallback,
     * and the FCMToken preference supplies the device identifier.
     */
    private fun callLogLoginDetails() {
        val tMSv4BaseUrl = getString(R.string.identityServerBaseUrl) + "LogLoginDetails"
        val context = resources.getString(R.string.code)
        loginViewModel.logLoginDetails(
            tMSv4BaseUrl, context,
            LogLoginDetailsRequestModel(
                loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: "",
                userName = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString()) ?: "",
                lastAccessed = "",
                deviceType = "Android",
                deviceIdentifier =AppPreference.getStringValue("FCMToken")?:"",
                comment = "",
                attemptedIP = ""
            )
        )
    }

    /**
     * The access token is read from preferences; toString on a missing value sends the text "null"
     * as authorization. userType, not authType, is passed as the authType argument.
     */
    private fun getVendorAgentInfo() {
        val baseUrl = getString(R.string.vendorServerBaseUrl) + "GetVendorAgentInfoByLoginId"
        val context = resources.getString(R.string.code)
        loginViewModel.getVendorAgentInfoByLoginId(
            url = baseUrl,
            code = context,
            authorization = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString())
                .toString(),
            authType = AppManager.userType
        )
        Log.e("LoginAttempt","IN getVendorAgentInfo")
    }

    /**
     * Same request shape as getVendorAgentInfo, differing only in the path appended to
     * vendorServerBaseUrl.
     */
    private fun getAlratecAgentInfo() {
        val baseUrl = getString(R.string.vendorServerBaseUrl) + "GetAlratecAgentInfoByLoginId"
        val context = resources.getString(R.string.code)
        loginViewModel.getAlratecAgentInfoByLoginId(
            url = baseUrl,
            code = context,
            authorization = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString())
                .toString(),
            authType = AppManager.userType
        )
        Log.e("LoginAttempt","IN getAlratecAgentInfo")
    }

    /**
     * Posts the mobile config with USERNAME, the FCM token and NAME. The !! throws if USERNAME or
     * NAME was never saved, and in this activity only authInteractiveCallback writes them.
     */
    private fun saveAndGetMobileConfigDetails() {

        val baseUrl = getString(R.string.tmr3BaseUrl)+"mobile/SaveAndGetMobileConfigDetails"
        val context = applicationContext.resources.getString(R.string.code)
        loginViewModel.saveAndGetMobileConfigDetails(
            baseUrl,
            context,
            MobileConfigPostModel(
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERNAME.toString())!!,
                AppPreference.getStringValue("FCMToken")?:"",
                "",
                "",
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.NAME.toString())!!,
                ""
            )
        )
    }

    /**
     * The lookup request carries only the URL and code; no token is read from preferences here.
     */
    private fun getLookupsInfo() {


        val baseUrl = getString(R.string.usrServerBaseUrl) + "GetLookupsInfo"
        val context = resources.getString(R.string.code)
        loginViewModel.getLookupsInfo(
            url = baseUrl,
            code = context
        )
    }

    /**
     * Same request as signIn but answered by resetCallback and without showing the loader. If
     * b2cApp is null the !! throws into the catch, which only hides the loader.
     */
    internal fun signInAfterReset(authUrl: String) {
        try {

            val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(this@LoginActivity)
                .fromAuthority(authUrl)
                .withScopes(listOf(AppManager.scopes))
                .withPrompt(Prompt.LOGIN)
                .withLoginHint(binding.edtUserName.text.toString().trim())
                .withCallback(resetCallback)
                .build()

            AppManager.b2cApp!!.acquireToken(parameters)
        } catch (e: Exception) {
            hideLoader()
        }

    }

    /**
     * With any count other than 4 the activity stays open. FLAG_ACTIVITY_CLEAR_TOP, RESULT_OK and
     * finish close the login screen once the main screen is started.
     */
    private fun navigateToBottomNavigationActivity() {
        // Login details, agent info, mobile config and lookups have all succeeded
        if (successfulApiCalls == 4) {
            val intent = Intent(this, BottomNavigationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            setResult(RESULT_OK)
            finish()

        }
    }


    /**
     * Shared failure exit: re-enables the button, hides the loader and shows the given string
     * resource as a short toast.
     */
    internal fun showLoginFailed(errorString: Int) {
        binding.btnSignin.isEnabled = true
        hideLoader()
        Toast.makeText(applicationContext, errorString, Toast.LENGTH_SHORT).show()
    }

    /**
     * Prompt.LOGIN asks for credentials even when a session exists, and the entered name goes in
     * as the login hint. With b2cApp null the !! throws and the catch only hides the loader.
     */
    internal fun signIn(authUrl: String) {
        try {
            showLoader()
            val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(this@LoginActivity)
                .fromAuthority(authUrl)
                .withScopes(listOf(AppManager.scopes))
                .withPrompt(Prompt.LOGIN)
                .withLoginHint(binding.edtUserName.text.toString().trim())
                .withCallback(authInteractiveCallback)
                .build()

            AppManager.b2cApp!!.acquireToken(parameters)
            Log.e("LoginAttempt", "In signIn(authorityUrl)")
        } catch (e: Exception) {
            hideLoader()
        }
    }

    /**
     * Does nothing without an app. Otherwise it clears authType and removes the first cached
     * account; first() throws on an empty users list, while null users skip the call.
     */
    private fun signOut() {
        if (AppManager.b2cApp == null) {
            Log.e("LogOutAttempt", "b2cApp == null")
            return
        }
        AppManager.authType=""
        val user = AppManager.users?.first()
        user?.signOutAsync(AppManager.b2cApp!!, object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {

            // After removal the username field is emptied so the form is ready for a fresh entry.
            override fun onRemoved() {
                Log.e("LogOutAttempt", "In onRemoved")
                binding.edtUserName.setText("")
                hideLoader()
            }

            // A failed removal shows the general error, which also re-enables the button.
            override fun onError(exception: MsalException) {
                    Log.e("LogOutAttempt", "In onError: $exception")
                showLoginFailed(R.string.general_error_message)
            }
        })

    }

    /**
     * Launched on the main dispatcher through lifecycleScope, so MSAL and LiveData callbacks can
     * call it. FLAG_NOT_TOUCHABLE blocks taps on the whole window until hideLoader clears it.
     */
    private fun showLoader() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.edtUserName.clearFocus()
            binding.clLoader.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Undoes showLoader on the main dispatcher: hides the loader view and clears
     * FLAG_NOT_TOUCHABLE so the window takes touches again.
     */
    internal fun hideLoader() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.clLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Clears the app-wide MSAL app and users so the next login screen creates them again, empties
     * the shared job list and unregisters the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppManager.b2cApp = null
        AppManager.users = null
        hideLoader()
        currentJobs.clear()
        connectivityCheck?.let { unregisterReceiver(it) }
    }

    /**
     * Load currently signed-in account, if there's any.
     */
    internal
    /**
     * Needs AppManager.b2cApp and returns early without it. The !! on isNotEmpty throws if the
     * user list built from the accounts is null.
     */
    fun loadAccount() {
        Log.e("LoginAttempt", "loadAccount started")
        if (AppManager.b2cApp == null) {
            Log.e("LoginAttempt", "loadAccount b2cApp=null ")
            return
        }
        AppManager.b2cApp!!.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                Log.e("LogOutAttempt", "LO In b2cApp!!.getAccounts / Result: $result")
                AppManager.users = B2CUser.getB2CUsersFromAccountList(result)
                if (result.isNotEmpty()) {
                    Log.e("LoginAttempt", "loadAccount result isNotEmpty")
                }
                if (AppManager.users?.isEmpty() == true) {
                    Log.e("LoginAttempt", "loadAccount user isEmpty")
                }
                Log.e(
                    "LogOutAttempt",
                    "LO Users :  ${AppManager.users}"
                )
                Log.e(
                    "LoginAttempt",
                    "1loadAccount user isNotEmpty"
                )
                if (AppManager.users?.isNotEmpty()!!
                ) {
                    Log.e(
                        "LoginAttempt",
                        "loadAccount user isNotEmpty"
                    )
                    Log.e(
                        "LoginAttempt",
                        "loadAccount user isNotEmpty first" + AppManager.users!!.first().userName
                    )
                    Log.e(
                        "LoginAttempt",
                        "loadAccount user isNotEmpty last" + AppManager.users!!.last().userName
                    )
                    // With cached accounts, a token is requested silently for the first user with
                    // a fixed policy string and AppManager's scopes, answered by
                    // authSilentCallback.
                    AppManager.users?.first()?.acquireTokenSilentAsync(
                        AppManager.b2cApp!!,
                        "B2C_1_NexusSignin2",
                        listOf(AppManager.scopes),
                        authSilentCallback
                    )
                } else {
                    Log.e(
                        "LoginAttempt",
                        "loadAccount updateUI"
                    )
                    // With no accounts, updateUI takes its empty branch, clearing the field and
                    // hiding the loader.
                    updateUI()
                }
            }

            override fun onError(exception: MsalException) {
                showLoginFailed(R.string.general_error_message)
            }
        })
    }

    /**
     * Runs getAuthResponse in a new main-thread scope that is not bound to the activity lifecycle.
     */
    private fun checkNetworkAndGetMSAuth() {
        CoroutineScope(Dispatchers.Main).launch {
            getAuthResponse()
        }

    }

    /**
     * Creates MicrosoftClientApplication with the application context and this activity as the
     * ResultCallBack that result implements.
     */
    private fun getAuthResponse() {
        MicrosoftClientApplication(applicationContext, this)
    }
}
