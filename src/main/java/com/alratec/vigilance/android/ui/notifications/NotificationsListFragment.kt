/*
 * Shows the user's assignment notifications in a list, fetched from the server through
 * NotificationsListViewModel, with loading, empty, offline and error states. The connectivity
 * observer starts the first fetch. The view model's LiveData observer fills NotificationsAdapter
 * and sets the count. A 401 response starts Microsoft re-authentication, and its callback result()
 * fetches again, for up to three 401s in a row. The dataFetchedOnce flag is shared by these paths
 * and decides whether a connectivity change should fetch again.
 */
package com.alratec.vigilance.android.ui.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationData
import com.alratec.vigilance.android.data.remote.model.notifications.NotificationsRequestModel
import com.alratec.vigilance.android.databinding.FragmentNotificationsListBinding
import com.alratec.vigilance.android.ui.adapters.notifications.NotificationsAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements ResultCallBack so this fragment can be handed to MicrosoftClientApplication as the
 * receiver of the authentication outcome in result().
 */
@AndroidEntryPoint
class NotificationsListFragment : Hilt_NotificationsListFragment(), ResultCallBack {

    private val notificationsListViewModel: NotificationsListViewModel by viewModels()
    private var _binding: FragmentNotificationsListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, which is why both observers are
     * bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: NotificationsAdapter
    /**
     * Holds the last non-null connectivity value and stays false until the first one arrives, so
     * list clicks before that open the no-internet dialog.
     */
    private var connectivityState: Boolean = false
    /**
     * Becomes true only when a successful response has a non-empty list, so an empty result leaves
     * it false and the next online emission fetches again.
     */
    private var dataFetchedOnce = false //To track whether api call done or not
    /**
     * Reset to 0 only by a non-401 error or once it passes 3, not by a success.
     */
    private var tokenExpireRetryCount = 0 //Counter to hold the number of times
    // getNotificationsListData function called in case of 401 Response code

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentNotificationsListBinding.inflate(inflater, container, false)

        // The fragment instance survives on the back stack while its view is rebuilt, so the flag
        // is cleared to force a new fetch.
        dataFetchedOnce = false

        //Make bottom navigation visible
        val navBar = (activity as BottomNavigationActivity).findViewById<View>(R.id.nav_view)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        navBar.visibility = View.VISIBLE

        //Hide toolbar of BottomNavigationActivity
        (activity as BottomNavigationActivity).hideToolBar()
        (activity as BottomNavigationActivity).actionBarInitialize(false)

        binding.notificationsBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // check internet connectivity
        listenConnectivityState()

        //Initialize adapter
        adapter = NotificationsAdapter(requireContext()) { listItem ->
            listItemClicked(listItem)
        }

        //Initialize notifications list recycler view
        initAdapter()

