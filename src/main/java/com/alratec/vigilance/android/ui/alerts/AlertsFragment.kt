/*
 * Shows a paged list of alerts and a filter panel whose controls live in the host activity's right
 * navigation header rather than in this fragment's own layout. In onActivityCreated the profile
 * and two calendars are loaded, the header views are looked up, the first page is requested
 * through the view model, the country list is fetched if the view model has none, and observers
 * for counts, countries and error codes are attached. The view model keeps the applied filter as
 * an AlertListRequestModel plus the display text of both dates. The fragment keeps the from/to
 * calendars and their year, month and day fields in step with that text, so the date pickers open
 * on the applied dates. Pressing Search builds a new request from the widgets and reloads the list
 * from page one. A 401 error triggers re-authentication, whose outcome arrives in result(), and a
 * 408 error registers a network callback that refreshes the list when a network is available.
 */
package com.alratec.vigilance.android.ui.alerts

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.interceptor.ConnectivityStatus
import com.alratec.vigilance.android.data.remote.model.AlertListRequestModel
import com.alratec.vigilance.android.data.remote.model.FilterModel
import com.alratec.vigilance.android.data.remote.model.FilterRequest
import com.alratec.vigilance.android.data.remote.model.UserProfileModel
import com.alratec.vigilance.android.data.repository.networkExecutor
import com.alratec.vigilance.android.databinding.FragmentAlertsBinding
import com.alratec.vigilance.android.ui.adapters.alertList.AlertAdapter
import com.alratec.vigilance.android.ui.adapters.loadstateadapter.NetworkLoadStateAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.dismissLoadingScreen
import com.alratec.vigilance.android.utils.formatDate
import com.alratec.vigilance.android.utils.fromLocalToUTC
import com.alratec.vigilance.android.utils.getMonth
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import com.alratec.vigilance.android.utils.showLoadingScreen
import com.alratec.vigilance.android.utils.multispinner.MultiSpinnerSearch
import com.alratec.vigilance.android.utils.multispinner.SpinnerListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

/**
 * Implements ResultCallBack so that it can pass itself to the sign-in client built on a 401 error,
 * and result() handles that client's response. Most view fields point into the activity's header,
 * not into the fragment binding, and are filled by initUI.
 */
@AndroidEntryPoint
class AlertsFragment : Hilt_AlertsFragment(), ResultCallBack {
    /**
     * Set in onCreateView. The code reads it with !!, so every method that uses it needs the
     * fragment's view to exist.
     */
    private var _binding: FragmentAlertsBinding? = null
    /**
     * Header filter widgets. They stay null until initUI runs, and onDestroy clears them.
     */
    private var keywordEditText: AppCompatEditText? = null
    private var certainitySpin: MultiSpinnerSearch? = null
    private var severitySpin: MultiSpinnerSearch? = null
    private var urgencySpin: MultiSpinnerSearch? = null
    private var categorySpin: MultiSpinnerSearch? = null
    private var countrySpin: MultiSpinnerSearch? = null
    private var showAlertdSpin: Spinner? = null
    private var startDateTextView: TextView? = null
    private var cancelTextView: TextView? = null

    private var durationEditText: AppCompatEditText? = null
    /**
     * The from and to date parts use Calendar numbering, so months count from zero. They seed the
     * DatePickerDialog, so each picker opens on the last accepted date or on today.
     */
    private var fromMonth = 0
    private var fromYear = 0
    private var fromDay = 0
    /**
     * True while the from-date picker is showing. It is set just before show() and cleared when a
     * date is set or Cancel is pressed, so another tap on the field cannot open a second dialog.
     */
    private var fromDateDoubleTapFlag = false
    private var toMonth = 0
    private var toYear = 0
    private var toDay = 0
    /**
     * Same guard as fromDateDoubleTapFlag, for the to-date picker.
     */
    private var toDateDoubleTapFlag = false
    /**
     * Hold the dates the user has chosen. When Search runs, their timeInMillis goes through
     * fromLocalToUTC, but only if the matching text view shows a date.
     */
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null
    private var resetTextView: TextView? = null
    private var searchTextView: TextView? = null
    private var endDateTextView: TextView? = null
    /**
     * The activity's right header. It holds both this screen's alert filter layout and a schedule
     * filter layout.
     */
    private var navHeaderView: View? = null
    private var headBtmView: View? = null

    /**
     * Shown while the country list loads. It is hidden again by the country observer or by the
     * general error observer.
     */
    private var progressBar: ProgressBar? = null

    /**
     * Read once in onActivityCreated. It supplies the category, certainity, severity and urgency
     * lists that initFilters binds.
     */
    private var userProfileModel: UserProfileModel? =null
    private var constraintLayout:ConstraintLayout? = null
    private var alertConstraintLayout:ConstraintLayout? = null
    private var filterTextView: TextView? = null
    private var filterNestedScrollView: NestedScrollView? = null
    private var guideLine: Guideline? = null
    private var dividerView: View? = null
    private var startDateLabTextView: TextView? = null
    private var endDateLabTextView: TextView? = null
    private var startDateImg: ImageView? = null
    private var endDateImg: ImageView? = null
    /**
     * Both are assigned only in retry(). onDestroy unregisters the callback when a manager was
     * obtained.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Once retry() has run for a 408 error, it becomes true and stays true for the life of this
     * fragment instance, so later 408 errors register no new callback.
     */
    private var retryFlag: Boolean = false
    private val alertListViewModel: AlertListViewModel by viewModels()
    /**
     * Paging adapter created together with the fragment. initAdapter attaches it to the list, and
     * observeAlertList feeds it.
     */
    private var adapter = AlertAdapter()
    /**
     * Counts consecutive 401 errors. It is reset to 0 after the fourth attempt or when any other
     * error code arrives.
     */
    private var tokenExpireRetryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAlertsBinding.inflate(inflater, container, false)
        (activity as BottomNavigationActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE // Showing Bottom Navigation bar
        return _binding!!.root
    }

