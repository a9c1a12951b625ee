/*
 * Shows a paged list of the agent's expenses for a date range, with a side filter panel, confirmed
 * deletion and navigation to the create and view screens. onCreateView builds the adapter,
 * registers the view-model observers and the connectivity listener, and syncs the filter panel.
 * The first connectivity signal then starts a current-month load through getAllExpensesWithModel
 * and getAllExpensesNew, which collects paged data into the adapter. The filter range and a
 * Calendar live in the companion object, so every instance shares them and they outlast the view.
 * On a 401 response a token refresh starts, and result() repeats whichever call currentApi names.
 */
package com.alratec.vigilance.android.ui.expenses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetMileageRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.expensemodel.Sort
import com.alratec.vigilance.android.databinding.FragmentExpensesBinding
import com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseListAdapter
import com.alratec.vigilance.android.ui.adapters.loadstateadapter.NetworkLoadStateAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity.Companion.activeUsrFlag
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity.Companion.hasInternet
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.getApiDate
import com.alratec.vigilance.android.utils.apiDateFormat
import com.alratec.vigilance.android.utils.getUiDate
import com.alratec.vigilance.android.utils.uiDateFormat
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Implements ResultCallBack so that MicrosoftClientApplication can report a finished token refresh
 * back through result().
 */
@AndroidEntryPoint
class ExpensesFragment : Hilt_ExpensesFragment(), ResultCallBack {

    /**
     * Navigation arguments; usrAssignmentDetailId goes into the mileage request, and it is
     * forwarded with the currency values to the create screen.
     */
    val args: ExpensesFragmentArgs by navArgs()

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter below throws
     * NullPointerException if used outside that window.
     */
    private var _binding: FragmentExpensesBinding? = null
    lateinit var action: NavController

    /**
     * Holds the last request that was sent, so a successful delete and a repeat after token
     * refresh reload the same range; reading it before the first build throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getAllExpensesRequestModel: GetAllExpensesRequestModel

    /**
     * Counts consecutive 401 responses; up to three refresh attempts are made, and it is reset on
     * success, on other errors and after giving up.
     */
    private var tokenExpireRetryCount = 0

    /**
     * The coroutine that collects paged data; it is cancelled before each new load so only one
     * flow feeds the adapter.
     */
    private var job: Job? = null

    private val binding get() = _binding!!

    private val expensesViewModel: ExpensesViewModel by viewModels()

    /**
     * Name of the endpoint last called, read by result() to decide which request to repeat after a
     * token refresh.
     */
    private var currentApi: String? = null

    lateinit var adapter: ExpenseListAdapter
    /**
     * Remembers which adapter instance already has the load-state listener, because
     * observerExpense can swap in a new adapter.
     */
    private var listenedAdapter: ExpenseListAdapter? = null
    /**
     * Both values go into the Pagination of every request built here.
     */
    var currentPageIndex = 1
    var pageSize = AppConstants.PAGESIZE

    /**
     * False until a load completes; the connectivity observer only starts a load while it is
     * false, which keeps a later online signal from reloading a list already shown.
     */
    private var dataFetchedOnce = false

    private var navHeaderView: View? = null
    private var headBtmView: View? = null
    private var scheduleFilterTextView: TextView? = null
    private var scheduleCancelTextView: TextView? = null
    private var scheduleResetTextView: TextView? = null
    private var scheduleSearchTextView: TextView? = null
    private var filterDescription: TextView? = null
    private var startDateEdit: TextView? = null
    private var endDateEdit: TextView? = null
    private var constraintLayout: ConstraintLayout? = null
    private var alertConstraintLayout: ConstraintLayout? = null
    private var connectivityState = false
    /**
     * Snapshot of the range taken when the filter panel opens, so Cancel can restore it after the
     * date pickers have written the shared fields.
     */
    private var tempStartDate: String? = null
    private var tempEndDate: String? = null

    /**
     * True when the current month, or a single-day range on today, is being shown.
     */
    private var todayFlag: Boolean = false
    /**
     * Shared cache list of attachment files; onCreateView deletes those files and empties the
     * list.
     */
    private val attachmentList = AppCache.expenseAttachmentList


