/*
 * Shows a paged list of schedule entries for a date range, which starts as the current month, and
 * lets the user narrow it with a filter panel owned by the host activity, switch to today only,
 * refresh, retry and open an entry's details. Requests run from callUsrList through getUSRList
 * into the view model's paging flow, and the load state listener then decides whether the list, an
 * empty warning or an error with retry is shown. The filter dates and a Calendar live in the
 * companion object, so every instance and the date helpers share them. A 401 response starts a
 * token refresh whose outcome comes back through result(), which repeats the current request.
 */
package com.alratec.vigilance.android.ui.schedule

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import androidx.paging.LoadState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.schedulemodel.DataList
import com.alratec.vigilance.android.data.remote.model.schedulemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrRequestModel
import com.alratec.vigilance.android.data.remote.model.schedulemodel.Sort
import com.alratec.vigilance.android.databinding.FragmentScheduleListBinding
import com.alratec.vigilance.android.ui.adapters.loadstateadapter.NetworkLoadStateAdapter
import com.alratec.vigilance.android.ui.adapters.scheduleList.ScheduleMainListAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.getApiDate
import com.alratec.vigilance.android.utils.apiDateFormat
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.uiDateFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Implements ResultCallBack so that MicrosoftClientApplication can report the outcome of a token
 * refresh back to this fragment.
 */
@AndroidEntryPoint
class ScheduleListFragment : Hilt_ScheduleListFragment(), ResultCallBack {
    /**
     * A new adapter is built on each onCreateView, and listenedAdapter records which instance
     * already has the load state listener.
     */
    private lateinit var adapter: ScheduleMainListAdapter
    lateinit var action: NavController
    private var _binding: FragmentScheduleListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set to null there and
     * the !! would throw.
     */
    private val binding get() = _binding!!
    private val scheduleListViewModel: ScheduleListViewModel by viewModels()
    private var headBtmView: View? = null
    /**
     * Null when the stored vendor preference is 0, otherwise the stored id, and it is passed as-is
     * into every request.
     */
    private var vendorId: Int? = 0
    /**
     * While true, callUsrList replaces both request dates with today's date and labels the heading
     * "Today".
     */
    private var todayFlag: Boolean = false
    /**
     * Set to true only when a load finishes with a result, and cleared before each fetch, on
     * errors, on item clicks and on teardown, so the connectivity observer fetches only while
     * nothing has been shown.
     */
    private var dataFetchedOnce = false
    private var alertConstraintLayout: ConstraintLayout? = null

    private var connectivityState = false

    /**
     * Holds only the most recent collection coroutine, and it is also registered in the activity's
     * currentJobs list.
     */
    private var job: Job? = null
    /**
     * Counts 401 responses in a row; a 200 or any other code resets it, and so does giving up
     * after the fourth 401.
     */
    private var tokenExpireRetryCount = 0
    private var listenedAdapter: ScheduleMainListAdapter? = null

    /**
     * Shared by all instances. The initializers create throwaway fragments only to call the date
     * helpers, and startFilterDate is initialized first because getCurrentMonthEndDate parses it.
     */
    companion object {
        val calendar = Calendar.getInstance()
        var startFilterDate = ScheduleListFragment().getCurrentMonthStartDate()
        var endFilterDate = ScheduleListFragment().getCurrentMonthEndDate()
    }

    /**
     * The request reused by swipe refresh, the connectivity observer, the today icon and result();
     * only a filter search replaces it.
     */
    lateinit var usrScheduleRequest: ScheduleUsrRequestModel

    private var scheduleFilterTextView: TextView? = null
    private var scheduleCancelTextView: TextView? = null
    private var filterDescription: TextView? = null
    private lateinit var startDateEdit: TextView
    private lateinit var endDateEdit: TextView
    private lateinit var scheduleResetTextView: TextView
    private lateinit var scheduleSearchTextView: TextView
    private var navHeaderView: View? = null
    private lateinit var constraintLayout: ConstraintLayout
    /**
     * Snapshots of the shared filter dates taken when the panel opens, and Cancel restores them
     * because the pickers write the shared dates directly.
     */
    private var tempStartDate: String? = ""
    private var tempEndDate: String? = ""