        return binding.root
    }


    //Update connectivity state according to internet connection status
    private fun listenConnectivityState() {
        with(BottomNavigationActivity.connectivityState) {
            // LiveData redelivers its latest value to each new view lifecycle, so returning to
            // this screen fires this block at once.
            observe(viewLifecycleOwner) { state ->
                if (state != null) {//ignoring null value
                    //Updating connectivityState value
                    connectivityState = state
                    // if connectivity available and dataFetchedOnce = false
                    if (connectivityState && !dataFetchedOnce) {
                        // Online with no data yet, so clear the error view and load the list.
                        binding.tvError.visibility = View.GONE
                        //load notifications list
                        getNotificationsListData()
                    } else if (connectivityState.not() && !dataFetchedOnce) {
                        //if connectivity not available (state = false)
                        binding.tvError.text = getString(R.string.no_internet_connection)
                        // Offline before any data was shown, so the error text replaces the empty
                        // list.
                        binding.tvError.visibility = View.VISIBLE
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                        //Hide progress bar
                        binding.progressBarNotifications.visibility = View.GONE
                    } else if (connectivityState.not()) {
                        // Offline after data is already shown: only a toast, and the current list
                        // stays visible.
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    //Initialize notifications list recycler view
    private fun initAdapter() {
        binding.rvNotificationsList.setHasFixedSize(true)
        binding.rvNotificationsList.adapter = adapter

        //Observe the live data for response from viewModel class
        notificationsListViewModel.notificationListResponseData.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data != null) {
                            // Passed even when the inner list is empty or null, which clears any
                            // earlier items.
                            adapter.setNotificationList(resource.data.data)
                            // If notifications count>=1
                            if (resource.data.data.isNullOrEmpty().not()) {
                                // For example, 5 items set the count text to "( 5 )".
                                dataFetchedOnce = true
                                //Set notifications count
                                binding.tvNotificationsCount.text = "( ${adapter.itemCount} )"
                            }
                            adapter.notifyDataSetChanged()
                        }
                        binding.progressBarNotifications.visibility = View.GONE
                        // The empty state reuses tvError, so it shows whatever text that view last
                        // held.
                        if (adapter.itemCount < 1) {
                            binding.tvError.visibility = View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        binding.progressBarNotifications.visibility = View.GONE
                        // Example: the 1st, 2nd and 3rd consecutive 401s each start
                        // re-authentication. The 4th resets the counter to 0 and shows the server
                        // message and the general error.
                        if (resource.code != null && resource.code == 401) {
                            tokenExpireRetryCount += 1
                            //If retry count for 401 Response code is less than or equal to 3
                            if (tokenExpireRetryCount <= 3) {
                                // Passes this fragment as the ResultCallBack, so the outcome
                                // arrives in result().
                                MicrosoftClientApplication(
                                    requireContext(),
                                    this
                                )
                            } else { //If retry counter greater than 3 show toast and reset retry count
                                tokenExpireRetryCount = 0
                                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT)
                                    .show()
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> {
                        binding.progressBarNotifications.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    //fetch notificationsList from server by viewModel class
    private fun getNotificationsListData() {
        // Cleared here so that only a non-empty success in initAdapter can set it again.
        dataFetchedOnce = false
        //Hide error view
        binding.tvError.visibility = View.GONE
        binding.progressBarNotifications.visibility = View.VISIBLE
        // The agent flag is recomputed on every fetch, and it chooses whether the stored AGENT_ID
        // or VENDOR_ID is sent as the user id.
        AppManager.setAlratecAgent(Encryption<Any>().isAlratecUser())
        val userId = if (AppManager.isAlratecAgent()) {
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString())
                .toString()
        } else {
            AppPreference.getIntValue(AppConstants.AppDataKeyEnum.VENDOR_ID.toString())
                .toString()

        }
        // The endpoint name is appended directly, so the base URL string resource must end with a
        // separator.
        val url = getString(R.string.usrServerBaseUrl) + "GetUsrAssignmentNotifications"
        val code = requireContext().resources.getString(R.string.code)

        // The view model posts LOADING, SUCCESS or ERROR to notificationListResponseData, which
        // initAdapter observes.
        notificationsListViewModel.getNotificationsListData(
            url,
            code,
            NotificationsRequestModel(
                userId,
                Encryption<Any>().isAlratecUser() //For Agent, isAlratecAgent is true
            )
        )
    }

    //Callback of adapter for a list item clicked
    private fun listItemClicked(item: NotificationData) {
        // Navigation is only allowed while online. Clearing the flag makes the list reload when
        // the user comes back.
        if (connectivityState) {
            dataFetchedOnce = false
            val action =
                NotificationsListFragmentDirections.actionNotificationsListFragmentToServiceRequestFragment(
                    item.usrAssignmentDetailId,
                    item.status ?: "Received Null Value"
                )
            findNavController().navigate(action)
        } else {
            noInternetConnectionDialog(activity, false)
        }
    }

    //Release the fragment view when it not necessary anymore to avoid memory leaks
    override fun onDestroyView() {
        super.onDestroyView()
        dataFetchedOnce = false
        // The view model job is cancelled before the binding is released, so no new response is
        // handled for this view.
        notificationsListViewModel.cancelJob()
        // Detaching the adapter lets the RecyclerView drop its reference to this fragment's click
        // lambda.
        binding.rvNotificationsList.adapter = null
        _binding = null
    }

    //Result callback of Microsoft authentication object
    override fun result(resultStatus: Any?) {
        // The double-bang and the cast throw if the callback delivers null or any other type.
        val response = resultStatus!! as MicrosoftAuthResponseModel
        if (response.isLoggedIn) {
            // The retry counter is not reset here, so a repeated 401 keeps counting toward the
            // limit of 3.
            getNotificationsListData() //Re-query data
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }
}