    /**
     * The filter panel views live in the hosting activity's header and bottom bar, so the activity
     * must be a BottomNavigationActivity or the cast throws ClassCastException.
     */
    private fun initUI() {
        headBtmView =
            (activity as BottomNavigationActivity).findViewById<View>(R.id.nav_relative_layout) as RelativeLayout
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

        val startdate = apiDateFormat.parse(startFilterDate)
        val enddate = apiDateFormat.parse(endFilterDate)

        // Difference end minus start in milliseconds; TimeUnit.DAYS.convert truncates, so a start
        // on the 1st and an end on the 30th give 29 days and the label shows a range, while equal
        // dates give 0 and the label shows one date.
        val diff = startdate.let { enddate?.time?.minus(it.time) }
        val diffinDays = TimeUnit.DAYS.convert(diff!!, TimeUnit.MILLISECONDS)

        if (diffinDays > 0) {
            binding.scheduleDaterange.setText(getUiDate(startFilterDate) + " - " + getUiDate(
                endFilterDate
            ))
        } else {
            binding.scheduleDaterange.setText(getUiDate(startFilterDate).toString())
        }

        // initFilters runs on every open, so the panel always starts from the current shared
        // range.
        binding.ivFilter.setOnClickListener {
            (activity as BottomNavigationActivity).toggleRightNav()
            initFilters()
        }

        // Reloads the current month without changing the shared filter dates.
        binding.ivTimeentryResetCalendar.setOnClickListener {
            setTodayTimeEntryDetails()
        }
    }