    /**
     * Sets up a fresh adapter, resets the shared filter to the current month and builds the first
     * request, but the first fetch happens only when the connectivity observer later receives
     * true.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleListBinding.inflate(inflater, container, false)
        (activity as BottomNavigationActivity).actionBarInitialize(true)
        (activity as BottomNavigationActivity).showToolBar()
        // The bottom navigation belongs to the activity, so it is made visible again each time
        // this view is built.
        val bottomNavView =
            (activity as BottomNavigationActivity).findViewById<View>(R.id.nav_view) as BottomNavigationView
        bottomNavView.visibility = View.VISIBLE

        // Any range left over from an earlier instance is discarded, and startFilterDate is
        // assigned before getCurrentMonthEndDate reads it.
        startFilterDate = getCurrentMonthStartDate()
        endFilterDate = getCurrentMonthEndDate()
        calendar.time = apiDateFormat.parse(startFilterDate)!!


        // The adapter passes item clicks to listItemClicked.
        adapter = ScheduleMainListAdapter(requireContext(), ::listItemClicked)

        // Clears the view model's cached result so that the next fetch asks it for a new flow.
        scheduleListViewModel.currentResult = null

        dataFetchedOnce = false
        todayFlag = false

        // GET SAVED VENDOR ID FROM APP PREFERENCES AND STORE IT IN CLASS VARIABLE "vendorId"
        vendorId = if (AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString()) != 0)
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString())
        else
            null

        Log.e(
            "OnCreateData", "VendorId: ${vendorId} /n " + "VendorAgentID: ${
                AppPreference.getIntValue(
                    AppConstants.AppDataKeyEnum.AGENT_ID.toString()
                )
            }"
        )

        // First request: agent id from preferences, current month, page 1 of
        // AppConstants.PAGESIZE, empty search string and descending sort by usrCode.
        usrScheduleRequest = ScheduleUsrRequestModel(
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
            vendorId,
            getCurrentMonthStartDate(),
            getCurrentMonthEndDate(),
            AppManager.isAlratecAgent(),
            Pagination(pageIndex = 1, pageSize = AppConstants.PAGESIZE),
            "",
            Sort("DESC", "usrCode")
        )

        // initUI must run first because the click handlers and filter views it finds are used by
        // the later steps.
        initUI()
        listenConnectivityState()
        viewModelObserver()
        return binding.root
    }

    /**
     * Finds the filter panel views in the activity's right header and bottom layout; they belong
     * to the activity, not this fragment's binding.
     */
    private fun initUI() {
        headBtmView = (activity as BottomNavigationActivity).findViewById<View>(R.id.nav_relative_layout) as RelativeLayout
        navHeaderView = (activity as BottomNavigationActivity).rightHeaderView
        scheduleFilterTextView = navHeaderView!!.findViewById(R.id.tv_filter)
        scheduleCancelTextView = navHeaderView!!.findViewById(R.id.tv_cancel)
        filterDescription = navHeaderView!!.findViewById(R.id.tv_description)
        startDateEdit = navHeaderView!!.findViewById(R.id.et_filter_start_date)
        endDateEdit = navHeaderView!!.findViewById(R.id.et_filter_end_date)
        scheduleResetTextView = headBtmView!!.findViewById(R.id.tv_reset)
        scheduleSearchTextView = headBtmView!!.findViewById(R.id.tv_search)
        constraintLayout = navHeaderView!!.findViewById(R.id.schedule_filter_layout)
        alertConstraintLayout = navHeaderView!!.findViewById(R.id.alert_constraint_layout)

        (activity as BottomNavigationActivity).filterImageView?.setOnClickListener {
            initFilters()
            (activity as BottomNavigationActivity).toggleRightNav()
        }

        // Repeats the current request. The refresh spinner is stopped at once, and progress is
        // shown by the load state listener instead.
        binding.swipeRefreshSchedule.setOnRefreshListener {
            if (BottomNavigationActivity.hasInternet)
                callUsrList(usrScheduleRequest)
            else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.swipeRefreshSchedule.isRefreshing = false
        }
        // The reset calendar icon switches the list to today's entries.
        binding.ivScheduleResetCalendar.setOnClickListener {
            setTodayScheduleList()
        }
    }