    /**
     * Clears the references to the header views. The activity owns those views, so this fragment
     * stops holding them once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        navHeaderView = null
        startDateTextView = null
        endDateTextView = null
        resetTextView = null
        searchTextView = null
        cancelTextView = null
        keywordEditText = null
        certainitySpin = null
        severitySpin = null
        urgencySpin = null
        categorySpin = null
        countrySpin = null
        showAlertdSpin = null
        durationEditText = null
        progressBar = null
        filterTextView = null
        filterNestedScrollView = null
        guideLine = null
        dividerView = null
        startDateLabTextView = null
        endDateLabTextView = null
        startDateImg = null
        endDateImg = null
        fromCalendar = null
        toCalendar = null
        userProfileModel = null
        // networkCallback is assigned in retry() before connectivityManager is, so a non-null
        // manager always comes with a callback. If retry() never ran, the safe call skips the
        // unregister.
        connectivityManager?.unregisterNetworkCallback(networkCallback!!)
        connectivityManager = null
        networkCallback = null
    }
    /**
     * Runs after the activity exists, which initUI needs because it reads the activity's header
     * views. The profile and calendars are set before initUI and initFilters, which depend on
     * them.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BottomNavigationActivity).actionBarInitialize(true)
        (activity as BottomNavigationActivity).showToolBar()
        // If this returns null, initFilters binds no profile-based spinners.
        userProfileModel = AppPreference.getUserProfileData()
        // Both calendars start at the current moment, time of day included. The date blocks below
        // may then move them to the stored filter dates.
        fromCalendar = Calendar.getInstance()
        toCalendar = Calendar.getInstance()
        // Calling Initialise design variable method.
        initUI()
        // Fills login and location into the existing request model and fires the first request. It
        // needs alertListRequestModel to already hold a value.
        getAlertList()
        // The view model can outlive the fragment's view. When it already holds the countries, the
        // request and the progress bar are skipped.
        if (alertListViewModel.countryList.value == null) {
            progressBar?.visibility = View.VISIBLE;
            val baseUrl = getString(R.string.usrServerBaseUrl) + "GetCountriesList"
            val code = requireContext().resources.getString(R.string.code)
            alertListViewModel.getCountryList(baseUrl, code, networkExecutor = networkExecutor)
        }
        // Any general error hides the progress bar and reveals the filter controls, so the panel
        // does not stay hidden after a failed country load.
        alertListViewModel.generalErrorCode.observe(viewLifecycleOwner){
            progressBar?.visibility = View.GONE;
            showFilters()

        }
        // The count is shown as the number, a bullet, then the label, for example 42 gives "42 •
        // Total alerts". A null count leaves the text unchanged.
        alertListViewModel.count?.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding!!.txtTotalAlerts.text = "$it \u2022 Total alerts";
            }
        }
        // Each country becomes a FilterModel whose refCode is its id as a string. Stored
        // countryIds are also converted to strings, so a stored id 7 preselects the country with
        // refCode "7". A null list skips the spinner but still hides the progress bar and shows
        // the filters.
        alertListViewModel.countryList.observe(viewLifecycleOwner) {
            it?.let {
                val countryList = it.map { country -> FilterModel(country.countryId, country.countryName, country.countryId.toString()) }
                initSpinnerValues(
                    countrySpin,
                    countryList,
                    resources.getString(R.string.filter_country),
                    alertListViewModel.alertListRequestModel.value?.filterRequest?.countryIds?.map { id -> id.toString() }!!
                )

            }
            progressBar?.visibility = View.GONE;
            showFilters()
        }
        // 401 starts re-authentication, 408 arms a one-time network retry, and any other code
        // dismisses the loading screen and resets the 401 counter.
        alertListViewModel.errorCode?.observe(viewLifecycleOwner) { errorID ->
            if (errorID != null) {
                if (errorID == 401){
                    tokenExpireRetryCount += 1
                    // With three retries allowed, the first, second and third consecutive 401 each
                    // start sign-in. The fourth resets the counter to 0, dismisses the loading
                    // screen and shows the general error.
                    if (tokenExpireRetryCount <= 3) {
                        // The loading screen shown here is dismissed in result() when the sign-in
                        // client reports back.
                        showLoadingScreen(requireContext())
                        MicrosoftClientApplication(requireContext(), this)

                    } else {
                        tokenExpireRetryCount = 0
                        dismissLoadingScreen()
                        (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                    }
                }else if (errorID == 408){
                    // Only the first 408 registers a callback. After that, retryFlag blocks
                    // further registrations.
                    if (!retryFlag){
                        retry()
                        retryFlag = true
                    }
                }else{
                    dismissLoadingScreen()
                    tokenExpireRetryCount = 0
                }
            }
        }

        // Attaches the adapter, with its load-state header and footer, to the list.
        initAdapter()
        initSwipeToRefresh()

        // redefine filter from date instance from viewmodel object.
        if(!alertListViewModel.alertListRequestModel.value?.filterRequest?.startDate.isNullOrEmpty()){
            val fromCalStr = alertListViewModel.startDate.value?.split(" ")
            fromYear = fromCalStr?.get(2)?.toInt()?:fromCalendar!!.get(Calendar.YEAR)
            fromMonth = getMonth(fromCalStr?.get(1)?:"")
            fromDay = fromCalStr?.get(0)?.toInt() ?:  fromCalendar!!.get(Calendar.DAY_OF_MONTH)
            // Calendar.set keeps the calendar's current time of day and changes only the date.
            fromCalendar?.set(fromYear, fromMonth, fromDay)
        }else{
            //Init from date default current date from calendar object
            fromYear = fromCalendar!!.get(Calendar.YEAR);
            fromMonth = fromCalendar!!.get(Calendar.MONTH);
            fromDay = fromCalendar!!.get(Calendar.DAY_OF_MONTH);
        }

        // redefine filter to date instance from viewmodel object.
        if(!alertListViewModel.alertListRequestModel.value?.filterRequest?.endDate.isNullOrEmpty()){
            val toCalStr = alertListViewModel.endDate.value?.split(" ")
            toYear = toCalStr?.get(2)?.toInt()?:toCalendar!!.get(Calendar.YEAR)
            toMonth = getMonth(toCalStr?.get(1)?:"")
            toDay = toCalStr?.get(0)?.toInt()?:toCalendar!!.get(Calendar.DAY_OF_MONTH)
            toCalendar?.set(toYear, toMonth, toDay)
        }else{
            //Init to date default current date from calendar object
            toYear = toCalendar!!.get(Calendar.YEAR)
            toMonth = toCalendar!!.get(Calendar.MONTH)
            toDay = toCalendar!!.get(Calendar.DAY_OF_MONTH)
        }
        // Binds the panel widgets to the restored state. The filter icon calls this again before
        // each opening.
        initFilters()
    }
    /**
     * Unregisters any earlier callback first, so at most one callback from this fragment is
     * registered. It is also the retry action of the load-state header and footer.
     */
    private fun retry() {
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // With registerDefaultNetworkCallback, onAvailable fires for a default network that is
            // already up as well as for one that connects later. So the refresh can start at once
            // when the device is online.
            override fun onAvailable(network: Network) {
                // network available
                alertListViewModel.refresh()
                adapter.refresh()
            }

            override fun onLost(network: Network) {
                // network unavailable
            }
        }
        // The manager is kept in a field so that the next retry() and onDestroy can unregister the
        // callback.
        connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
    }
    /**
     * The filter title, scroll area, guideline, divider and action buttons stay hidden until the
     * country load finishes or a general error arrives.
     */
    private fun showFilters(){
        filterTextView?.visibility = View.VISIBLE;
        filterNestedScrollView?.visibility = View.VISIBLE;
        guideLine?.visibility = View.VISIBLE;
        dividerView?.visibility = View.VISIBLE;
        cancelTextView?.visibility = View.VISIBLE;
        resetTextView?.visibility = View.VISIBLE;
        searchTextView?.visibility = View.VISIBLE;
    }

    /**
     * The location preference is read as "latitude,longitude", so "1.5,2.5" gives 1.5 and 2.5. A
     * missing preference gives 0.0 for both. An exception while reading is recorded and the 0.0
     * defaults are kept.
     */
    private fun getAlertList() {
        var parts : List<String> = listOf("0.0", "0.0")
        try {
            parts = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOCATIONDATA.toString())?.split(",")?: listOf("0.0", "0.0");
        }catch (ex:Exception){
            MyFirebaseCrashlytics().recordMyException(ex)
        }

        // The current request model is changed in place. Login and location are refreshed, and
        // pageNo goes back to 1, so every search starts at the first page.
        alertListViewModel.alertListRequestModel.value!!.loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERNAME.toString())!!
        alertListViewModel.alertListRequestModel.value!!.latitude = parts[0].toDouble()
        alertListViewModel.alertListRequestModel.value!!.longitude = parts[1].toDouble()
        alertListViewModel.alertListRequestModel.value!!.pageNo = 1
        // Without a connection, no request is made and only the no-internet dialog is shown.
        if (ConnectivityStatus.isConnected(requireContext())) {
            val baseUrl = getString(R.string.tmr3BaseUrl) + "mobile/GetAlertList"
            val code = requireContext().resources.getString(R.string.code)
            // Each request gets a new pager, so the list observer moves from the old one to it.
            alertListViewModel.alertList.removeObservers(viewLifecycleOwner)
            alertListViewModel.getAlertList(
                baseUrl, code,
                alertListViewModel.alertListRequestModel.value!!
            )
            // Observes the view model's alertList anew after it has been replaced for the new
            // request.
            observeAlertList()
        } else {
            noInternetConnectionDialog(requireContext(), true)
        }
    }
    /**
     * Looks up all filter widgets inside the activity's right header and hides the header's
     * schedule filter layout and the bottom relative layout. It must run before initFilters, which
     * reads the layouts with !!.
     */
    private fun initUI() {
        navHeaderView = (activity as BottomNavigationActivity).rightHeaderView //initilizing nav_right_layout
        headBtmView =
            (activity as BottomNavigationActivity).findViewById<RelativeLayout>(R.id.nav_relative_layout)  //initilizing nav_relative_layout
        headBtmView!!.visibility = View.GONE  //     hidding nav_relative_layout view
        constraintLayout =
            navHeaderView!!.findViewById<ConstraintLayout>(R.id.schedule_filter_layout) // getting schedule filter layout
        alertConstraintLayout =
            navHeaderView!!.findViewById<ConstraintLayout>(R.id.alert_constraint_layout) // getting alert filter layout
        constraintLayout!!.visibility = View.GONE
        startDateTextView =
            navHeaderView?.findViewById<TextView>(R.id.edt_start_date) // From date text view
        endDateTextView =
            navHeaderView?.findViewById<TextView>(R.id.edt_end_date) // To date text view
        resetTextView =
            navHeaderView?.findViewById<TextView>(R.id.txt_reset) // reset Text VIew
        searchTextView =
            navHeaderView?.findViewById<TextView>(R.id.txt_search) // SearchText VIew
        cancelTextView =
            navHeaderView?.findViewById<TextView>(R.id.txt_cancel) // Cancel Text VIew
        keywordEditText =
            navHeaderView?.findViewById<AppCompatEditText>(R.id.edt_txt_keyword) // Keyword edit text
        certainitySpin =
            navHeaderView?.findViewById<MultiSpinnerSearch>(R.id.spinner_certainity) // Spinner Certainity type
        severitySpin =
            navHeaderView?.findViewById<MultiSpinnerSearch>(R.id.spinner_severity) // Spinner Severity type
        urgencySpin =
            navHeaderView?.findViewById<MultiSpinnerSearch>(R.id.spinner_urgency) // Spinner Urgency type
        categorySpin =
            navHeaderView?.findViewById<MultiSpinnerSearch>(R.id.spinner_category) // Spinner Category type
        countrySpin =
            navHeaderView?.findViewById<MultiSpinnerSearch>(R.id.spinner_country) // Spinner Country type
        showAlertdSpin =
            navHeaderView?.findViewById<Spinner>(R.id.spinner_show_laerts) // Spinner Show alerts type
        durationEditText =
            navHeaderView?.findViewById<AppCompatEditText>(R.id.edt_txt_duration) // Duration edit text
        progressBar = navHeaderView?.findViewById(R.id.progress_bar)
        filterTextView = navHeaderView?.findViewById(R.id.txt_filter)
        filterNestedScrollView = navHeaderView?.findViewById(R.id.scrollView_filter)
        guideLine = navHeaderView?.findViewById(R.id.guideline)
        dividerView = navHeaderView?.findViewById(R.id.view)
        startDateLabTextView = navHeaderView?.findViewById(R.id.txt_description)
        endDateLabTextView = navHeaderView?.findViewById(R.id.txt_end_date)
        startDateImg = navHeaderView?.findViewById(R.id.iv_start_date)
        endDateImg = navHeaderView?.findViewById(R.id.iv_end_date)

        (activity as BottomNavigationActivity).filterImageView?.setOnClickListener {
            initFilters() // Binding value to views
            (activity as BottomNavigationActivity).toggleRightNav()
        }
    }

    /**
     * Clears only the widgets and the calendars. The filter stored in the view model stays in
     * force until Search builds a new request.
     */
    private fun filterReset() {
        startDateTextView?.setTextAppearance(R.style.edit_primary_dark)
        endDateTextView?.setTextAppearance(R.style.edit_primary_dark)
        startDateTextView?.text = ""
        endDateTextView?.text = ""
        keywordEditText?.setText("")
        certainitySpin?.reset()
        severitySpin?.reset()
        urgencySpin?.reset()
        categorySpin?.reset()
        countrySpin?.reset()
        durationEditText?.setText("")
        // Position 0 is the entry that the selection listener treats as date mode, with duration
        // disabled and dates shown.
        showAlertdSpin?.setSelection(0)
        durationEditText?.isEnabled = false
        startDateTextView?.visibility = View.VISIBLE
        endDateTextView?.visibility = View.VISIBLE
        startDateLabTextView?.visibility = View.VISIBLE
        endDateLabTextView?.visibility = View.VISIBLE
        startDateImg?.visibility = View.VISIBLE
        endDateImg?.visibility = View.VISIBLE
        // Moves both calendars and their date fields back to today, so the pickers open on the
        // current date.
        doCalendarReset()
    }

    /**
     * Init Filters method, called when filter openeded.
     */
    private fun initFilters() {
        // The header is shared with the schedule filter. Each opening hides that layout and the
        // bottom header and shows the alert filter layout.
        constraintLayout!!.visibility = View.GONE
        headBtmView!!.visibility = View.GONE
        alertConstraintLayout?.visibility = View.VISIBLE
        resetTextView?.setOnClickListener {
            filterReset()
        }
        // A new adapter is set on every call. The selection is then restored from the stored
        // duration further down.
        val showAlerts = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            requireContext().resources.getStringArray(R.array.show_alerts_array)
        )
        showAlerts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        showAlertdSpin?.adapter = showAlerts
        // The listener also fires for selections made in code, including the one restored below.
        // Restoring position 0 clears the duration text, and restoring a later position clears
        // both date texts and resets the calendars.
        showAlertdSpin?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The styling casts the view to AppCompatTextView, which requires spinner_item to
                // inflate one. A null view skips both the styling and the mode switch.
                if (view != null) {
                    // Any entry other than the first switches to duration mode. Days are typed,
                    // the date fields are hidden and emptied, and the calendars go back to today.
                    if (position != 0) {
                        (view as AppCompatTextView).setTextAppearance(R.style.text_primary_dark_bold_14)
                        durationEditText?.isEnabled = true
                        showHideDateView(false)
                        startDateTextView?.setText("")
                        endDateTextView?.setText("")
                        durationEditText?.requestFocus()
                        doCalendarReset()
                    } else {
                        (view as AppCompatTextView).setTextAppearance(R.style.text_primary_dark_regular_14)
                        durationEditText?.setText("")
                        durationEditText?.isEnabled = false
                        showHideDateView(true)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Builds a new request from the current widget values, closes the panel, scrolls to the
        // top and reloads from page one.
        searchTextView?.setOnClickListener {
            var parts : List<String> = listOf("0.0", "0.0")
            try {
                parts = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOCATIONDATA.toString())?.split(",")?: listOf("0.0", "0.0");
            }catch (ex:Exception){
                MyFirebaseCrashlytics().recordMyException(ex)
            }
            // isFilterChanged is false only when every field is blank. That means no dates, no
            // duration, the show-alerts item reads "none" in any letter case, no spinner ids and
            // no keyword. Any one keyword, for example, makes it true.
            val isFilterChanged = !(startDateTextView!!.text.isEmpty() && endDateTextView!!.text.isEmpty() && durationEditText!!.text.isNullOrEmpty() && showAlertdSpin?.selectedItem.toString()
                    .lowercase() == "none" && certainitySpin?.selectedIds.isNullOrEmpty() && severitySpin?.selectedIds.isNullOrEmpty() && urgencySpin?.selectedIds.isNullOrEmpty() && categorySpin?.selectedIds.isNullOrEmpty() && countrySpin?.selectedCountryIds.isNullOrEmpty() && keywordEditText!!.text.isNullOrEmpty())
            // The display texts are kept so that onActivityCreated and initFilters can later parse
            // them back into the calendars.
            alertListViewModel.startDate.value = startDateTextView!!.text.toString()
            alertListViewModel.endDate.value = endDateTextView!!.text.toString()

            // A date is sent only when its field shows text. Otherwise the request carries an
            // empty string for it.
            val fdate =
                if (startDateTextView!!.text.toString().isNotEmpty()) fromLocalToUTC(fromCalendar!!.timeInMillis) else ""
            val tdate =
                if (endDateTextView!!.text.toString().isNotEmpty()) fromLocalToUTC(toCalendar!!.timeInMillis) else ""

            // The typed number goes into the request's days field, and the chosen show-alerts text
            // goes into its duration field. Both are empty when "none" is selected.
            val duration =
                if (showAlertdSpin?.selectedItem.toString().lowercase() != "none") durationEditText?.text.toString() else ""
            val showAlerts =
                if (showAlertdSpin?.selectedItem.toString().lowercase() != "none") showAlertdSpin?.selectedItem.toString() else ""
            // Replaces the whole request model with 10 items per request, starting at page 1. The
            // !! calls require every spinner to report a non-null id list.
            alertListViewModel.alertListRequestModel.value = AlertListRequestModel(
                loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.USERNAME.toString())!!,
                latitude = parts[0].toDouble(),
                longitude = parts[1].toDouble(),
                itemsPerRequest = 10,
                pageNo = 1,
                isfilter = isFilterChanged,
                filterRequest = FilterRequest(
                    startDate = fdate,
                    endDate = tdate,
                    days = duration,
                    duration = showAlerts,
                    certainityRefCodes = certainitySpin?.selectedIds!!,
                    severityRefCodes = severitySpin?.selectedIds!!,
                    urgencyRefCodes = urgencySpin?.selectedIds!!,
                    categoryRefCodes = categorySpin?.selectedIds!!,
                    countryIds = countrySpin?.selectedCountryIds!!,
                    keywords = keywordEditText!!.text.toString()
                )
            )
            (activity as BottomNavigationActivity).toggleRightNav()
            // The list is moved to the top before the reload, so the first page of the new results
            // is in view.
            resetRecyclerView()
            // Reapplies login and location to the new model and requests the filtered list.
            getAlertList()
        }
        // Clears the widgets and closes the panel without touching the stored filter. The next
        // opening restores that filter through initFilters.
        cancelTextView?.setOnClickListener {
            filterReset()
            (activity as BottomNavigationActivity).toggleRightNav()
        }
        // Opens the from-date picker only when none is already showing.
        startDateTextView?.setOnClickListener {
            keywordEditText?.clearFocus()
            if (!fromDateDoubleTapFlag) {
                // Initialise the from date picker class
                val fromdatePickerDialog = DatePickerDialog(
                    requireActivity(),
                    { _, year, monthOfYear, dayOfMonth ->
                        val selectedDate: Calendar = Calendar.getInstance()
                        // selectedDate keeps the current time of day. Picking the same day as the
                        // end date usually fails the before() check below, because toCalendar
                        // carries the earlier time at which it was created.
                        selectedDate[year, monthOfYear] = dayOfMonth
                        val end_date =  endDateTextView!!.text
                        // A start date is accepted when no end date is shown or when it falls
                        // before toCalendar. Otherwise the field is cleared and an error message
                        // is shown.
                        if(end_date.isEmpty() || selectedDate.before(toCalendar)){
                            // Only an accepted date updates fromCalendar and the date fields, so a
                            // rejected pick leaves the previous from date in the calendar.
                            fromCalendar!![year, monthOfYear] = dayOfMonth
                            // Redefining fromYear, fromDay and fromMonth in case of from date change
                            fromYear = fromCalendar!!.get(Calendar.YEAR)
                            fromMonth = fromCalendar!!.get(Calendar.MONTH)
                            fromDay = fromCalendar!!.get(Calendar.DAY_OF_MONTH)
                            // Setting selected from date in editText
                            startDateTextView!!.setTextAppearance(R.style.edit_primary_dark_bold)
                            // This text is later split on spaces into day, month and year, by
                            // initFilters and onActivityCreated.
                            startDateTextView!!.text = formatDate(fromCalendar?.timeInMillis.toString())
                        }else{
                            startDateTextView!!.setTextAppearance(R.style.edit_primary_dark)
                            startDateTextView!!.text = ""
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.filter_start_date_error);
                        }
                        fromDateDoubleTapFlag = false
                    },
                    fromYear,
                    fromMonth,
                    fromDay
                )
                // One Calendar is reused for both bounds of the picker. Its month argument counts
                // from zero.
                val calendar = Calendar.getInstance()
                calendar.set(1999, 10, 1)
                // Adding buttons to the datePicker
                fromdatePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.cancel), { _, i ->
                        if (i == DialogInterface.BUTTON_NEGATIVE) {
                            // Cancel must clear the guard, otherwise the start field would no
                            // longer open a picker.
                            fromDateDoubleTapFlag = false
                        }
                    })

                // Setting the selectable date range
                fromdatePickerDialog.datePicker.minDate =
                    calendar.timeInMillis
                calendar.set(2050, 10, 1)
                fromdatePickerDialog.datePicker.maxDate =
                    calendar.timeInMillis
                // Touching outside cannot dismiss the dialog, so a close that skips both the date
                // callback and Cancel is less likely to leave the guard set.
                fromdatePickerDialog.setCanceledOnTouchOutside(false)
                // The guard is set before show(), so a quick second tap already finds it true.
                fromDateDoubleTapFlag = true;
                fromdatePickerDialog.show();
                // Change text color of buttons
                fromdatePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(resources.getColor(R.color.colorAccent))
                fromdatePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.colorAccent))
            }
        }
        // Opens the to-date picker, guarded by toDateDoubleTapFlag in the same way as the start
        // picker.
        endDateTextView?.setOnClickListener {
            keywordEditText?.clearFocus()
            if (!toDateDoubleTapFlag) {
                // Initialise the to date picker class
                val todatePickerDialog = DatePickerDialog(
                    requireActivity(),
                    { _, year, monthOfYear, dayOfMonth ->
                        val selectedDate: Calendar = Calendar.getInstance()
                        selectedDate[year, monthOfYear] = dayOfMonth
                        val start_date =  startDateTextView!!.text
                        // An end date is accepted when no start date is shown or when it falls
                        // after fromCalendar. Because selectedDate carries the current time, the
                        // same day as the start date normally passes this check.
                        if(start_date.isEmpty() || selectedDate.after(fromCalendar)){
                            // Only an accepted date updates toCalendar and the to-date fields that
                            // seed the next picker.
                            toCalendar?.set(year, monthOfYear, dayOfMonth)
                            toCalendar?.let {
                                toYear = it.get(Calendar.YEAR)
                                toMonth = it.get(Calendar.MONTH)
                                toDay = it.get(Calendar.DAY_OF_MONTH)
                            }
                            endDateTextView!!.setTextAppearance(R.style.edit_primary_dark_bold)
                            endDateTextView!!.text = formatDate(toCalendar?.timeInMillis.toString())
                        }else{
                            endDateTextView!!.setTextAppearance(R.style.edit_primary_dark)
                            endDateTextView!!.text = ""
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.filter_end_date_error);
                        }
                        toDateDoubleTapFlag = false
                    },
                    toYear,
                    toMonth,
                    toDay
                )
                // The to-date picker sets only a maximum date. Its lower limit is enforced by the
                // check in the date callback.
                val calendar = Calendar.getInstance()
                // Adding buttons to the datePicker
                todatePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.cancel), { _, i ->
                        if (i == DialogInterface.BUTTON_NEGATIVE) {
                            toDateDoubleTapFlag = false
                        }
                    })
                // Setting maximum selectable date
                calendar.set(2050, 10, 1)
                todatePickerDialog.datePicker.maxDate =
                    calendar.timeInMillis
                todatePickerDialog.setCanceledOnTouchOutside(false)
                toDateDoubleTapFlag = true;
                todatePickerDialog.show();
                // Change text color of buttons
                todatePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(resources.getColor(R.color.colorAccent))
                todatePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.colorAccent))
            }
        }
        // Each call of initFilters adds these watchers again. Every watcher applies the same style
        // rule.
        durationEditText?.addTextChangedListener(getTextWatcher(durationEditText!!))
        keywordEditText?.addTextChangedListener(getTextWatcher(keywordEditText!!))
        // Binds the four profile-based spinners and preselects the ref codes stored in the current
        // request. The !! calls require each of those code lists to be non-null.
        userProfileModel?.run {
            this?.let {
                initSpinnerValues(
                    categorySpin,
                    it.categoryList,
                    resources.getString(R.string.filter_category),
                    alertListViewModel.alertListRequestModel.value?.filterRequest?.categoryRefCodes!!
                )
                initSpinnerValues(
                    certainitySpin,
                    it.certainityList,
                    resources.getString(R.string.filter_certainity),
                    alertListViewModel.alertListRequestModel.value?.filterRequest?.certainityRefCodes!!
                )
                initSpinnerValues(
                    severitySpin,
                    it.severityList,
                    resources.getString(R.string.filter_severity),
                    alertListViewModel.alertListRequestModel.value?.filterRequest?.severityRefCodes!!
                )
                initSpinnerValues(
                    urgencySpin,
                    it.urgencyList,
                    resources.getString(R.string.filter_urgency),
                    alertListViewModel.alertListRequestModel.value?.filterRequest?.urgencyRefCodes!!
                )
            }
        };
        // A null display date leaves the field empty.
        startDateTextView!!.text = alertListViewModel.startDate.value
        endDateTextView!!.text = alertListViewModel.endDate.value
        // Unlike onActivityCreated, there is no fallback here: the stored text must split into at
        // least three tokens, with numeric day and year.
        if (!alertListViewModel.startDate.value.isNullOrEmpty()) {
            val fromCalStr = alertListViewModel.startDate.value!!.split(" ")
            fromYear = fromCalStr[2].toInt()
            fromMonth = getMonth(fromCalStr[1])
            fromDay = fromCalStr[0].toInt()
            fromCalendar?.set(fromYear, fromMonth, fromDay)
        }
        if (!alertListViewModel.endDate.value.isNullOrEmpty()) {
            val toCalStr = alertListViewModel.endDate.value!!.split(" ")
            toYear = toCalStr[2].toInt()
            toMonth = getMonth(toCalStr[1])
            toDay = toCalStr[0].toInt()
            toCalendar?.set(toYear, toMonth, toDay)
        }
        // Restores the keyword and day count from the applied request.
        val keyword = alertListViewModel.alertListRequestModel.value
            ?.filterRequest?.keywords
        keywordEditText!!.setText(keyword)
        durationEditText?.setText(alertListViewModel.alertListRequestModel.value?.filterRequest?.days)
        val list = requireContext().resources.getStringArray(R.array.show_alerts_array);
        // indexOf returns -1 when the stored duration is not an array entry, for example the empty
        // string saved when "none" was chosen. That case takes the else branch.
        val indexDuration = list.indexOf(alertListViewModel.alertListRequestModel.value?.filterRequest?.duration);
        showAlertdSpin?.setSelection(indexDuration)
        // A duration entry beyond the first means duration mode, with dates hidden and shown in
        // the regular style. Otherwise the date fields are shown and styled bold when they hold
        // text.
        if (indexDuration > 0) {
            durationEditText?.isEnabled = true
            showHideDateView(false)
            startDateTextView!!.setTextAppearance(R.style.edit_primary_dark)
            endDateTextView!!.setTextAppearance(R.style.edit_primary_dark)
        } else {
            durationEditText?.isEnabled = false
            showHideDateView(true)
            if (startDateTextView!!.text.isNotEmpty()) {
                startDateTextView!!.setTextAppearance(R.style.edit_primary_dark_bold)
            }
            if (endDateTextView!!.text.isNotEmpty()) {
                endDateTextView!!.setTextAppearance(R.style.edit_primary_dark_bold)
            }
        }
    }

    /**
     * true shows the date fields, labels and icons, and false removes them from layout with GONE.
     */
    private fun showHideDateView(flag: Boolean) {
        if (flag) {
            startDateTextView?.visibility = View.VISIBLE
            endDateTextView?.visibility = View.VISIBLE
            startDateLabTextView?.visibility = View.VISIBLE
            endDateLabTextView?.visibility = View.VISIBLE
            startDateImg?.visibility = View.VISIBLE
            endDateImg?.visibility = View.VISIBLE
        } else {
            startDateTextView?.visibility = View.GONE
            endDateTextView?.visibility = View.GONE
            startDateLabTextView?.visibility = View.GONE
            endDateLabTextView?.visibility = View.GONE
            startDateImg?.visibility = View.GONE
            endDateImg?.visibility = View.GONE
        }
    }

    /**
     * Replaces both calendars with fresh instances at the current moment and copies their parts
     * into the from and to fields used by the pickers.
     */
    private fun doCalendarReset() {
        toCalendar = Calendar.getInstance()
        fromCalendar = Calendar.getInstance()
        toYear = toCalendar!!.get(Calendar.YEAR)
        toMonth = toCalendar!!.get(Calendar.MONTH)
        toDay = toCalendar!!.get(Calendar.DAY_OF_MONTH)
        fromYear = fromCalendar!!.get(Calendar.YEAR)
        fromMonth = fromCalendar!!.get(Calendar.MONTH)
        fromDay = fromCalendar!!.get(Calendar.DAY_OF_MONTH)
    }

    // TextWatcher styling the given edit text by whether it holds text
    private fun getTextWatcher(editText: AppCompatEditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * Runs after every edit. An empty field takes the regular style and any text takes the
             * bold style.
             */
            override fun afterTextChanged(s: Editable?) {
                editText.setTextAppearance(
                    if (s.isNullOrEmpty()) R.style.edit_primary_dark else R.style.edit_primary_dark_bold
                )
            }
        }
    }
    /**
     * Used before each new search, swipe refresh and post-login refresh.
     */
    private fun resetRecyclerView() {
        _binding!!.rvAlertListview.scrollToPosition(0)
    }
    /**
     * Marks the items whose refCode is in selectedValues and hands the list to the spinner. It
     * only sets selected to true, so items not in selectedValues keep whatever flag they already
     * have.
     */
    private fun initSpinnerValues(
        spin: MultiSpinnerSearch?,
        filterList: List<FilterModel>?,
        placeholderStr: String?,
        selectedValues: List<String>
    ) {
        // refCode is compared as a string, so the callers convert numeric ids before calling.
        if (selectedValues.isNotEmpty()) {
            filterList?.forEach {
                if (selectedValues.indexOf(it.refCode) >= 0) it.selected = true
            }
        }
        // Picking an item clears the spinner's focus.
        spin?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spin?.clearFocus()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // A null or empty list leaves the spinner without items.
        filterList?.let {
            if (filterList.isNotEmpty()) {
                spin?.setItems(
                    it,
                    placeholderStr ?: "",
                    -1,
                    object : SpinnerListener {
                        override fun onItemsSelected(items: List<FilterModel>) {
                        }
                    }
                )
            }
        }
    }
    /**
     * The header and footer retry actions call retry(), which waits for a network and then
     * refreshes.
     */
    private fun initAdapter() {
        _binding!!.rvAlertListview.adapter = adapter.withLoadStateHeaderAndFooter(
            header = NetworkLoadStateAdapter { retry() },
            footer = NetworkLoadStateAdapter { retry() }
        )
        // Once a load has ended, the refresh indicator stops and an empty list is replaced by the
        // warning message.
        adapter.addLoadStateListener { loadState ->
            if (_binding != null && loadState.refresh !is LoadState.Loading) {
                _binding!!.swipeRefresh.isRefreshing = false
                // The list counts as empty only when appending has reached the end of the data and
                // the adapter holds no items. A finished load with 0 items shows the warning and
                // hides the list. Any items reverse that.
                val isEmpty = loadState.append.endOfPaginationReached && adapter.itemCount < 1
                _binding!!.tvWarningMsg.visibility = if (isEmpty) View.VISIBLE else View.GONE
                _binding!!.swipeRefresh.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The new paging data is submitted, then the first fully visible position is scrolled to
     * again. That step is skipped when it is NO_POSITION, for example when no item is fully on
     * screen.
     */
    private fun observeAlertList() {
        alertListViewModel.alertList.observe(viewLifecycleOwner) {
            // submitData is tied to the fragment lifecycle, not the view lifecycle used by the
            // observer.
            adapter.submitData(lifecycle, it)
            var scrollPosition = (_binding!!.rvAlertListview.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

            if (scrollPosition != RecyclerView.NO_POSITION) {
                _binding!!.rvAlertListview.scrollToPosition(scrollPosition)
            }
        }
    }
    /**
     * @Desc - Swipe to refresh event handled
     */
    private fun initSwipeToRefresh() {
        _binding!!.swipeRefresh.setOnRefreshListener {
            // The swipe reloads only when connected, scrolling to the top and refreshing both the
            // view model and the adapter.
            if (ConnectivityStatus.isConnected(requireContext())) {
                resetRecyclerView()
                alertListViewModel.refresh()
                adapter.refresh()
                } else {
                    // Without a connection nothing loads, so the indicator is stopped here before
                    // the dialog appears.
                    _binding!!.swipeRefresh.isRefreshing = false;
                    noInternetConnectionDialog(requireContext(), true)
                }
        }
    }

    /**
     * Handles the sign-in client's response. It dismisses the loading screen shown for the 401
     * error, and it requires a non-null response of the expected model type, since the cast throws
     * otherwise.
     */
    override fun result(resultStatus: Any?) {
        dismissLoadingScreen()
        val responseModel = resultStatus!! as MicrosoftAuthResponseModel
        // After a successful sign-in, the list is refreshed from the top and the country list is
        // fetched again. A failed sign-in shows the general error message.
        if (responseModel.isLoggedIn) {
            resetRecyclerView()
            alertListViewModel.refresh()
            adapter.refresh()
            val baseUrl = getString(R.string.usrServerBaseUrl) + "GetCountriesList"
            val code = requireContext().resources.getString(R.string.code)
            alertListViewModel.getCountryList(baseUrl, code, networkExecutor)
        }else{
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message);
        }
    }
}
