/*
 * Shows the details of one alert, fetched by the integer "alertId" passed in the fragment
 * arguments. onActivityCreated builds the GetAlertByID URL and asks AlertDetailViewModel for the
 * detail, after checking connectivity. The observers registered in onCreate handle the two
 * outcomes. A success payload is cached as JSON in shared preferences and written field by field
 * into the layout, with "NA" shown for missing values. A 401 error code constructs
 * MicrosoftClientApplication with this fragment as its ResultCallBack, and result() then repeats
 * the same request. retryCount is shared by both observers and by result(), and it caps how many
 * 401s in a row lead to another attempt.
 */
package com.alratec.vigilance.android.ui.alerts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.interceptor.ConnectivityStatus
import com.alratec.vigilance.android.databinding.FragmentAlertlistDetailBinding
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.dismissLoadingScreen
import com.alratec.vigilance.android.utils.getMyDrawable
import com.alratec.vigilance.android.utils.noInternetConnectionDialog
import com.alratec.vigilance.android.utils.showLoadingScreen
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@AndroidEntryPoint
class AlertsDetailFragment : Hilt_AlertsDetailFragment(), ResultCallBack {
    /**
     * Backing field for the view binding; assigned in onCreateView.
     */
    private var _binding: FragmentAlertlistDetailBinding? = null
    /**
     * Non-null accessor that throws while _binding is null, so every observer and click path that
     * uses it must run after onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!
    private val alertDetailViewModel: AlertDetailViewModel by viewModels()
    /**
     * Counts consecutive 401 responses that have led to a new MicrosoftClientApplication; it is
     * reset on a rendered success, on any other error code and when the limit is passed.
     */
    private var retryCount = 0
    /**
     * Kept from onCreateView so the back button can reach the host activity without casting again.
     */
    private var bottomNavigationActivity: BottomNavigationActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // errorCode may itself be null, in which case no error observer is registered; the
        // observer is tied to the fragment's lifecycle, not the view's.
        alertDetailViewModel.errorCode?.observe(this) {
            it?.let {
                // On 401, re-authenticate a limited number of times before showing an error
                if (it == 401) {
                    // Values 0 through 3 pass, so four 401s in a row each start an attempt: 0→1,
                    // 1→2, 2→3, 3→4. The fifth, with retryCount at 4, falls to the else branch.
                    if (retryCount <= 3) {
                        retryCount++
                        showLoadingScreen(requireContext())
                        // Passing this as the ResultCallBack routes the outcome to result(), which
                        // repeats the request only if the returned model reports isLoggedIn.
                        MicrosoftClientApplication(requireContext(), this)
                    } else {
                        // Once the limit is passed, the loading screen is closed and a generic
                        // error shown, and the counter starts again from zero for later requests.
                        dismissLoadingScreen()
                        (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        retryCount = 0
                    }
                } else {
                    // Any code other than 401 fails at once, with no new attempt.
                    dismissLoadingScreen()
                    (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                    retryCount = 0
                }
            }
        }
        // A result can carry an error, a success or both; the two checks below are independent, so
        // an error message does not stop a success payload from being rendered.
        alertDetailViewModel.alertDetailResult.observe(this) { resultSet ->
            resultSet?.let { result ->
                if (result.error != null) {
                    dismissLoadingScreen()
                    (activity as BottomNavigationActivity).showFailureMessage(result.error)
                }
                result.success?.let {
                    // These sections are made visible only here, so the error paths leave their
                    // visibility as the layout set it.
                    binding.title.root.visibility = View.VISIBLE
                    binding.datetime.root.visibility = View.VISIBLE
                    binding.deactivateView.visibility = View.VISIBLE
                    binding.location.root.visibility = View.VISIBLE
                    binding.tvAddress.visibility = View.VISIBLE
                    binding.viewAdd.visibility = View.VISIBLE
                    binding.certainity.root.visibility = View.VISIBLE
                    binding.signDesc.root.visibility = View.VISIBLE
                    binding.viewDesc.visibility = View.VISIBLE
                    // The whole success object is serialized with Gson and overwrites whatever was
                    // stored under "AlertDetailResult" before.
                    val jsonAlertDetail = Gson().toJson(it)
                    AppPreference.writeToSharedPreferences("AlertDetailResult", jsonAlertDetail)
                    // Reads the first location entry, so the payload must have at least one; only
                    // streetAddress is tested, and city, state and zipCode are concatenated as
                    // they are.
                    if (it.tVigilanceAlertsLocation[0].streetAddress != null) {
                        // Produces the street on one line and "city,state,zip" on the next, with
                        // commas and no spaces.
                        val address =
                            it.tVigilanceAlertsLocation[0].streetAddress + "\n" + it.tVigilanceAlertsLocation[0].city + "," + it.tVigilanceAlertsLocation[0].state + "," + it.tVigilanceAlertsLocation[0].zipCode
                        binding.tvAddress.text = address

                    } else {
                        binding.tvAddress.text = "NA"
                    }
                    //title
                    if (it.title != null) {
                        // Title, date, certainty, severity, urgency, category, signature, source
                        // and description all follow this rule: null or exactly one space shows
                        // "NA". An empty string or other blank text is shown as it is.
                        if (it.title != " ") {
                            binding.title.tvTitle.text = it.title
                        } else {
                            binding.title.tvTitle.text = "NA"
                        }
                    } else {
                        binding.title.tvTitle.text = "NA"
                    }
                    //Date Time
                    if (it.updateDate != null) {
                        if (it.updateDate != " ") {
                            // Appending "z" makes the server text, which must be an ISO local
                            // date-time, parse as UTC. A value that does not parse throws, and
                            // nothing in this observer catches it.
                            val originalInstant = ZonedDateTime.parse(it.updateDate +"z").toInstant()
                            // Converts the UTC instant to the device's current default zone, so
                            // the displayed time follows the phone's settings.
                            val zonedDateTime = originalInstant.atZone(ZoneId.systemDefault())
                            // Pattern "xxx" always gives a signed hours:minutes offset, with
                            // "+00:00" rather than "Z" for UTC, so takeLast(6) keeps the whole
                            // offset.
                            val utcOffset = DateTimeFormatter.ofPattern("xxx").format(zonedDateTime)
                            val offsetString = utcOffset.takeLast(6)
                            val outputDateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
                            val outputTimeFormat = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH)
                            // For 14:00:00 UTC on a device at +05:30, this reads like "dd MMM yyyy
                            // 07:30:00 PM (UTC+05:30)", with two spaces between date and time.
                            binding.datetime.tvDatetime.text = "${outputDateFormat.format(zonedDateTime)}  ${outputTimeFormat.format(zonedDateTime)} " +"(UTC$offsetString)"

                        } else {
                            binding.datetime.tvDatetime.text = "NA"
                        }
                    } else {
                        binding.datetime.tvDatetime.text = "NA"
                    }
                    //certainity
                    if (it.certainity.description != null) {
                        if (it.certainity.description != " ") {
                            binding.certainity.tvCertainity.text = it.certainity.description
                        } else {
                            binding.certainity.tvCertainity.text = "NA"
                        }
                    } else {
                        binding.certainity.tvCertainity.text = "NA"
                    }
                    //severity
                    if (it.severity.description != null) {
                        if (it.severity.description != " ") {
                            // The severity checks are separate ifs compared case-insensitively;
                            // the five values are distinct, so at most one drawable is applied. An
                            // unlisted severity leaves the layout's background but still shows its
                            // text.
                            if (it.severity.description.equals("minor", ignoreCase = true)
                            ) {
                                binding.title.relIv.background =
                                    requireContext().getMyDrawable(R.drawable.ic_alert_blue_circle)
                            }
                            if (it.severity.description.equals("moderate", ignoreCase = true)
                            ) {
                                binding.title.relIv.background =
                                    requireContext().getMyDrawable(R.drawable.ic_alert_yellow_circle)
                            }
                            if (it.severity.description.equals("severe", ignoreCase = true)
                            ) {
                                binding.title.relIv.background =
                                    requireContext().getMyDrawable(R.drawable.ic_alert_orange_circle)
                            }
                            if (it.severity.description.equals("extreme", ignoreCase = true)
                            ) {
                                binding.title.relIv.background =
                                    requireContext().getMyDrawable(R.drawable.ic_alert_red_circle)
                            }
                            if (it.severity.description.equals("unknown", ignoreCase = true)
                            ) {
                                binding.title.relIv.background =
                                    requireContext().getMyDrawable(R.drawable.ic_alert_green_circle)
                            }
                            // The raw description is shown unchanged, so case from the server is
                            // kept even though matching ignored it.
                            binding.certainity.tvSeverity.text = it.severity.description
                        } else {
                            binding.certainity.tvSeverity.text = "NA"
                        }
                    } else {
                        binding.certainity.tvSeverity.text = "NA"
                    }
                    //urgency
                    if (it.urgency.description != null) {
                        if (it.urgency.description != " ") {
                            binding.certainity.tvUrgency.text = it.urgency.description
                        } else {
                            binding.certainity.tvUrgency.text = "NA"
                        }
                    } else {
                        binding.certainity.tvUrgency.text = "NA"
                    }
                    //category
                    if (it.category.description != null) {
                        if (it.category.description != " ") {
                            // The category icon follows the same pattern: one case-insensitive
                            // match among eleven names sets the drawable. An unmatched category
                            // leaves the layout's image and still shows its text.
                            if (it.category.description.equals(
                                    "geo",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.geo)
                                )
                            }
                            if (it.category.description.equals(
                                    "met",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.met)
                                )
                            }
                            if (it.category.description.equals(
                                    "safety",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.safety)
                                )
                            }
                            if (it.category.description.equals(
                                    "security",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.security)
                                )
                            }
                            if (it.category.description.equals(
                                    "rescue",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.rescue)
                                )
                            }
                            if (it.category.description.equals(
                                    "fire",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.fire)
                                )
                            }
                            if (it.category.description.equals(
                                    "health",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.health)
                                )
                            }

                            if (it.category.description.equals(
                                    "env",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.env)
                                )
                            }
                            if (it.category.description.equals(
                                    "transport",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.transport)
                                )
                            }
                            if (it.category.description.equals(
                                    "infra",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.infra)
                                )
                            }
                            if (it.category.description.equals(
                                    "cbrne",
                                    ignoreCase = true
                                )
                            ) {
                                binding.title.imgTypeOfAlertIcon.setImageDrawable(
                                    requireContext().getMyDrawable(R.drawable.cbrne)
                                )
                            }
                            binding.certainity.tvCategory.text = it.category.description
                        } else {
                            binding.certainity.tvCategory.text = "NA"
                        }
                    } else {
                        binding.certainity.tvCategory.text = "NA"
                    }
                    if (it.signature != null) {
                        if (it.signature != " ") {
                            binding.signDesc.tvSignature.text = it.signature
                        } else {
                            binding.signDesc.tvSignature.text = "NA"
                        }
                    } else {
                        binding.signDesc.tvSignature.text = "NA"
                    }
                    if (it.source != null) {
                        if (it.source != " ") {
                            binding.signDesc.tvSource.text = it.source
                        } else {
                            binding.signDesc.tvSource.text = "NA"
                        }
                    } else {
                        binding.signDesc.tvSource.text = "NA"
                    }
                    if (it.description != null) {
                        if (it.description  != " ") {
                            // The description is treated as HTML, so tags are rendered as styling
                            // instead of shown as text.
                            binding.signDesc.tvDescription.text = Html.fromHtml(it.description)
                        } else {
                            binding.signDesc.tvDescription.text = "NA"
                        }
                    } else {
                        binding.signDesc.tvDescription.text = "NA"
                    }
                    // Closing the loading screen and resetting retryCount only after every field
                    // is written means a later 401 gets the full budget again.
                    dismissLoadingScreen()
                    retryCount = 0
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A safe nullable cast, so the field is null if the host is not a
        // BottomNavigationActivity.
        bottomNavigationActivity = activity as BottomNavigationActivity?
        _binding = FragmentAlertlistDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onActivityCreated is deprecated in the Fragment API; the annotation silences that warning.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BottomNavigationActivity).hideToolBar()
        // Without arguments, nothing is requested and the back button gets no listener.
        arguments?.let { bundle ->
            val alertId = bundle.getInt("alertId")
            // The loading screen is shown before the connectivity check, so it is already up on
            // both branches.
            showLoadingScreen(requireActivity())
            if (ConnectivityStatus.isConnected(requireContext())) {
                // With alertId 42 the URL is the tmr3BaseUrl string followed by "GetAlertByID/42".
                // The code resource is the second argument on this call and on the repeat in
                // result().
                alertDetailViewModel.getAlertDetail(
                    "${getString(R.string.tmr3BaseUrl)}GetAlertByID/$alertId",
                    resources.getString(R.string.code)
                )
            } else {
                // Offline, no request is made, so neither observer fires for this visit.
                noInternetConnectionDialog(requireContext(), true)
            }

            binding.ivBack.setOnClickListener {
                // Uses the activity stored in onCreateView; the !! throws if that cast yielded
                // null.
                bottomNavigationActivity!!.onBackPressed()
            }
        }
    }

    /**
     * Called with the authentication outcome after a 401 started MicrosoftClientApplication.
     */
    override fun result(resultStatus: Any?) {
        dismissLoadingScreen()
        // The callback value must be a non-null MicrosoftAuthResponseModel; anything else throws
        // here.
        val loggedInResultModel = resultStatus!! as MicrosoftAuthResponseModel
        if (loggedInResultModel.isLoggedIn) {
            // Rebuilds the same URL as onActivityCreated, without checking connectivity again. A
            // further 401 re-enters the error observer with retryCount already raised.
            arguments?.let { bundle ->
                val alertId = bundle.getInt("alertId")
                alertDetailViewModel.getAlertDetail(
                    "${getString(R.string.tmr3BaseUrl)}GetAlertByID/$alertId",
                    resources.getString(R.string.code)
                )
            }
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