    /**
     * Example: the first true value with nothing fetched starts a fetch; false with nothing
     * fetched shows the inline error and a toast; false after a fetch shows only the toast; true
     * after a fetch does nothing.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvErrorMsg.visibility = View.GONE
                    callUsrList(usrScheduleRequest)
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvErrorMsg.text = getString(R.string.no_internet_connection)
                    binding.tvErrorMsg.visibility = View.VISIBLE
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBarSchedule.visibility = View.GONE
                } else if (!connectivityState) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * todayFlag stays set after this, so later refreshes and auth retries also load only today,
     * until a search of another range clears it.
     */
    private fun setTodayScheduleList() {
        if (BottomNavigationActivity.hasInternet) {
            todayFlag = true
            callUsrList(usrScheduleRequest)
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Clears dataFetchedOnce before loading so a connectivity change during the load can start the
     * fetch again.
     */
    private fun callUsrList(scheduleRequest: ScheduleUsrRequestModel) {
        dataFetchedOnce = false
        if (todayFlag) {
            // Builds a copy with today as both start and end but keeps the stored pagination,
            // search and sort, so usrScheduleRequest itself is not changed.
            getUSRList(
                ScheduleUsrRequestModel(
                    AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                    vendorId,
                    apiDateFormat.format(Date()),
                    apiDateFormat.format(Date()),
                    AppManager.isAlratecAgent(),
                    scheduleRequest.pagination,
                    scheduleRequest.searchString,
                    scheduleRequest.sort
                )
            )
            binding.txtTotalSchedule.text = "Today"
            // Points the shared filter dates and panel fields at today so that the panel opens on
            // the range that is shown.
            setTodayDate()
        } else {
            getUSRList(scheduleRequest)
            // The heading comes from the shared filter dates, not from the request's dates.
            val startDate = apiDateFormat.parse(startFilterDate)
            val endDate = apiDateFormat.parse(endFilterDate)
            // Whole days between the dates, rounded down. Example: the same start and end gives 0,
            // so a single date is shown; end three days later gives 3, so a range is shown.
            val difference: Long =
                TimeUnit.DAYS.convert(endDate!!.time - startDate!!.time, TimeUnit.MILLISECONDS)
            if (difference > 0)
                binding.txtTotalSchedule.text =
                    "${getUiDate(startFilterDate)} - ${getUiDate(
                        endFilterDate
                    )}"
            else
                binding.txtTotalSchedule.text = getUiDate(startFilterDate).toString()
        }
    }