    /**
     * Snapshots the range, shows the panel and its bottom bar, fills both date fields and wires
     * the buttons; setOnClickListener replaces any earlier listener, so reopening the panel does
     * not stack handlers.
     */
    private fun initFilters() {
        tempStartDate = startFilterDate
        tempEndDate = endFilterDate
        todayFlag = false
        constraintLayout!!.visibility = View.VISIBLE
        headBtmView!!.visibility = View.VISIBLE
        alertConstraintLayout?.visibility = View.GONE
        startDateEdit!!.text = getUiDate(startFilterDate)
        endDateEdit!!.text = getUiDate(endFilterDate)

        // Reset only rewrites the range and labels; it does not start a load.
        scheduleResetTextView!!.setOnClickListener {
            resetScheduleFilter()
        }
        scheduleSearchTextView!!.setOnClickListener {
            if (hasInternet) {
                // days is end minus start as shown in the panel; a negative value means the end
                // precedes the start.
                val diff = uiDateFormat.parse(startDateEdit!!.text.toString())
                    ?.let { uiDateFormat.parse(endDateEdit!!.text.toString())?.time?.minus(it.time) }
                val days = TimeUnit.DAYS.convert(diff!!, TimeUnit.MILLISECONDS)

                // Formatting and reparsing today with uiDateFormat keeps only the fields the
                // pattern holds, so it compares with the parsed panel dates on equal terms.
                val startdate = uiDateFormat.parse(uiDateFormat.format(Date()))
                val startdateval = uiDateFormat.parse(startDateEdit!!.text.toString())
                val enddateval = uiDateFormat.parse(endDateEdit!!.text.toString())

                // diffStartdays and diffEnddays are today minus start and today minus end; zero
                // means that bound falls on today.
                val diffStart = startdateval.let { startdate?.time?.minus(it.time) }
                val diffStartdays = TimeUnit.DAYS.convert(diffStart!!, TimeUnit.MILLISECONDS)

                val diffEnd = enddateval.let { startdate?.time?.minus(it.time) }
                val diffEnddays = TimeUnit.DAYS.convert(diffEnd!!, TimeUnit.MILLISECONDS)
                Log.e("SelectedDate", "DateTime:${getApiDate(startDateEdit!!.text.toString())}")
                // A forward range loads unless both bounds are today. Example: yesterday to today
                // gives days 1 and diffStartdays 1, so this branch runs. Today to today gives all
                // zeros and falls to the single-day branch. An end before the start gives negative
                // days, fails both checks, shows the toast and resets.
                if (days >= 0 && (diffStartdays != 0L || diffEnddays != 0L)) {
                    // Dates come from the displayed text through getApiDate; results are sorted by
                    // expensesDate descending with empty matter and status filters.
                    getAllExpensesRequestModel = GetAllExpensesRequestModel(
                        agentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                        matterNumber = "",
                        pagination = Pagination(currentPageIndex, pageSize),
                        statusCode = "",
                        sort = Sort("DESC", "expensesDate"),
                        usrCode = AppCache.usrCode!!,
                        from = getApiDate(startDateEdit!!.text.toString()),
                        to = getApiDate(endDateEdit!!.text.toString()),
                        isAlratecAgent = Encryption<Any>().isAlratecUser()
                    )

                    "${startDateEdit!!.text} - ${endDateEdit!!.text}".also {
                        binding.scheduleDaterange.text = it
                    }
                    todayFlag = false
                    // Load first, then close the side panel.
                    getAllExpensesNew(getAllExpensesRequestModel)

                    (activity as BottomNavigationActivity).toggleRightNav()
                } else {
                    // Start and end are both today, so todayFlag is set and the single-day range
                    // is loaded.
                    if (days == 0L && diffStartdays == 0L && diffEnddays == 0L) {
                        todayFlag = true
                        "${startDateEdit!!.text} - ${endDateEdit!!.text}".also {
                            binding.scheduleDaterange.text = it
                        }
                        getAllExpensesRequestModel =
                            GetAllExpensesRequestModel(agentId = AppPreference.getIntValue(
                                AppConstants.AppDataKeyEnum.AGENT_ID.toString()
                            ),
                                matterNumber = "",
                                pagination = Pagination(currentPageIndex, pageSize),
                                statusCode = "",
                                sort = Sort("DESC", "expensesDate"),
                                usrCode = AppCache.usrCode!!,
                                from = getApiDate(startDateEdit!!.text.toString()),
                                to = getApiDate(endDateEdit!!.text.toString()),
                                isAlratecAgent = Encryption<Any>().isAlratecUser()
                            )
                        getAllExpensesNew(getAllExpensesRequestModel)
                        (activity as BottomNavigationActivity).toggleRightNav()
                    } else {
                        Toast.makeText(
                            context, "Select valid start date and end date", Toast.LENGTH_SHORT
                        ).show()
                        // Puts the current month back into the panel and summary label, but does
                        // not load it.
                        resetScheduleFilter()
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // View.findViewById also matches the view itself, so this passes the clicked field to the
        // picker.
        startDateEdit!!.setOnClickListener { view ->
            getStartDate(
                view.findViewById(R.id.et_filter_start_date)
            )
        }
        endDateEdit!!.setOnClickListener { view -> getEndDate(view.findViewById(R.id.et_filter_end_date)) }

        // The pickers write startFilterDate and endFilterDate directly, so Cancel restores the
        // snapshot; the panel text is rewritten on the next open by initFilters.
        scheduleCancelTextView?.setOnClickListener {
            startFilterDate = tempStartDate!!
            endFilterDate = tempEndDate!!
            (activity as BottomNavigationActivity).toggleRightNav()
        }
    }

    /**
     * Runs after onCreateView, so the mileage observer is already registered when the request goes
     * out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = Navigation.findNavController(view)
        getMileageData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpensesBinding.inflate(inflater, container, false)
        dataFetchedOnce = false
        adapter = ExpenseListAdapter(requireContext())
        // Starts with an empty list and the click and delete callbacks; the paged data is
        // submitted later through getAllExpensesNew.
        adapter = ExpenseListAdapter(requireContext(),
            listOf<ExpenseData>(),
            {
                listItemClicked(it)
            },

            { deleteItemClicked(it) })
        listenConnectivityState()
        CreateExpenseFragment.mYear = CreateExpenseFragment.c[Calendar.YEAR]
        CreateExpenseFragment.mMonth = CreateExpenseFragment.c[Calendar.MONTH]
        CreateExpenseFragment.mDay = CreateExpenseFragment.c[Calendar.DAY_OF_MONTH]
        CreateExpenseFragment.currentDate = null
        binding.btnClockInBack.setOnClickListener { requireActivity().onBackPressed() }
        // Removes each cached attachment from app storage and through the activity's deleteDir,
        // then deletes the external cache directory and empties the shared list.
        for (attachment in attachmentList) {
            requireActivity().deleteFile(attachment.fileName)
            (activity as BottomNavigationActivity).deleteDir(attachment.file)
        }
        (activity as BottomNavigationActivity).deleteDir(requireActivity().externalCacheDir)
        attachmentList.clear()

        // A successful delete reloads with the last request model; an error shows the message and
        // brings the list back; loading hides the list behind the progress bar.
        expensesViewModel.deleteExpenseResponse.observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {

                    getAllExpensesNew(getAllExpensesRequestModel)
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                    binding.rvExpenseList.visibility = View.VISIBLE
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvExpenseList.visibility = View.GONE
                }
            }
        }

        // On success the mileage rate is stored in AppCache and the screen counts as loaded.
        expensesViewModel.mileageResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount = 0

                    AppCache.mileageValue = it.data?.data?.mileage

                    if (adapter.itemCount > 0) {
                        binding.rvExpenseList.visibility = View.VISIBLE
                        binding.tvNoExpense.visibility = View.GONE
                    }
                    dataFetchedOnce = true
                    binding.progressBar.visibility = View.GONE
                    binding.rvExpenseList.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    // 401 path: the first three consecutive failures each start a token refresh;
                    // the fourth gives count 4, which is over 3, so the count resets and the
                    // general failure message is shown.
                    if (it.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        binding.rvExpenseList.visibility = View.GONE
                        tokenExpireRetryCount++
                        currentApi = "GetMileageRateForExpense"
                        if (tokenExpireRetryCount <= 3) {
                            // Refresh the token; the call is repeated in result()
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                        tokenExpireRetryCount = 0
                    }
                }
                else -> {}
            }
        }

        // Forwards the assignment and currency arguments to the create screen.
        binding.fbAddExpense.setOnClickListener {
            dataFetchedOnce = false
            val action =
                ExpensesFragmentDirections.actionExpensesFragmentToCreateExpenseFragment(
                    usrAssignmentDetailId = args.usrAssignmentDetailId,
                    currencyId = args.currencyId,
                    currencyName = args.currencyName,
                    currencyCodeNew = args.currencyCode
                )
            findNavController().navigate(action)
        }

        // initUI must run first, because resetScheduleFilter writes to startDateEdit and
        // endDateEdit, which initUI looks up; the other order throws NullPointerException.
        initUI()
        resetScheduleFilter()

        return binding.root
    }

    /**
     * Online with nothing loaded starts a current-month load; offline with nothing loaded shows
     * the message in the empty-state label; offline after a load only toasts; online after a load
     * does nothing.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            it?.let { connectivityState ->
                this.connectivityState = connectivityState
                if (this.connectivityState && !dataFetchedOnce) {
                    binding.tvNoExpense.visibility = View.GONE
                    todayFlag = true
                    getAllExpensesWithModel(todayFlag)
                } else if (!this.connectivityState && !dataFetchedOnce) {
                    binding.tvNoExpense.text = getString(R.string.no_internet_connection)
                    binding.tvNoExpense.visibility = View.VISIBLE
                    Toast.makeText(
                        requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                } else if (!this.connectivityState) {
                    Toast.makeText(
                        requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the detail screen for the tapped expense by its id.
     */
    fun listItemClicked(data: ExpenseData) {
        //execute a click action on the specified item
        val action =
            ExpensesFragmentDirections.actionExpensesFragmentToViewExpenseFragment(data.usrAgentExpensesId)
        findNavController().navigate(action)
    }

    /**
     * Checks connectivity before showing the confirmation; the dialog's yes button checks again
     * because the state can change while it is open.
     */
    fun deleteItemClicked(data: ExpenseData) {
        if (!hasInternet) {
            Toast.makeText(
                requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
            return
        }
        createConfirmDialog(data)
    }


    /**
     * The URL is the base URL resource plus the endpoint name; the request carries the expense id
     * and an empty loginId.
     */
    private fun deleteItem(data: ExpenseData) {
        val baseurl = getString(R.string.usrServerBaseUrl) + "DeleteUsrAgentBillingExpenses"

        val code = requireContext().resources.getString(R.string.code)
        expensesViewModel.deleteExpenseItem(
            baseurl,
            code,
            DeleteExpenseRequestModel(
                loginId = "", id = data.usrAgentExpensesId
            )
        )
    }

    /**
     * Sets currentApi first so a 401 on this call makes result() repeat the mileage request.
     */
    private fun getMileageData() {
        currentApi = "GetMileageRateForExpense"
        val baseurl = getString(R.string.usrServerBaseUrl) + "GetMileageRateForExpense"
        val code = requireContext().resources.getString(R.string.code)
        expensesViewModel.getMileageData(
            baseurl, code, GetMileageRequestModel(
                isAlratecAgent = AppManager.isAlratecAgent(),
                usrAgentAssignmentDetailId = AppCache.usrAgentAssignmentDetailId,
                usrAssignmentDetailId = args.usrAssignmentDetailId
            )
        )
    }


    // Get all expense data
    private fun getAllExpensesWithModel(todayFlag: Boolean) {
        // todayFlag true bounds the request to the current month; false sends empty from and to
        // values.
        if (todayFlag) {
            getAllExpensesRequestModel =
                GetAllExpensesRequestModel(agentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                    matterNumber = "",
                    pagination = Pagination(currentPageIndex, pageSize),
                    statusCode = "",
                    sort = Sort("DESC", "expensesDate"),
                    usrCode = AppCache.usrCode!!,
                    from = getCurrentMonthStartDate(),
                    to = getCurrentMonthEndDate(),
                    isAlratecAgent = Encryption<Any>().isAlratecUser())
        } else {
            getAllExpensesRequestModel =
                GetAllExpensesRequestModel(agentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                    matterNumber = "",
                    pagination = Pagination(currentPageIndex, pageSize),
                    statusCode = "",
                    sort = Sort("DESC", "expensesDate"),
                    usrCode = AppCache.usrCode!!,
                    from = "",
                    to = "",
                    isAlratecAgent = Encryption<Any>().isAlratecUser())
        }
        getAllExpensesNew(getAllExpensesRequestModel)
    }

    /**
     * Replaces any running collection with a new paged flow for the given request and feeds it
     * into the adapter.
     */
    private fun getAllExpensesNew(
        getAllExpensesRequestModel: GetAllExpensesRequestModel
    ) {
        // The load-state listener sets this back to true once the refresh finishes.
        dataFetchedOnce = false
        currentApi = "GetAllAgentBillingExpensess"
        Log.e("getAllExpensesNew", "getAllExpensesNew Started")
        // Reattaches the adapter with header and footer before collecting, so load states show for
        // this load.
        setPagingAdapter()

        // Cancelling first stops an older flow from submitting data after the new one starts.
        job?.cancel()
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            Log.e("getAllExpensesNew", "lifecycleScope started")
            expensesViewModel.currentResult = null

            // distinctUntilChanged skips repeated emissions, and collectLatest abandons an
            // unfinished submitData when newer PagingData arrives.
            expensesViewModel.getAllExpenseDataNew(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                url = getString(R.string.usrServerBaseUrl) + "GetAllAgentBillingExpensess",
                code = requireContext().resources.getString(R.string.code),
                requestModel = getAllExpensesRequestModel
            ).distinctUntilChanged().collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        adapter.notifyDataSetChanged()
        // Registers the job in the activity's shared currentJobs list.
        job?.let { BottomNavigationActivity.currentJobs.add(it) }
    }

    /**
     * LiveData-based load of a plain list; each call also adds another observer through
     * observerExpense.
     */
    private fun getAllExpenses(
        getAllExpensesRequestModel: GetAllExpensesRequestModel
    ) {
        dataFetchedOnce = false
        currentApi = "GetAllAgentBillingExpensess"

        val baseurl = getString(R.string.usrServerBaseUrl) + "GetAllAgentBillingExpensess"
        val code = requireContext().resources.getString(R.string.code)
        expensesViewModel.getAllExpenseData(baseurl, code, getAllExpensesRequestModel)

        observerExpense()
    }

    /**
     * Wraps the adapter with retry header and footer adapters and attaches the load-state listener
     * to each adapter instance only once.
     */
    private fun setPagingAdapter() {
        binding.rvExpenseList.setHasFixedSize(true)
        binding.rvExpenseList.adapter = adapter.withLoadStateHeaderAndFooter(
            header = NetworkLoadStateAdapter { adapter.retry() },
            footer = NetworkLoadStateAdapter { adapter.retry() })
        // Append or prepend errors take priority over refresh state and hide the list. The header
        // and footer retry through adapter.retry(). Each adapter gets the listener once.
        val addListener = listenedAdapter !== adapter
        listenedAdapter = adapter
        if (addListener) adapter.addLoadStateListener { loadState ->

            binding.rvExpenseList.isVisible = loadState.source.refresh is LoadState.NotLoading

            // Error state
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
            errorState?.let {
                dataFetchedOnce = false
                binding.rvExpenseList.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                return@addLoadStateListener
            }

            //data loading
            if (loadState.source.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                adapter.itemCount < 1
            ) {
                dataFetchedOnce = true
                tokenExpireRetryCount = 0
                activeUsrFlag = true
                binding.rvExpenseList.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            } else if (loadState.source.refresh is LoadState.NotLoading) {
                dataFetchedOnce = true
                activeUsrFlag = true
                binding.rvExpenseList.visibility =
                    if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                binding.progressBar.visibility = View.GONE

            } else {
                dataFetchedOnce = false
                binding.rvExpenseList.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * On success without isError, a new adapter is built from the returned list and attached;
     * because it differs from listenedAdapter, a later setPagingAdapter gives it its own
     * load-state listener.
     */
    private fun observerExpense() {
        Log.e("getAllExpensesNew", "observerExpense Started")
        expensesViewModel.scheduleClockInExpenseResponse.observe(viewLifecycleOwner) { result ->
            Log.e("getAllExpensesNew", "observerExpense observe Started")
            when (result.status) {
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    Log.e("getAllExpensesNew", "observerExpense SUCCESS")
                    tokenExpireRetryCount = 0
                    val expenseDataResp = result.data
                    if (!expenseDataResp!!.isError) {
                        binding.progressBar.visibility = View.GONE
                        binding.rvExpenseList.visibility = View.VISIBLE
                        adapter = ExpenseListAdapter(requireContext(),
                            expenseDataResp.data.dataList,
                            ::listItemClicked,
                            ::deleteItemClicked)
                        binding.rvExpenseList.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                }

                // Same 401 handling as the mileage observer, but currentApi keeps whatever value
                // the last call set.
                Status.ERROR -> {
                    if (result.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        tokenExpireRetryCount++
                        if (tokenExpireRetryCount <= 3) {
                            // Refresh the token; the call is repeated in result()
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                        tokenExpireRetryCount = 0
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only the yes and no buttons close it.
     */
    private fun createConfirmDialog(data: ExpenseData) {
        val confirmSpUpdateDialogBinding =
            LayoutTimeConfirmDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        confirmSpUpdateDialogBinding.confirmDesc.text = getString(R.string.delete_expense)
        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(confirmSpUpdateDialogBinding.root).setCancelable(false).create()
        alertDialog.show()

        confirmSpUpdateDialogBinding.yesBtn.setOnClickListener {
            if (!hasInternet) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            deleteItem(data)
            // Progress is shown at once; the delete observer later hides it or reloads the list.
            binding.progressBar.visibility = View.VISIBLE
            alertDialog.dismiss()
        }

        confirmSpUpdateDialogBinding.noBtn.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    /**
     * Resets the view-model LiveData and stops its jobs so a new view does not receive stale
     * results, and detaches the adapter before the binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataFetchedOnce = false
        expensesViewModel.resetLiveData()
        expensesViewModel.stopDeleteExpenseJob()
        expensesViewModel.stopGetAllExpenseJob()
        binding.rvExpenseList.adapter = null
        _binding = null
    }

    /**
     * Callback from the token refresh; resultStatus must be a non-null MicrosoftAuthResponseModel
     * or the cast throws. On login it repeats the call named by currentApi; otherwise it shows the
     * general failure message.
     */
    override fun result(resultStatus: Any?) {
        val result = resultStatus!! as MicrosoftAuthResponseModel
        if (result.isLoggedIn) {
            if (currentApi == "GetAllAgentBillingExpensess") {
                getAllExpensesNew(getAllExpensesRequestModel)
            } else if (currentApi == "GetMileageRateForExpense") {
                getMileageData()
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * Labels the range "This Month" and loads current-month bounds; the shared filter dates and
     * panel fields stay as they were.
     */
    private fun setTodayTimeEntryDetails() {

        if (hasInternet) {
            todayFlag = true
            "This Month".also { binding.scheduleDaterange.text = it }
            getAllExpensesWithModel(todayFlag)
        } else {
            Toast.makeText(
                requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns day one of the current month in API format. startCalendar is a fresh instance, and only the
     * minimum day is read from the shared calendar. For a Gregorian calendar that minimum is 1 in
     * every month.
     */
    fun getCurrentMonthStartDate(): String {
        //starting calendar instance
        val startCalendar: Calendar = Calendar.getInstance()

        //updating date of this instance
        startCalendar.add(Calendar.MONTH, 0)

        //set value of date to be 1 in the calendar
        startCalendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))

        //getting the date in required format from the calendar instance
        return apiDateFormat.format(startCalendar.time)
    }

    /**
     * Uses a fresh calendar set to the last day of the current month through getActualMaximum, so
     * a 30-day month ends on day 30 and February in a common year on day 28. It also sets the
     * shared calendar from startFilterDate, which must already be set and parsable.
     */
    fun getCurrentMonthEndDate(): String {
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        //create a separate calendar instance
        val endCalendar = Calendar.getInstance()

        //updating its date to current month
        endCalendar.add(Calendar.MONTH, 0)

        //checking the last date of this month
        // and updating the date to that value
        endCalendar[Calendar.DATE] = endCalendar.getActualMaximum(Calendar.DATE)

        //getting the end date from the calendar instance
        return apiDateFormat.format(endCalendar.time)
    }

    /**
     * Opens the picker on startFilterDate. A pick writes the shared start as year-month-day with
     * monthOfYear plus one because DatePicker months start at zero, so monthOfYear 2 and
     * dayOfMonth 5 give "<year>-3-5", and then updates the panel field.
     */
    private fun getStartDate(etFilterStartDate: TextView?) {
        // Open the picker on the selected start date
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        val mYear = calendar[Calendar.YEAR]
        val mMonth = calendar[Calendar.MONTH]
        val mDay = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(requireContext(),
            R.style.DatePickerDialog,
            { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                startFilterDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                etFilterStartDate!!.text = getUiDate(startFilterDate)

                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth + 1
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.YEAR] = year
            },
            mYear,
            mMonth,
            mDay)
        // show() does not block, so the shared calendar goes back to its earlier time right away,
        // before the user picks a date.
        val oldTime = calendar.time
        datePickerDialog.show()
        calendar.time = oldTime
    }

    /**
     * Opens the picker on endFilterDate and writes a pick to the shared end date and the panel
     * field in the same format as getStartDate.
     */
    private fun getEndDate(etFilterEndDate: TextView?) {
        // Open the picker on the selected end date
        calendar.time = apiDateFormat.parse(endFilterDate)!!
        val mYear = calendar[Calendar.YEAR]
        val mMonth = calendar[Calendar.MONTH]
        val mDay = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(requireContext(),
            R.style.DatePickerDialog,
            { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                endFilterDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                etFilterEndDate!!.text = getUiDate(endFilterDate)
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth + 1
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.YEAR] = year
            },
            mYear,
            mMonth,
            mDay)
        val oldTime = calendar.time

        // The end date cannot be before the selected start date
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        calendar.add(Calendar.DAY_OF_MONTH, 0)

        datePickerDialog.datePicker.minDate = calendar.timeInMillis


        datePickerDialog.show()
        calendar.time = oldTime
    }

    /**
     * Sets the shared range to the current month, syncs the shared calendar to the start, and
     * rewrites both panel fields and the summary label; it does not load data.
     */
    private fun resetScheduleFilter() {
        startFilterDate = getCurrentMonthStartDate()
        endFilterDate = getCurrentMonthEndDate()
        calendar.time = apiDateFormat.parse(startFilterDate)!!
        startDateEdit!!.text = getUiDate(startFilterDate)
        endDateEdit!!.text = getUiDate(endFilterDate)
        "${startDateEdit!!.text} - ${endDateEdit!!.text}".also { binding.scheduleDaterange.text = it }
    }

    /**
     * Shared by all instances for the life of the process, so the range survives view recreation.
     * The initializers build throwaway fragments to call the member functions, and endFilterDate
     * must come after startFilterDate because getCurrentMonthEndDate parses it.
     */
    companion object {
        val calendar: Calendar = Calendar.getInstance()
        var startFilterDate = ExpensesFragment().getCurrentMonthStartDate()
        var endFilterDate = ExpensesFragment().getCurrentMonthEndDate()
    }
}
