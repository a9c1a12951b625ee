/*
 * Provides the bottom sheet opened from the schedule detail screen, with three shortcuts: incident
 * reports, the agent map and documents. It reads a user code and an assignment detail id from its
 * arguments and passes them to the navigation actions. It follows connectivity through the
 * activity's LiveData. The map and documents shortcuts need a connection and otherwise show a
 * no-internet dialog, while incident reports does not check. Navigation goes through the parent
 * fragment's NavController, found in onViewCreated and released in onDestroyView along with the
 * binding and dialog.
 */
package com.alratec.vigilance.android

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alratec.vigilance.android.databinding.LayoutBottomSheetBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailFragment
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailFragmentDirections
import com.alratec.vigilance.android.utils.noInternetConnectionDialog

class ScheduleBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var _binding: LayoutBottomSheetBinding? = null

    private var usrCode: String = ""
    private var navController: NavController? = null
    /**
     * The default 1 is replaced in onCreateView. Bundle.getInt gives 0 when the key is missing,
     * and the value is null when there are no arguments.
     */
    private var usrAssignmentDetailId: Int? = 1
    /**
     * Stays false until the LiveData delivers a non-null value, so early taps on map or documents
     * show the dialog.
     */
    private var connectivityState: Boolean = false
    private var noInternetDialog : Dialog? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: LayoutBottomSheetBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LayoutBottomSheetBinding.inflate(inflater, container, false)
        val args = arguments
        // Throws if there are no arguments or no usrCode string.
        usrCode = args?.getString("usrCode")!!
        usrAssignmentDetailId = arguments?.getInt("usrAssignmentDetailId")

        binding.bottomSheetIncidentReports.setOnClickListener {
            // The sheet is dismissed first, and navigation then runs on the parent fragment's
            // controller.
            dismiss()
            val action = ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToIncidentReportFragment(
                usrAssignmentDetailId!!, usrCode)
            navController?.navigate(action)
        }

        // The observer is tied to the view lifecycle and ignores null values; a true value closes
        // any open no-internet dialog.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                connectivityState = it
                if (connectivityState)
                    noInternetDialog?.dismiss()
            }

        }

        binding.bottomSheetViewMap.setOnClickListener {
            if (connectivityState) {
                dismiss()
                val action =
                    ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToAgentViewMapFragment()
                navController?.navigate(action)
            }else{
                // Each offline tap replaces the stored reference, so only the latest dialog is
                // dismissed later.
                noInternetDialog = noInternetConnectionDialog(activity, false)
            }
        }

        binding.bottomSheetUsrDocuments.setOnClickListener {
            if (connectivityState) {
                dismiss()
                val action = ScheduleDetailFragmentDirections.actionScheduleDetailFragmentToDocumentsFragment(
                    "Documents", usrCode)
                navController?.navigate(action)
            }else{
                noInternetDialog = noInternetConnectionDialog(activity, false)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet must be shown as a child of ScheduleDetailFragment, or this cast throws. Until
        // this runs, the null-safe navigate calls do nothing.
        navController = Navigation.findNavController((parentFragment as ScheduleDetailFragment).view!!)
    }

    companion object {
        const val TAG = "CustomBottomSheetDialogFragment"
    }

    override fun onDestroy() {
        super.onDestroy()
        noInternetDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        noInternetDialog?.dismiss()
        noInternetDialog = null
        navController = null
        // Cleared together with the controller and dialog so that nothing holds onto the destroyed
        // view.
        _binding = null
    }
}