    /**
     * Runs each time the panel opens. setOnClickListener replaces the earlier handlers, so they do
     * not pile up.
     */
    private fun initFilters() {
        tempStartDate = startFilterDate
        tempEndDate = endFilterDate
        constraintLayout.visibility = View.VISIBLE
        headBtmView!!.visibility = View.VISIBLE
        alertConstraintLayout?.visibility = View.GONE
        startDateEdit.text = getUiDate(startFilterDate)
        endDateEdit.text = getUiDate(endFilterDate)

        scheduleResetTextView.setOnClickListener {
            resetScheduleFilter()
        }

        // The dates are read back from the panel text in UI format. Today is formatted and parsed
        // the same way, which drops the time of day so the day counts stay exact.
        scheduleSearchTextView.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                val startDateString = startDateEdit.text.toString()
                val startDate = uiDateFormat.parse(startDateString)!!
                val endDateString = endDateEdit.text.toString()
                val endDate = uiDateFormat.parse(endDateString)!!

                var difference: Long =
                    TimeUnit.DAYS.convert(endDate.time - startDate.time, TimeUnit.MILLISECONDS)

                val todayConvertedDate = uiDateFormat.format(Date())
                val todayDate = uiDateFormat.parse(todayConvertedDate)!!
                var differenceStartDate: Long =
                    TimeUnit.DAYS.convert(startDate.time - todayDate.time, TimeUnit.MILLISECONDS)
                var differenceEndDate: Long =
                    TimeUnit.DAYS.convert(endDate.time - todayDate.time, TimeUnit.MILLISECONDS)


                // Example: start today and end three days later gives 3, 0 and 3, so this branch
                // makes a normal range request. A range that ends before it starts gives a
                // negative difference and falls through to the invalid-date case.
                if (difference >= 0 && (differenceStartDate != 0L || differenceEndDate != 0L)) {
                    usrScheduleRequest = ScheduleUsrRequestModel(
                        AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                        vendorId,
                        getApiDate(startDateEdit.text.toString()),
                        getApiDate(endDateEdit.text.toString()),
                        AppManager.isAlratecAgent(),
                        Pagination(pageIndex = 1, pageSize = AppConstants.PAGESIZE),
                        "",
                        Sort("DESC", "usrCode")
                    )
                    todayFlag = false
                    callUsrList(usrScheduleRequest)
                    (activity as BottomNavigationActivity).toggleRightNav()
                } else if (difference == 0L && differenceStartDate == 0L && differenceEndDate == 0L) {
                    usrScheduleRequest = ScheduleUsrRequestModel(
                        AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                        vendorId,
                        getApiDate(startDateEdit.text.toString()),
                        getApiDate(endDateEdit.text.toString()),
                        AppManager.isAlratecAgent(),
                        Pagination(pageIndex = 1, pageSize = AppConstants.PAGESIZE),
                        "",
                        Sort("DESC", "usrCode")
                    )
                    todayFlag = true
                    callUsrList(usrScheduleRequest)
                    (activity as BottomNavigationActivity).toggleRightNav()
                } else {
                    Toast.makeText(
                        context,
                        "Select valid start date and end date",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Sets the panel back to the current month but does not fetch.
                    resetScheduleFilter()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The handler looks up the clicked view by its own id, so the picker writes into the same
        // field.
        startDateEdit.setOnClickListener {
            getStartDate(it.findViewById(R.id.et_filter_start_date))
        }
        endDateEdit.setOnClickListener {
            getEndDate(it.findViewById(R.id.et_filter_end_date))
        }
        // Puts back the shared dates from the snapshot. The fields are not restored here because
        // initFilters sets them again the next time the panel opens.
        scheduleCancelTextView?.setOnClickListener {
            startFilterDate = tempStartDate!!
            endFilterDate = tempEndDate!!
            (activity as BottomNavigationActivity).toggleRightNav()
        }
    }

    /**
     * Resets the shared dates, the calendar and the panel fields to the current month and leaves
     * the shown list unchanged.
     */
    private fun resetScheduleFilter() {
        startFilterDate = getCurrentMonthStartDate()
        endFilterDate = getCurrentMonthEndDate()
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        startDateEdit.text = getUiDate(startFilterDate)
        endDateEdit.text = getUiDate(endFilterDate)
    }

    /**
     * Both shared dates become today in API format, and the calendar moves to match.
     */
    private fun setTodayDate() {
        startFilterDate = apiDateFormat.format(Date())
        endFilterDate = apiDateFormat.format(Date())
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        startDateEdit.text = getUiDate(startFilterDate)
        endDateEdit.text = getUiDate(endFilterDate)
    }

    /**
     * Attaches the adapter, then collects the view model's paging flow in the fragment's
     * lifecycleScope. collectLatest drops work on an older PagingData as soon as a newer one
     * arrives.
     */
    private fun getUSRList(scheduleRequest: ScheduleUsrRequestModel) {
        setPagingAdapter()

        job = lifecycleScope.launch(Dispatchers.Main) {
            // Clears the cached result again inside the coroutine, right before the view model
            // builds the flow for this request.
            scheduleListViewModel.currentResult = null
            scheduleListViewModel.getScheduleUsrList(
                url = getString(R.string.usrServerBaseUrl) + "GetUsrScheduleTaskRequest",
                code = requireContext().resources.getString(R.string.code),
                scheduleRequest
            ).distinctUntilChanged().collectLatest {
                // submitData suspends while this PagingData is current, so the coroutine keeps
                // running until the flow emits again or the job is cancelled.
                adapter.submitData(it)
            }
        }
        // Runs right after launch returns, before any page has been submitted.
        adapter.notifyDataSetChanged()

        // Registers the job with the activity's currentJobs list.
        job?.let { BottomNavigationActivity.currentJobs.add(it) }

    }

    /**
     * Runs on every fetch. The header and footer load state adapters call the paging adapter's
     * retry for append or prepend failures.
     */
    private fun setPagingAdapter() {
        binding.rclrViewListSchedule.setHasFixedSize(true)
        binding.rclrViewListSchedule.adapter = adapter.withLoadStateHeaderAndFooter(
            NetworkLoadStateAdapter { adapter.retry() },
            NetworkLoadStateAdapter { adapter.retry() }
        )
        // Compares identity so the listener is added once per adapter instance, even though this
        // method runs on every fetch.
        val addListener = listenedAdapter !== adapter
        listenedAdapter = adapter
        // The checks run in order: an append or prepend error, then a refresh that is loading,
        // then an empty finished result sorted out by the view model's code, then any other
        // finished refresh, and last a failed refresh.
        if (addListener) adapter.addLoadStateListener { loadState ->
            binding.rclrViewListSchedule.isVisible = loadState.source.refresh is LoadState.NotLoading
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
            errorState?.let {
                dataFetchedOnce = false
                binding.tvErrorMsg.text = "Something Went Wrong"
                binding.tvErrorMsg.visibility = View.VISIBLE
                binding.btnRetry.visibility = View.VISIBLE
                binding.rclrViewListSchedule.visibility = View.GONE
                binding.progressBarSchedule.visibility = View.GONE
                return@addLoadStateListener
            }
            // A refresh that is still loading shows only the progress bar and hides any earlier
            // error.
            if (loadState.source.refresh is LoadState.Loading) {
                binding.tvErrorMsg.isVisible = false
                binding.btnRetry.isVisible = false
                binding.progressBarSchedule.isVisible = true
                return@addLoadStateListener
            }
            // This checks the combined append state, while the other checks use the source states.
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (adapter.itemCount < 1) {
                    // Reads the LiveData value synchronously, which is the last code the view
                    // model posted for the request.
                    val errCode = scheduleListViewModel.errorCode.value
                    if (errCode == 401) {
                        // The errorCode observer counts each 401 and starts the token refresh, at
                        // most three times. MicrosoftClientApplication reports back through
                        // result(), which reloads the list. The observer runs first for the same
                        // response and leaves the counter at 0 only when it has given up, so the
                        // error and retry are shown then.
                        if (tokenExpireRetryCount == 0) {
                            dataFetchedOnce = false
                            binding.tvErrorMsg.text = "Something Went Wrong"
                            binding.tvErrorMsg.visibility = View.VISIBLE
                            binding.btnRetry.visibility = View.VISIBLE
                            binding.rclrViewListSchedule.visibility = View.GONE
                            binding.progressBarSchedule.visibility = View.GONE
                        }
                    } else if (errCode == 200) {
                        dataFetchedOnce = true
                        tokenExpireRetryCount = 0
                        BottomNavigationActivity.activeUsrFlag = true
                        binding.rclrViewListSchedule.visibility = View.GONE
                        binding.tvWarningMsg.visibility = View.VISIBLE
                        binding.tvErrorMsg.visibility = View.GONE
                        binding.btnRetry.visibility = View.GONE
                        binding.progressBarSchedule.visibility = View.GONE
                    } else {
                        dataFetchedOnce = false
                        binding.tvErrorMsg.text = "Something Went Wrong"
                        binding.tvErrorMsg.visibility = View.VISIBLE
                        binding.btnRetry.visibility = View.VISIBLE
                        binding.rclrViewListSchedule.visibility = View.GONE
                        binding.progressBarSchedule.visibility = View.GONE
                    }
                    return@addLoadStateListener
                }
            }
            // A finished refresh with items, or one whose pages have not all loaded, shows the
            // list and marks the fetch done.
            if (loadState.source.refresh is LoadState.NotLoading) {
                dataFetchedOnce = true
                BottomNavigationActivity.activeUsrFlag = true
                binding.rclrViewListSchedule.visibility = View.VISIBLE
                binding.tvWarningMsg.visibility = View.GONE
                binding.tvErrorMsg.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
                binding.progressBarSchedule.visibility = View.GONE
            } else {
                dataFetchedOnce = false
                binding.tvErrorMsg.text = "Something Went Wrong"
                binding.tvErrorMsg.visibility = View.VISIBLE
                binding.btnRetry.visibility = View.VISIBLE
                binding.rclrViewListSchedule.visibility = View.GONE
                binding.progressBarSchedule.visibility = View.GONE
            }
        }
        // The retry button asks the paging adapter to repeat the failed load, and the listener
        // shows progress again once it starts.
        binding.btnRetry.setOnClickListener {
            if (BottomNavigationActivity.hasInternet) {
                dataFetchedOnce = false
                adapter.retry()
                binding.tvErrorMsg.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
            } else {
                binding.tvErrorMsg.text = "No Internet Connection"
                Toast.makeText(
                    requireActivity(),
                    "No Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Only errorCode is bound to the view lifecycle. The other two observers use observeForever,
     * so they run regardless of the view's state and update the activity's static fields.
     */
    private fun viewModelObserver() {
        Log.e("USRLIST", "viewModelObserver Started")

        scheduleListViewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            if (errorCode != null)
                when (errorCode) {
                    200 -> {
                        Log.e("USRLIST", "viewModelObserver in 200")
                        tokenExpireRetryCount = 0
                    }
                    // Example: three 401s in a row each start a token refresh with this fragment
                    // as callback; a fourth sets the counter to 0 and shows the general error, and
                    // the load state listener then shows the retry button.
                    401 -> {
                        Log.e("USRLIST", "viewModelObserver in 401")
                        tokenExpireRetryCount += 1
                        if (tokenExpireRetryCount <= 3) {
                            Log.e("USRLIST", "viewModelObserver in tokenExpireRetryCount <= 3")
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            Log.e("USRLIST", "viewModelObserver in tokenExpireRetryCount > 3")
                            tokenExpireRetryCount = 0
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    }
                    else -> tokenExpireRetryCount = 0
                }

        }


        // A null value hides the activity's notification badge.
        scheduleListViewModel.isNotify.observeForever { isNoticeThere ->
            if (isNoticeThere != null) {
                BottomNavigationActivity.badge?.isVisible = isNoticeThere
            } else {
                BottomNavigationActivity.badge?.isVisible = false
            }
        }
        // A null value sets isActiveUSR to false only while activeUsrCount is still 0.
        scheduleListViewModel.isActiveUsr.observeForever { activeUsr ->
            if (activeUsr != null) {
                BottomNavigationActivity.isActiveUSR = activeUsr
            } else {
                // A null active-USR value sets isActiveUSR to false only the first time, since
                // activeUsrCount is bumped after that.
                if (BottomNavigationActivity.activeUsrCount == 0) {
                    BottomNavigationActivity.isActiveUSR = false
                    BottomNavigationActivity.activeUsrCount++
                }
            }
        }
    }

    /**
     * Assumes the callback value is a MicrosoftAuthResponseModel; the cast throws on any other
     * type. After a successful login the stored request is repeated, and todayFlag is still
     * honored.
     */
    override fun result(resultStatus: Any?) {
        val microsoftAuthentication: MicrosoftAuthResponseModel =
            resultStatus as MicrosoftAuthResponseModel
        if (microsoftAuthentication.isLoggedIn)
            callUsrList(usrScheduleRequest)
        else
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
    }

    /**
     * Saves the entry's time zone and currency to AppCache and preferences before navigating, and
     * clears the cached SOP flag, so the detail screens start from this entry's values.
     */
    private fun listItemClicked(dataList: DataList) {
        // SET THE ZONE ID ON APP CACHE AND APP PREFERENCES
        val timeZone: String = dataList.timeZone
        AppCache.timeZoneDefault = timeZone
        AppCache.isSOPFlag = null
        AppPreference.writeToSharedPreferences(
            AppConstants.AppDataKeyEnum.TIME_ZONE.toString(),
            timeZone
        )
        AppPreference.writeToSharedPreferences(
            AppConstants.AppDataKeyEnum.CURRENCYCODE.toString(),
            dataList.currencyCode
        )
        AppPreference.writeToSharedPreferences(
            AppConstants.AppDataKeyEnum.CURRENCYID.toString(),
            dataList.currencyId
        )
        Log.e("ScheduleList", "TIME_ZONE: $timeZone")



        // Cleared so the list is fetched again when the view is rebuilt after returning from the
        // detail screen.
        dataFetchedOnce = false
        val usrCode = dataList.usrCode
        val usrAssignmentDetailId = dataList.usrAssignmentDetailId
        // A missing agent assignment detail id is passed to navigation as 0.
        val usrAgentAssignmentDetailId = dataList.usrAgentAssignmentDetailId ?: 0
        val serviceType: String? = dataList.serviceType
        val startDate: String = dataList.startDate
        val endDate: String = dataList.endDate
        val isSop: Boolean = dataList.isSop
        val currencyCode: String = dataList.currencyCode
        val currencyName: String = dataList.currencyName
        val currencyId: String = dataList.currencyId

        // The local action shadows the NavController field of the same name.
        val action = ScheduleListFragmentDirections.actionNavigationHomeToScheduleDetailFragment(
            usrAssignmentDetailId,
            usrAgentAssignmentDetailId,
            isSop,
            usrCode,
            serviceType,
            startDate,
            endDate,
            currencyId,
            currencyName,
            currencyCode
        )

        // Records the entry's status under its usrCode as text before leaving.
        AppCache.usrStatusMap[dataList.usrCode.toString()] = dataList.status

        findNavController().navigate(action)
    }

    /**
     * Takes today's date and sets the day to the shared calendar's minimum day of month, which for
     * a Gregorian calendar is 1. Adding zero months leaves the date unchanged.
     */
    fun getCurrentMonthStartDate(): String {
        val startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.MONTH, 0)
        startCalendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return apiDateFormat.format(startCalendar.time)
    }


    /**
     * Moves the shared calendar to startFilterDate and uses that month's last day on the current
     * month. Callers set startFilterDate to the current month's start first, so both months have
     * the same length.
     */
    fun getCurrentMonthEndDate(): String {
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.MONTH, 0)
        endCalendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return apiDateFormat.format(endCalendar.time)
    }


    /**
     * Opens the picker at the current start date. The callback runs later and writes
     * startFilterDate with the zero-based month plus one and no zero padding; for example, month
     * index 2 and day 5 give "year-3-5".
     */
    private fun getStartDate(etFilterStartDate: TextView) {
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            requireContext(), R.style.DatePickerDialog,
            { view, year, month, dayOfMonth ->
                startFilterDate = "$year-" + (month + 1) + "-$dayOfMonth"
                etFilterStartDate.text = getUiDate(startFilterDate)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.YEAR, year)
            }, year, month, day
        )
        // show() returns before the user picks, so the calendar time is saved and put back around
        // it.
        val startDate = calendar.time
        datePickerDialog.show()
        calendar.time = startDate
    }


    /**
     * Opens the picker at the current end date, with the earliest day it allows set to the start
     * date.
     */
    private fun getEndDate(
        etFilterEndDate: TextView
    ) {
        calendar.time = apiDateFormat.parse(endFilterDate)!!
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            requireContext(), R.style.DatePickerDialog,
            { view, year, month, dayOfMonth ->
                endFilterDate = "$year-" + (month + 1) + "-$dayOfMonth"
                etFilterEndDate.text = getUiDate(endFilterDate)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.YEAR, year)
            }, year, month, day
        )
        val endDate = calendar.time
        // Moves the calendar to the start date only to read its millis for minDate, then restores
        // the saved end date after show().
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        datePickerDialog.show()
        calendar.time = endDate!!
    }

    /**
     * Cancels the collection job and detaches the adapter from the RecyclerView before the binding
     * is dropped. Both flags are cleared so the next view starts from a full fetch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataFetchedOnce = false
        todayFlag = false
        job?.cancel("Cancelled by user")
        binding.rclrViewListSchedule.adapter = null
        _binding = null
    }

    /**
     * Clears dataFetchedOnce once more when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        dataFetchedOnce = false
    }
}
