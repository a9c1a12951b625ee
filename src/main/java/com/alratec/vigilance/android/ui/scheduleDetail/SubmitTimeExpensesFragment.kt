/*
 * Shows an agent's draft time and expense entries for one assignment and lets the agent submit
 * them. When the view is created, it asks ScheduleDetailsViewModel for the drafts, but only when
 * online. It then observes two LiveData results, one for the draft fetch and one for the submit,
 * and drives the progress bar, list, empty text and error views from each result's status.
 * Submitting goes through a confirm dialog and then saveTimeAndExpenses. A 401 from either call
 * starts Microsoft sign-in with this fragment as the callback, and result() then repeats whichever
 * call currentApi names.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.Expense
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAgentDraftRequestModel
import com.alratec.vigilance.android.databinding.LayoutScheduleSubmitTimeExpensesBinding
import com.alratec.vigilance.android.databinding.LayoutSubmitSuccessDialogBinding
import com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding
import com.alratec.vigilance.android.ui.adapters.scheduledetails.SubmitTimeExpensesAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

/**
 * Implements ResultCallBack so MicrosoftClientApplication can report the sign-in outcome back
 * through result().
 */
@AndroidEntryPoint
class SubmitTimeExpensesFragment : Hilt_SubmitTimeExpensesFragment(), ResultCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: LayoutScheduleSubmitTimeExpensesBinding? = null
    private val binding get() = _binding!!
    lateinit var action: NavController
    private val scheduleDetailsViewModel: ScheduleDetailsViewModel by viewModels()
    private val args: SubmitTimeExpensesFragmentArgs by navArgs()
    /**
     * True only after a successful fetch that has either non-zero hours or at least one expense;
     * it gates the submit button.
     */
    private var submitFlag: Boolean = false
    /**
     * Holds the name of the last call started, so result() knows which call to repeat after
     * re-authentication.
     */
    private var currentApi: String? = null
    lateinit var adapter: SubmitTimeExpensesAdapter
    /**
     * Counts consecutive 401 responses, shared by both calls; it goes back to 0 on success, on any
     * other error and after giving up.
     */
    private var tokenExpireRetryCount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = LayoutScheduleSubmitTimeExpensesBinding.inflate(inflater, container, false)

        // Fetches only when online; offline, the no-internet text takes the list's place and
        // submitFlag stays false.
        if (BottomNavigationActivity.hasInternet) {
            binding.tvNoExpense.visibility = View.GONE
            binding.rvExpensesDetails.visibility = View.VISIBLE
            getAgentDraftTimeExpenses()
        } else {
            binding.tvNoExpense.visibility = View.VISIBLE
            binding.rvExpensesDetails.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.tvNoExpense.text = getString(R.string.no_internet_connection)
        }

        binding.btnSubmitTimeExpensesBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The assignment code is shown only when the argument is present, and the title falls back
        // to "-".
        if (args.usrCode != null) {
            binding.tvUsrDetailId.text = args.usrCode
        }
        binding.tvUsrDetailTitle.text = args.usrServiceType ?: "-"

        // The date range is shown only when both ends are given, each formatted by
        // DateUtils.getDateConverted and joined with " - ".
        if (args.startDate != null && args.endDate != null) {
            Log.d("StartDate", args.startDate.toString())
            Log.d("EndDate", args.endDate.toString())
            binding.tvUsrDetailDateAndTime.text =
                DateUtils.getDateConverted(args.startDate!!) + " - " +
                        DateUtils.getDateConverted(args.endDate!!)
        }

        // Opens the clock-in details with this screen's own arguments plus a true flag, and is
        // blocked while offline.
        binding.clTotalClockedHours.setOnClickListener {
            if (!BottomNavigationActivity.hasInternet) {
                Toast.makeText(
                    requireActivity(), getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                findNavController().navigate(
                    SubmitTimeExpensesFragmentDirections.actionSubmitTimeExpensesFragmentToScheduleDetailsClockIn(
                        args.usrAssignmentDetailId,
                        args.usrAgentAssignmentDetailId,
                        args.usrCode!!,
                        args.usrServiceType, args.startDate, args.endDate, true
                    )
                )

            }
        }

        // Reacts to each state of the draft fetch; a null value or null status falls to the
        // generic error toast.
        scheduleDetailsViewModel.getAgentExpensesResponse.observe(viewLifecycleOwner) {

            when (it?.status) {

                Status.SUCCESS -> {

                    // A draft counts as empty only when totalHours is exactly 0.0 and there are no
                    // expenses. For example, 0.0 hours with one expense still sets submitFlag to
                    // true.
                    if ((it.data!!.data.totalHours == 0.0) && it.data.data.expenses.isEmpty()) {
                        binding.progressBar.visibility = View.GONE
                        binding.svSubmitTimeExpenses.visibility = View.VISIBLE
                        submitFlag = false
                    } else
                        submitFlag = true

                    binding.textView34.text = (it.data.data.totalHours?.toString() ?: "-")

                    // A new adapter is built on every successful result, and row clicks are routed
                    // to listItemClicked.
                    adapter = SubmitTimeExpensesAdapter(
                        requireContext(),
                        it.data.data.expenses,
                        clickListener = this::listItemClicked
                    )
                    binding.rvExpensesDetails.adapter = adapter
                    adapter.notifyDataSetChanged()

                    // When there are no rows, the no-expense text is shown instead of the
                    // RecyclerView.
                    if (adapter.itemCount == 0) {
                        binding.tvNoExpense.visibility = View.VISIBLE
                        binding.rvExpensesDetails.visibility = View.GONE
                    } else {
                        binding.tvNoExpense.visibility = View.GONE
                        binding.rvExpensesDetails.visibility = View.VISIBLE
                    }

                    binding.progressBar.visibility = View.GONE
                    binding.svSubmitTimeExpenses.visibility = View.VISIBLE
                    binding.tvErrorMsg.visibility = View.GONE
                    // A successful fetch ends any 401 retry sequence.
                    tokenExpireRetryCount = 0
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    // The let block returns View.GONE, so the spinner is hidden at this point.
                    binding.progressBar.visibility = View.VISIBLE.let { View.GONE }
                    binding.svSubmitTimeExpenses.visibility = View.VISIBLE

                    // Each 401 increments the counter. The first three 401s keep the spinner and
                    // restart sign-in, which calls back into result(). The fourth shows the error
                    // and resets the counter.
                    if (it.code != null && it.code == 401) {
                        tokenExpireRetryCount++
                        if (tokenExpireRetryCount > 3) {
                            binding.progressBar.visibility = View.GONE
                            binding.tvErrorMsg.visibility = View.VISIBLE
                            binding.tvErrorMsg.text = it.message
                            binding.svSubmitTimeExpenses.visibility = View.GONE
                            Toast.makeText(
                                requireActivity(),
                                "Error: ${it.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                            tokenExpireRetryCount = 0
                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                            MicrosoftClientApplication(requireContext(), this)
                        }
                    } else {
                        // Any other error replaces the content with the message in tvErrorMsg and
                        // also shows it as a toast.
                        binding.progressBar.visibility = View.GONE
                        binding.tvErrorMsg.visibility = View.VISIBLE
                        binding.svSubmitTimeExpenses.visibility = View.GONE
                        binding.tvErrorMsg.text = it.message
                        Toast.makeText(
                            requireActivity(),
                            "Error: ${it.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                        tokenExpireRetryCount = 0
                    }
                }
                else -> {
                    Toast.makeText(
                        requireActivity(),
                        "Error: An unexpected error occurred.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Reacts to each state of the submit call.
        scheduleDetailsViewModel.saveTimeExpensesResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // The dismiss listener is attached after the dialog is shown, but before its
                    // 1500 ms timer closes it, so dismissal navigates back.
                    createSuccessDialog().setOnDismissListener {
                        requireActivity().onBackPressed()
                    }
                    tokenExpireRetryCount = 0
                    binding.progressBar.visibility = View.GONE

                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    // Uses the same 401 retry rule as the fetch, but failures are reported only as
                    // a toast and the content stays visible.
                    if (it.code != null && it.code == 401) {
                        tokenExpireRetryCount++
                        if (tokenExpireRetryCount > 3) {
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(
                                requireActivity(),
                                "Error: ${it.message}", Toast.LENGTH_SHORT
                            )
                                .show()
                            tokenExpireRetryCount = 0
                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                            MicrosoftClientApplication(requireContext(), this)
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(
                            requireActivity(),
                            "Error: ${it.message}", Toast.LENGTH_SHORT
                        )
                            .show()
                        tokenExpireRetryCount = 0
                    }
                }
                else -> {
                    Toast.makeText(
                        requireActivity(),
                        "Error: An unexpected error occurred.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Checks run in order: connectivity first, then whether there is anything to submit, and
        // only then the confirm dialog.
        binding.appCompatButton2.setOnClickListener {

            when {
                !BottomNavigationActivity.hasInternet -> {
                    Toast.makeText(
                        requireActivity(), getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                !submitFlag -> {
                    Toast.makeText(requireContext(), "No data to submit", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    createConfirmTimeDialog()
                }
            }
        }

        // Leaves the screen without submitting.
        binding.appCompatButton3.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * Sets currentApi before calling, so a 401 here makes result() repeat the fetch.
     */
    private fun getAgentDraftTimeExpenses() {

        currentApi = "GetAgentDraftTimeExpenses"

        // The endpoint URL is the base-URL string resource with the endpoint name appended.
        val url =
            requireContext().getString(R.string.usrServerBaseUrl) + "GetAgentDraftTimeExpenses"
        val code = requireContext().resources.getString(R.string.code)
        val agentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
        val isAlratecAgent = AppManager.isAlratecAgent()
        // A missing login id is sent as an empty string.
        val loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: ""

        // The request pairs the agent-assignment detail id held in AppCache with the assignment
        // detail id from the navigation arguments.
        scheduleDetailsViewModel.getAgentExpenses(
            url,
            code, GetAgentDraftRequestModel(
                agentId, isAlratecAgent, loginId,
                AppCache.usrAgentAssignmentDetailId,
                args.usrAssignmentDetailId
            )
        )
    }

    /**
     * Opens the selected expense by its usrAgentExpensesId.
     */
    fun listItemClicked(selectedItem: Expense) {
        findNavController().navigate(
            SubmitTimeExpensesFragmentDirections.actionSubmitTimeExpensesFragmentToViewExpenseFragment(
                selectedItem.usrAgentExpensesId
            )
        )
    }

    /**
     * Builds a non-cancelable dialog and shows it at once. It is returned so the caller can attach
     * a dismiss listener.
     */
    private fun createSuccessDialog(): AlertDialog {

        val binding = LayoutSubmitSuccessDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val alertDialog =
            AlertDialog.Builder(requireActivity(), R.style.dialog_style).setView(binding.root)
                .setCancelable(false)
                .create()

        alertDialog.show()
        // A one-shot Timer dismisses the dialog after 1500 ms and then cancels itself.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                alertDialog.dismiss()
                timer.cancel()
            }
        }, 1500)
        return alertDialog
    }

    /**
     * Connectivity is checked both when the dialog opens and again on Yes, because it can drop
     * while the dialog is open.
     */
    private fun createConfirmTimeDialog() {

        if (!BottomNavigationActivity.hasInternet) {
            Toast.makeText(
                requireActivity(), getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val binding = LayoutTimeConfirmDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val alertDialog =
            AlertDialog.Builder(requireActivity(), R.style.dialog_style).setView(binding.root)
                .setCancelable(false)
                .create()

        binding.confirmDesc.text = getString(R.string.time_expenses_text)

        alertDialog.show()
        // No only closes the dialog and sends nothing.
        binding.noBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.yesBtn.setOnClickListener {

            if (!BottomNavigationActivity.hasInternet) {
                Toast.makeText(
                    requireActivity(), getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The dialog is dismissed before the submit starts; the submit observer then shows
            // progress and the outcome.
            alertDialog.dismiss()
            saveTimeAndExpenses()
        }
    }

    /**
     * Sends the same request fields as the draft fetch to the submit endpoint, and marks
     * currentApi so a 401 retry repeats the submit.
     */
    private fun saveTimeAndExpenses() {

        currentApi = "SubmitAgentTimeAndExpenses"

        val url =
            requireContext().getString(R.string.usrServerBaseUrl) + "SubmitAgentTimeAndExpenses"
        val code = requireContext().resources.getString(R.string.code)
        val agentId = AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
        val isAlratecAgent = AppManager.isAlratecAgent()
        val loginId = AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: ""

        scheduleDetailsViewModel.saveTimeAndExpenses(
            url = url,
            code = code,
            requestModel = GetAgentDraftRequestModel(
                agentId, isAlratecAgent, loginId,
                AppCache.usrAgentAssignmentDetailId,
                args.usrAssignmentDetailId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the NavController from the created view.
        action = Navigation.findNavController(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's submit before the binding goes away. The adapter is detached
        // while the binding still exists, and _binding is cleared last.
        scheduleDetailsViewModel.stopSubmitTimeExpense()
        binding.rvExpensesDetails.adapter = null
        _binding = null
    }

    /**
     * Expects a non-null MicrosoftAuthResponseModel; any other value throws. A failed sign-in
     * shows a general error and repeats nothing.
     */
    override fun result(resultStatus: Any?) {

        if (!(resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
            return
        }
        // Repeats the call that hit the 401; a null or unknown currentApi does nothing.
        when (currentApi) {
            "GetAgentDraftTimeExpenses" -> {
                getAgentDraftTimeExpenses()
            }
            "SubmitAgentTimeAndExpenses" -> {
                saveTimeAndExpenses()
            }
        }
    }

}
