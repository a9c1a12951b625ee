/*
 * Shows one saved expense for editing and sends the changed amount, date, category, currency,
 * notes, mileage and new attachments back to the server. onCreateView wires every input and
 * observer: a fetch by id fills the form unless an expense is already cached in
 * AppCache.updateExpenseResponse, and arguments flagged by args.flag override the cached values.
 * Attachments sit in a list taken from AppCache; entries with flag true exist on the server and
 * are previewed, downloaded or deleted through network calls, while entries with flag false are
 * local files uploaded with the update. Each network call records its name in currentApi, so that
 * after a 401 and a new sign-in, result() repeats that call, at most three times in a row.
 * Companion fields keep the category, the date and the list's expanded state across instances of
 * the fragment.
 */
package com.alratec.vigilance.android.ui.expenses

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.expensemodel.Sort
import com.alratec.vigilance.android.data.remote.model.expensemodel.UpdateExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentRequestModel
import com.alratec.vigilance.android.databinding.LayoutAddExpenseBinding
import com.alratec.vigilance.android.databinding.LayoutAttachmentDeleteConfirmationBinding
import com.alratec.vigilance.android.databinding.LayoutViewImageBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseAttachmentListAdapter
import com.alratec.vigilance.android.ui.addincidentreport.AddIncidentReportViewModel
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.DecimalDigitsInputFilter
import com.alratec.vigilance.android.utils.EmojiFilter
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.convertMK
import com.alratec.vigilance.android.utils.roundToKilometers

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements ResultCallBack so that a MicrosoftClientApplication built with this fragment reports
 * back through result(). Both view models come from viewModels(), so they are scoped to this
 * fragment.
 */
@AndroidEntryPoint
class UpdateExpenseFragment : Hilt_UpdateExpenseFragment(), ResultCallBack {
    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws through
     * !! outside that window. The observers use viewLifecycleOwner, so they stop before this is
     * nulled.
     */
    private var _binding: LayoutAddExpenseBinding? = null
    private val binding get() = _binding!!
    private val expensesViewModel: ExpensesViewModel by viewModels()
    private val addIncidentReportViewModel: AddIncidentReportViewModel by viewModels()
    /**
     * A single dialog is reused for every image preview. Its layout is inflated once per view and
     * refilled by listItemClicked and viewImageDialog.
     */
    private var chatImageDialog: Dialog? = null
    private var chatImageLayout: LayoutViewImageBinding? = null
    private lateinit var adapter: ExpenseAttachmentListAdapter
    /**
     * Taken from AppCache when the fragment is built. Every attachment add and removal in this
     * file goes through this reference.
     */
    private val attachmentList = AppCache.expenseAttachmentList
    /**
     * Id of the last server attachment sent for deletion, kept so result() can replay
     * deleteExpenseBlobDocument after a token refresh.
     */
    private var blobId = 0
    /**
     * Keyed only by "expense". A successful fetch fills it, the form and updateExpense read the
     * ids from it, and a successful update or Cancel clears it. An entry already present when the
     * view is created skips the fetch.
     */
    private val updateExpenseResponse = AppCache.updateExpenseResponse
    /**
     * These maps go from codes to labels. Labels shown on screen are turned back into codes by
     * scanning the entries for a matching value.
     */
    private val currencyMap = AppCache.currencyMap
    private val categoryMap = AppCache.categoryMap
    val args: UpdateExpenseFragmentArgs by navArgs()
    /**
     * Set to the attachment's fileId in downloadFile, so "Downloading..." and its outcome replace
     * the same notification.
     */
    private var notificationId: Int = 0
    /**
     * Serves as the channel id when the channel is created and as the channel of every
     * notification built here.
     */
    private val NOTIFICATION_CHANNEL_ID: String = "Attachment Download"
    /**
     * True when a fetched document should be saved to Downloads, false when it should be shown in
     * the preview dialog. The documentResponse observer branches on it.
     */
    private var downloadFlag = false
    /**
     * Last attachment requested from the server, kept so result() can request it again.
     */
    private var resAttachment: AttachmentUiModel? = null
    private var connectivityState = false
    /**
     * Name of the endpoint last called. result() matches on it to repeat that call after sign-in
     * succeeds.
     */
    private var currentApi: String? = null
    var fileId: Int = 0
    var fileName: String = ""
    /**
     * Shared by all four observers. Each 401 adds one, and each success or non-401 error resets it
     * to 0. Example: three 401s in a row give three retries; the fourth resets the count and shows
     * the failure message.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Set only after a successful fetch. While it is false, a switch to online starts
     * getExpenseById, so the server's attachments are appended to the list once per view.
     */
    private var dataFetchedOnce = false
    /**
     * Billable flag of the fetched expense, sent unchanged in the update request.
     */
    var billable = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAddExpenseBinding.inflate(inflater, container, false)
        // Reset so that, when no expense is cached, the connectivity observer fetches again for
        // this new view.
        dataFetchedOnce = false
        // The preview dialog and its layout are built once per view and reused for every image.
        chatImageLayout = LayoutViewImageBinding.inflate(LayoutInflater.from(requireActivity()))
        chatImageDialog = Dialog(requireActivity(), R.style.list_dialog_style)
        chatImageDialog?.setContentView(chatImageLayout!!.root)
        // The back arrow leaves without clearing the cached expense, unlike Cancel, which clears
        // it first.
        binding.addExpenseBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.titleBar.text = getString(R.string.edit_expenses)
        binding.textView31.filters = EmojiFilter.filter
        // Filters run in order on each insert: DecimalDigitsInputFilter(2), a 9-character cap,
        // whitespace removal, and a block on a lone "," or "-". The last check tests whether the
        // whole inserted text is contained in ",-", so typing "-" becomes empty.
        binding.textView29.filters = arrayOf(
            DecimalDigitsInputFilter(2),
            InputFilter.LengthFilter(9),
            InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } },
            InputFilter { source, _, _, _, _, _ -> if (",-".contains("" + source)) "" else null }
        )
        // Same chain as the amount field, but with DecimalDigitsInputFilter(6) and a 7-character
        // cap. The watcher below swaps this set out and back in.
        binding.etDistance.filters = arrayOf(
            DecimalDigitsInputFilter(6),
            InputFilter.LengthFilter(7),
            InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } },
            InputFilter { source, _, _, _, _, _ -> if (",-".contains("" + source)) "" else null }
        )
        // Recomputes the amount from the distance, but only while the companion categoryCode is
        // "MILEAGE".
        binding.etDistance.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (categoryCode.equals("MILEAGE")) {
                    Log.d("DistanceTest => ", "$p0")
                    // A lone "." or "," is skipped because toFloat would throw on it. The amount
                    // keeps its previous value until a digit follows.
                    if ("$p0" != "." && "$p0" != ",") {
                        // Clearing the distance also clears the amount through updateAmount.
                        if (p0.isNullOrBlank()) {
                            updateAmount("$p0")
                        } else {
                            // Example: "2600" is over 2500, so a snackbar is shown, the field is
                            // emptied and the amount cleared. Setting the text to "" re-enters
                            // this watcher with a blank value, which takes the updateAmount branch
                            // above. "2500" itself is allowed.
                            if (p0.toString().toFloat() > 2500) {
                                // While over the limit, the field keeps only a 4-character cap.
                                // The full filter set comes back on the next value within range.
                                binding.etDistance.filters =
                                    arrayOf(InputFilter.LengthFilter(4))
                                Snackbar.make(
                                    requireView(),
                                    "Exceeded Max Distance of 2500",
                                    Snackbar.LENGTH_LONG
                                ).show()
                                binding.etDistance.text =
                                    Editable.Factory.getInstance().newEditable("")
                                updateAmount("")
                            } else {
                                // Reinstalled on every accepted value, which undoes the reduced
                                // set applied after an over-limit entry.
                                binding.etDistance.filters = arrayOf(
                                    DecimalDigitsInputFilter(6),
                                    InputFilter.LengthFilter(7),
                                    InputFilter { source, _, _, _, _, _ -> source.toString().filterNot { it.isWhitespace() } },
                                    InputFilter { source, _, _, _, _, _ ->
                                        if (",-".contains("" + source)) "" else null
                                    }
                                )
                                updateAmount(p0.toString())
                            }
                        }
                    }

                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Switching between km and miles recomputes the amount from the current distance text.
        binding.milageTypeRadioGrp.setOnCheckedChangeListener { _, _ ->
            updateAmount(binding.etDistance.text.toString())
        }
        // Opens the category picker, carrying the current form values along. The currency code is
        // found by matching the label in textView27 against currencyMap values; the first match
        // wins, and null is passed when nothing matches.
        binding.textView23.setOnClickListener {
            var key: String? = null
            for (entry in currencyMap.entries) {
                if (entry.value == binding.textView27.text.toString()) {
                    key = entry.key
                    break
                }
            }
            // The distance passed on is the parsed etDistance text, but only for a MILEAGE
            // expenseCode with non-blank text. In any other case, or when parsing fails, it is 0f.
            findNavController().navigate(
                UpdateExpenseFragmentDirections.actionUpdateExpenseFragmentToExpenseCategoryFragment(
                    args.expenseType,
                    categoryCode,
                    args.currency,
                    key,
                    binding.textView25.text.toString(),
                    binding.textView31.text.toString(),
                    binding.textView29.text.toString(),
                    true,
                    args.usrAgentExpensesId,
                    0,
                    if (!binding.etDistance.text.isNullOrBlank() && args.expenseCode.equals("MILEAGE")) binding.etDistance.text.toString()
                        .toFloatOrNull() ?: 0f else 0f
                )
            )
        }
        // A category from the arguments sets the companion categoryCode and decides whether the
        // mileage inputs show. For MILEAGE the amount field is disabled because updateAmount
        // computes it.
        if (args.expenseCode != null) {
            categoryCode = args.expenseCode
            if (args.expenseCode.equals("MILEAGE")) {
                binding.tvDistance.visibility = View.VISIBLE
                binding.etDistance.visibility = View.VISIBLE
                binding.textView29.isEnabled = false
                binding.textmilageTypeRadioGrp.visibility = View.VISIBLE
                binding.milageTypeRadioGrp.visibility = View.VISIBLE
            } else {
                binding.tvDistance.visibility = View.GONE
                binding.etDistance.visibility = View.GONE
                binding.textView29.isEnabled = true

                binding.isMileageMiles.visibility = View.GONE
                binding.milageTypeRadioGrp.visibility = View.GONE
            }
        }
        // The count label starts at " (0)" until setAttachmentList writes the real size.
        binding.textView32Count.text = " (${0})"
        Log.d("CatCode", "${AppCache.expenseCategory[categoryCode]?.isAttachmentRequired!!}")
        Log.d("CatCode2", "${categoryCode}")
        // categoryCode must map to an AppCache.expenseCategory entry with a non-null
        // isAttachmentRequired, or the !! throws. That flag decides whether the required marker
        // textView32Imp shows.
        if (!AppCache.expenseCategory[categoryCode]?.isAttachmentRequired!!) {
            binding.textView32Imp.visibility = View.GONE
        } else {
            binding.textView32Imp.visibility = View.VISIBLE
        }
        // Toggles the attachment list. clickFlag holds the expanded state and, because it lives in
        // the companion, is shared by every instance. The arrow icon follows it.
        binding.textView32.setOnClickListener {
            if (clickFlag) {
                binding.rvAttachment.visibility = View.GONE
                binding.imageView5.setImageResource(R.drawable.ic_down_arrow)
                clickFlag = !clickFlag
            } else {
                binding.rvAttachment.visibility = View.VISIBLE
                binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                clickFlag = !clickFlag
            }
        }
        // The same toggle on the arrow itself, so tapping either view expands or collapses the
        // list.
        binding.imageView5.setOnClickListener {
            if (clickFlag) {
                binding.rvAttachment.visibility = View.GONE
                binding.imageView5.setImageResource(R.drawable.ic_down_arrow)
                clickFlag = !clickFlag
            } else {
                binding.rvAttachment.visibility = View.VISIBLE
                binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                clickFlag = !clickFlag
            }
        }
        // The bottom sheet gets getExpenseFile as its callback, which appends the chosen
        // attachment.
        binding.ivAttachment.setOnClickListener {
            ExpenseBottomSheet(::getExpenseFile).show(
                childFragmentManager,
                "ExpenseBottomSheetFragment"
            )
        }
        // Opens the currency picker with the same values as the category picker plus
        // args.isRequired. The currency code is again recovered from the label on screen.
        binding.textView27.setOnClickListener {
            var key: String? = null
            for (entry in currencyMap.entries) {
                if (entry.value == binding.textView27.text.toString()) {
                    key = entry.key
                    break
                }
            }
            findNavController().navigate(
                UpdateExpenseFragmentDirections.actionUpdateExpenseFragmentToExpenseCurrencyFragment(
                    args.expenseType,
                    categoryCode,
                    args.currency,
                    key,
                    binding.textView25.text.toString(),
                    binding.textView31.text.toString(),
                    binding.textView29.text.toString(),
                    true,
                    args.usrAgentExpensesId,
                    0,
                    args.isRequired,
                    if (!binding.etDistance.text.isNullOrBlank() && args.expenseCode.equals("MILEAGE")) binding.etDistance.text.toString()
                        .toFloatOrNull() ?: 0f else 0f
                )
            )
        }
        // The picker opens on the companion mYear, mMonth and mDay, which a successful fetch sets
        // to the stored expense date.
        binding.textView25.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.DatePickerDialog,
                { _, mYear, mMonth, mDay ->
                    binding.textView25.text =
                        DateUtils.getDateWithServerToFormat("$mDay/${mMonth + 1}/$mYear")
                    // The picked date goes into tempDate and the companion fields, so it outlives
                    // this view and replaces the cached server date when the form is refilled. The
                    // picker's month is zero-based, so index 2 is written as 3.
                    tempDate = DateUtils.getDateWithServerToFormat("$mDay/${mMonth + 1}/$mYear")
                    Companion.mYear = mYear
                    Companion.mMonth = mMonth
                    Companion.mDay = mDay
                }, mYear, mMonth, mDay
            )
            // Dates later than now cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }
        // Fetches only when nothing is cached. The connectivity observer starts the request once
        // the device is online.
        if (updateExpenseResponse["expense"] == null) {
            listenConnectivityState()
        }
        // Refills from the cached expense unless the arguments carry values (args.flag). tempDate,
        // when set, takes the place of the stored date.
        if (updateExpenseResponse["expense"] != null && !args.flag) {
            binding.textView23.text = categoryMap[updateExpenseResponse["expense"]!!.billingExpensesCode]
            binding.textView27.text = currencyMap[updateExpenseResponse["expense"]!!.currencyCode]
            if (tempDate.isNullOrEmpty()) {
                binding.textView25.text =
                    DateUtils.getDateWithServerTimeStamp(updateExpenseResponse["expense"]!!.expensesDate)
            } else {
                binding.textView25.text = tempDate
            }
            binding.textView29.setText(updateExpenseResponse["expense"]!!.amount.toString())
            binding.textView31.setText(updateExpenseResponse["expense"]!!.notes)
        }
        // Arguments win over the cache. The distance is written with two decimals in US format, so
        // 12.5 becomes "12.50". Setting etDistance runs the watcher, which may compute an amount,
        // but args.amount is written next and replaces it.
        if (args.flag) {
            binding.textView23.text = categoryMap[args.expenseCode]
            binding.textView27.text = currencyMap[args.currencyCode]
            binding.textView25.text = args.date
            val data = String.format(Locale.US, "%.2f", args.distance)
            binding.etDistance.text = Editable.Factory.getInstance().newEditable(data)
            binding.textView29.setText(args.amount)
            binding.textView31.setText(args.notes)
        }
        // Handles the outcome of updateExpense.
        expensesViewModel.updateExpenseResponse.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.expenseLayout.visibility = View.GONE
                    }

                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        // With args.isSubmitted, each attachment's file name is deleted from the
                        // app's private files and its file is passed to the activity's deleteDir
                        // before going back. Otherwise the expenses list opens for the cached
                        // usrAssignmentDetailId.
                        if (args.isSubmitted) {
                            for (model in attachmentList) {
                                requireActivity().deleteFile(model.fileName)
                                (activity as BottomNavigationActivity).deleteDir(model.file)
                            }
                            requireActivity().onBackPressed()
                        } else {
                            findNavController().navigate(
                                UpdateExpenseFragmentDirections.actionUpdateExpenseFragmentToExpensesFragment(
                                    updateExpenseResponse["expense"]!!.usrAssignmentDetailId
                                )
                            )
                        }
                        // Cleared only after navigating, because the navigate call above reads the
                        // cached ids first. The next visit then fetches fresh data.
                        updateExpenseResponse.clear()
                    }

                    Status.ERROR -> {
                        // An expired token is refreshed up to 3 times before giving up
                        if (it.code == 401) {
                            // This counter is shared with the other observers; see
                            // tokenExpireRetryCount.
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                // Building MicrosoftClientApplication with this fragment as its
                                // callback routes the outcome to result(). result() repeats the
                                // call named in currentApi when the sign-in reports success.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                binding.progressBar.visibility = View.GONE
                                binding.expenseLayout.visibility = View.VISIBLE
                                Snackbar.make(requireView(), "${it.message}", Snackbar.LENGTH_LONG)
                                    .show()
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.expenseLayout.visibility = View.VISIBLE
                            Snackbar.make(requireView(), "${it.message}", Snackbar.LENGTH_LONG)
                                .show()
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        })

        // Row callbacks: a tap previews, download saves to Downloads, and delete asks for
        // confirmation.
        adapter = ExpenseAttachmentListAdapter(requireActivity(), { model ->
            listItemClicked(model)
        }, { model ->
            downloadFile(model)
        }, { model ->
            deleteFile(model)
        })
        // Handles the outcome of getExpenseById. A null value only shows a toast.
        expensesViewModel.viewExpenseResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response == null) {
                Toast.makeText(
                    requireActivity(),
                    "Error: An unexpected error occurred.",
                    Toast.LENGTH_SHORT
                ).show()
                return@Observer
            }
            response.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.expenseLayout.visibility = View.GONE
                    }

                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        // A response with isError set skips all filling, but still hides the
                        // progress bar and marks the data as fetched.
                        if (!it.data!!.isError) {
                            // Cached so later visits can refill from it and updateExpense can read
                            // the ids.
                            updateExpenseResponse["expense"] =
                                it.data.data
                            // Sets the companion category before etDistance is written, so the
                            // watcher sees MILEAGE.
                            categoryCode = it.data.data.billingExpensesCode
                            billable = it.data.data.isBillable
                            if(it.data.data.billingExpensesCode.equals("MILEAGE")){
                                binding.tvDistance.visibility = View.VISIBLE
                                binding.etDistance.visibility = View.VISIBLE
                                binding.textView29.isEnabled = false
                                binding.textmilageTypeRadioGrp.visibility = View.VISIBLE
                                binding.milageTypeRadioGrp.visibility = View.VISIBLE
                                // The unit string picks the radio button, "km" or "miles". Any
                                // other value leaves both unchecked, which blocks the update for a
                                // MILEAGE expense.
                                binding.isMileageKM.isChecked =  "${it.data.data.unit}" == "km"
                                binding.isMileageMiles.isChecked = "${it.data.data.unit}" == "miles"
                                val value : Float = it.data.data.distance
                                // A "km" distance passes through convertMK with "km" before
                                // display, while other units are shown as stored. Either way it is
                                // written with two decimals.
                                val data = if (it.data.data.unit == "km") convertMK("${it.data.data.distance}".toFloat(), "km") else "${it.data.data.distance}".toFloat()
                                // Writing etDistance fires the watcher, which may compute an
                                // amount. textView29 is then overwritten with the stored amount
                                // below, so the server's amount is what shows.
                                binding.etDistance.text = Editable.Factory.getInstance().newEditable(String.format(Locale.US, "%.2f", data))
                            } else {
                                binding.tvDistance.visibility = View.GONE
                                binding.etDistance.visibility = View.GONE
                                binding.textView29.isEnabled = true
                                binding.isMileageMiles.visibility = View.GONE
                                binding.milageTypeRadioGrp.visibility = View.GONE
                            }
                            val date =
                                DateUtils.getDateWithServerTimeStamp(it.data.data.expensesDate)
                            binding.apply {
                                // Example: a stored amount of 40 is shown as "40.00".
                                textView29.setText(String.format(Locale.US, "%.2f", it.data.data.amount.toFloat()))
                                textView25.text = date
                                // The stored date is parsed into the companion calendar so the
                                // date picker opens on it. The pattern has no zone, so the parse
                                // uses the device's default zone.
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                                c.time = sdf.parse(it.data.data.expensesDate)
                                mYear = c[Calendar.YEAR]
                                mMonth = c[Calendar.MONTH]
                                mDay = c[Calendar.DAY_OF_MONTH]
                                textView23.text =
                                    categoryMap[it.data.data.billingExpensesCode]
                                textView31.setText(it.data.data.notes)
                                textView27.text =
                                    currencyMap[it.data.data.currencyCode]
                                // The title becomes "Edit <label> Expenses"; a code missing from
                                // categoryMap shows as "null".
                                titleBar.text =
                                    "Edit ${categoryMap[it.data.data.billingExpensesCode]} Expenses"
                            }
                            // Server attachments are added with flag true and no local file. Flag
                            // true is what routes preview, download and delete to the server.
                            for (attachments in it.data.data.attachments) {
                                attachmentList.add(
                                    AttachmentUiModel(
                                        "${attachments.usrAgentExpensesAttachementId}", null,
                                        attachments.fileName, attachments.fileSizeInBytes, null,
                                        null, true
                                    )
                                )
                            }
                            setAttachmentList(attachmentList)
                            // When the fetched category is known, its attachment rule sets the
                            // required marker.
                            if (AppCache.expenseCategory[it.data.data.billingExpensesCode]?.isAttachmentRequired != null) {
                                if (!AppCache.expenseCategory[it.data.data.billingExpensesCode]!!.isAttachmentRequired) {
                                    binding.textView32Imp.visibility = View.GONE
                                } else {
                                    binding.textView32Imp.visibility = View.VISIBLE
                                }
                            }
                        }
                        // Runs for both isError outcomes. Setting dataFetchedOnce stops the
                        // connectivity observer from fetching again.
                        binding.progressBar.visibility = View.GONE
                        binding.expenseLayout.visibility = View.VISIBLE
                        dataFetchedOnce = true
                    }

                    // Uses the same retry rule as the update observer. On failure only the
                    // progress bar is hidden; the form stays hidden.
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                binding.progressBar.visibility = View.GONE
                                Snackbar.make(requireView(), "${it.message}", Snackbar.LENGTH_LONG)
                                    .show()
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            Snackbar.make(requireView(), "${it.message}", Snackbar.LENGTH_LONG)
                                .show()
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        })
        // The adapter is attached and fed the cached list right away, so attachments added before
        // this view was created show at once.
        binding.rvAttachment.adapter = adapter
        binding.rvAttachment.setHasFixedSize(true)
        setAttachmentList(this.attachmentList)
        // Save. The log line only prints the distance text.
        binding.appCompatButton2.setOnClickListener {
            Log.e("Distance: ", "Distance value converted: ${binding.etDistance.text}" )
            updateExpense()
        }
        // Cancel clears the cached expense before leaving, unlike the back arrow.
        binding.appCompatButton3.setOnClickListener {
            updateExpenseResponse.clear()
            requireActivity().onBackPressed()
        }
        // Shared by preview and download. downloadFlag, set before the request, decides which one
        // happens.
        expensesViewModel.documentResponse.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it.status) {
                    Status.LOADING -> {
                        // Progress is reported only for downloads, because the preview dialog
                        // already shows its own spinner.
                        if (downloadFlag) {
                            Toast.makeText(
                                requireContext(),
                                "Downloading...",
                                Toast.LENGTH_SHORT
                            ).show()
                            showDownloadNotification(
                                fileName,
                                "Downloading..."
                            )
                        }
                    }

                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0

                        // The toast and notification follow only when the file was written. On
                        // failure, convertBytesToFile has already shown its own snackbar.
                        if (downloadFlag) {
                            if (convertBytesToFile(
                                it.data?.data!!.fileContent,
                                it.data.data.fileName, it.data.data.fileType
                            )) {
                                Toast.makeText(requireContext(), "Downloaded", Toast.LENGTH_SHORT)
                                    .show()
                                showDownloadNotification(
                                    fileName,
                                    "Downloaded"
                                )
                            }
                        } else {
                            // Preview path: the dialog opened by listItemClicked is filled in.
                            viewImageDialog(
                                it.data?.data!!.fileContent,
                                it.data.data.fileName, it.data.data.fileType
                            )
                        }
                    }

                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                if (downloadFlag) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Download Failed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    showDownloadNotification(
                                        fileName,
                                        "Download Failed"
                                    )
                                    (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                                } else {
                                    // A failed preview closes the dialog so its spinner does not
                                    // stay up.
                                    chatImageDialog?.dismiss()
                                    Snackbar.make(
                                        requireView(),
                                        "Error : Image Data Failed",
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            if (downloadFlag) {
                                Toast.makeText(
                                    requireContext(),
                                    "Download Failed",
                                    Toast.LENGTH_SHORT
                                ).show()
                                showDownloadNotification(
                                    fileName,
                                    "Download Failed"
                                )
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            } else {
                                chatImageDialog?.dismiss()
                                Snackbar.make(
                                    requireView(),
                                    "Error : Image Data Failed",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        })
        // Handles the outcome of deleteExpenseBlobDocument.
        addIncidentReportViewModel.deleteResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (it.data != null) {
                            if (!it.data.isError) {
                                val fileData = it.data.data
                                // An id of 0 matches nothing, so the list is just made visible
                                // again.
                                if (fileData.id != 0) {
                                    for (models in attachmentList) {
                                        // The first attachment whose fileId equals the deleted id
                                        // is removed. The break ends the loop right after the list
                                        // changes.
                                        if (models.fileId.toInt() == fileData.id) {
                                            attachmentList.remove(models)
                                            setAttachmentList(attachmentList)
                                            break
                                        }
                                    }
                                } else {
                                    binding.rvAttachment.visibility = View.VISIBLE
                                }
                            } else {
                                binding.rvAttachment.visibility = View.VISIBLE
                            }
                        } else {
                            binding.rvAttachment.visibility = View.VISIBLE
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        if (it.code == 401) {
                            tokenExpireRetryCount += 1
                            if (tokenExpireRetryCount <= 3) {
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                binding.progressBar.visibility = View.GONE
                                Toast.makeText(
                                    requireContext(),
                                    "Failed to delete attachment",
                                    Toast.LENGTH_SHORT
                                ).show()
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                "Failed to delete attachment",
                                Toast.LENGTH_SHORT
                            ).show()
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Decodes the Base64 content and draws it, then shows a download button that writes the same
     * content through convertBytesToFile. BitmapFactory returns null for bytes it cannot decode,
     * which leaves the image empty.
     */
    private fun viewImageDialog(fileData: String, fileName: String, fileType: String) {
        chatImageLayout!!.clProgressBar.visibility = View.GONE
        chatImageLayout!!.ivSourceImage.setImageDrawable(null)
        chatImageLayout!!.tvImageTitle.text = fileName
        val decodedString: ByteArray = Base64.decode(fileData, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        chatImageLayout!!.ivSourceImage.setImageBitmap(decodedByte)
        chatImageLayout!!.btnImageDownload.visibility = View.VISIBLE
        // The listener is replaced on every call, so the button always saves the file shown last.
        chatImageLayout!!.btnImageDownload.setOnClickListener {
            if (convertBytesToFile(fileData, fileName, fileType)) {
                showDownloadNotification(
                    fileName,
                    "Downloaded"
                )
                Toast.makeText(requireActivity(), "Downloaded", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds and sends the update after checking, in order: internet, mileage distance, amount
     * present, amount above 0, date, mileage unit and required attachments. The first failed check
     * marks its field or shows a toast, then returns.
     */
    private fun updateExpense() {
        if (!BottomNavigationActivity.hasInternet) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // DateUtils.getDateddmmyy turns the label back into the request's date form, and the
        // template below makes it a String.
        val date = DateUtils.getDateddmmyy(binding.textView25.text.toString())
        val amount = binding.textView29.text.toString()
        val note = binding.textView31.text.toString()
        val totalDate = "$date"
        val file = mutableListOf<File>()
        // The navigation argument wins. Otherwise the code is found in categoryMap by reverse
        // lookup of the label shown on screen.
        val category = if (!args.expenseCode.isNullOrEmpty()) {
            args.expenseCode
        } else {
            categoryMap.entries.firstOrNull { it.value == binding.textView23.text.toString() }?.key
        }
        val currency = if (!args.currencyCode.isNullOrEmpty()) {
            args.currencyCode
        } else {
            currencyMap.entries.firstOrNull { it.value == binding.textView27.text.toString() }?.key
        }
        // Distance is sent only for MILEAGE. With km checked, the entry goes through convertMK
        // with "ml" and roundToKilometers, as in updateAmount; with miles it is sent as typed.
        // Unparsable text counts as 0, and every other category sends 0.0.
        val distance = if (category.equals("MILEAGE") && !binding.etDistance.text.isNullOrBlank()) {
            if (binding.isMileageKM.isChecked) {
                roundToKilometers(convertMK(
                    binding.etDistance.text.toString().toFloatOrNull() ?: 0f,
                    "ml"
                ).toDouble()).toFloat()
            } else {
                binding.etDistance.text.toString().toFloatOrNull() ?: 0f
            }
        } else {
            0.0f
        }
        // Example: MILEAGE with a distance of "0" or "." gives 0, so the method stops here with an
        // error on the distance field.
        if (category.equals("MILEAGE") && distance <= 0) {
            binding.etDistance.error = "Distance should be greater than 0"
            return
        }
        if (amount.isEmpty()) {
            binding.textView29.error = "Amount field should not be empty"
            return
        }
        // Unparsable text counts as 0, so "." is rejected here while "0.01" passes.
        if ((amount.toFloatOrNull() ?: 0f) <= 0) {
            binding.textView29.error = "Amount should be greater than 0"
            return
        }
        if (totalDate.isNotEmpty()) {
            if (args.expenseCode.equals("MILEAGE") && distance <= 0) {
                binding.etDistance.error = "Distance should be greater than 0"
                return
            }

            // Unit string sent with the request: "km", "miles", or empty for other categories.
            var mileageType = ""
            if (args.expenseCode.equals("MILEAGE")) {
                if (!binding.isMileageKM.isChecked && !binding.isMileageMiles.isChecked) {
                    binding.textmilageTypeRadioGrp.error =
                        "Mileage type should be selected"
                    return
                }
                if (binding.isMileageKM.isChecked) {
                    mileageType = "km"
                }
                if (binding.isMileageMiles.isChecked) {
                    mileageType = "miles"
                }
            } else {
                mileageType = ""
            }
            // Only local attachments (flag false) are uploaded, and each must have a non-null
            // file. Server attachments are already stored and are left alone.
            attachmentList.forEach { model ->
                if (!model.flag) {
                    file.add(model.file!!)
                }
            }
            // When the category needs attachments, an empty list blocks the update. PERDIEM is
            // exempt.
            if (AppCache.expenseCategory[args.expenseCode]?.isAttachmentRequired != null) {
                if (AppCache.expenseCategory[args.expenseCode]!!.isAttachmentRequired) {
                    if (attachmentList.size <= 0) {
                        if (!args.expenseCode.equals("PERDIEM")) {
                            Toast.makeText(requireContext(), "Add attachment", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                    }
                }
            }
            // Recorded before the call so result() can repeat it after a token refresh.
            currentApi = "UpdateAgentBillingExpenses"
            // category and currency must resolve to non-null codes, the cached expense must be
            // present for its three ids, and AppCache.mileageValue must be set, or the !! calls
            // throw. The amount is sent as the typed string.
            expensesViewModel.updateExpense(
                getString(R.string.usrServerBaseUrl) + "UpdateAgentBillingExpenses",
                requireContext().resources.getString(R.string.code),
                UpdateExpenseRequestModel(
                    amount,
                    emptyList(),
                    category!!,
                    currency!!,
                    totalDate,
                    note,
                    updateExpenseResponse["expense"]!!.usrAgentAssignmentDetailId,
                    updateExpenseResponse["expense"]!!.usrAgentExpensesId,
                    updateExpenseResponse["expense"]!!.usrAssignmentDetailId,
                    billable,
                    AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                    distance,
                    mileageType,
                    AppCache.mileageValue!!
                ),
                file
            )
        } else {
            binding.textView25.error = "Choose a date"
        }
    }

    /**
     * Writes the amount computed from a distance. Nothing happens while AppCache.mileageValue is
     * null, and blank or non-numeric input clears the amount.
     */
    private fun updateAmount(updateAmt: String) {
        if (AppCache.mileageValue != null) {
            if (!updateAmt.isNullOrBlank() && updateAmt.toFloatOrNull() != null) {
                // km: the entry passes through convertMK with "ml" and roundToKilometers before
                // multiplying, the same conversion updateExpense uses for the distance it sends.
                if (binding.isMileageKM.isChecked) {
                     binding.textView29.text =
                        Editable.Factory.getInstance().newEditable(
                            String.format(Locale.US, "%.2f", roundToKilometers(convertMK(updateAmt.toFloat(), "ml").toDouble()).toFloat() * AppCache.mileageValue!!)
                        )
                } else {
                    // miles: distance times rate. Example: 12.5 at a mileageValue of 0.5 gives
                    // "6.25"; Locale.US keeps the point as the decimal separator.
                    binding.textView29.text =
                        Editable.Factory.getInstance().newEditable(
                            String.format(Locale.US, "%.2f", updateAmt.toFloat() * AppCache.mileageValue!!)
                        )


                }
            } else {
                binding.textView29.text =
                    Editable.Factory.getInstance().newEditable("")
            }
        }
    }


    /**
     * Observes the activity's connectivity state for this view's lifetime. Coming online before a
     * successful fetch starts the fetch, and going offline before it shows the error panel. After
     * a fetch, offline only shows a toast and online does nothing.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            it?.let {
                connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    binding.clError.visibility = View.GONE
                    getExpenseById()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvError.text = getString(R.string.no_internet_connection)
                    binding.clError.visibility = View.VISIBLE
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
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
     * Resets dataFetchedOnce so the form counts as unfetched until this call succeeds, and records
     * currentApi for a replay.
     */
    private fun getExpenseById() {
        dataFetchedOnce = false
        currentApi = "GetAgentBillingExpensesById"
        expensesViewModel.getExpenseById(
            getString(R.string.usrServerBaseUrl) + "GetAgentBillingExpensesById",
            requireContext().resources.getString(R.string.code),
            GetExpenseIdRequestModel(
                args.usrAgentExpensesId,
                Pagination(0, 0),
                Sort("", "")
            )
        )
    }

    /** Returns false, after a snackbar of the reason, when the file could not be written. */
    private fun convertBytesToFile(file: String, doc_name: String, filetype: String): Boolean {
        try {
            // The same decoded bytes are written on every Android version; only the destination
            // differs.
            val decodeString: ByteArray = Base64.decode(file, Base64.DEFAULT)
            // Maps the server file type to a MIME type by substring, so the order matters. "docx"
            // is tested before "doc", "xlsx" before "xls" and "mp4a" before "mp4", because the
            // shorter name is contained in the longer one. Unknown types get an empty MIME type.
            val fileType = when {
                filetype.contains("pdf", true) -> {
                    "application/pdf"
                }

                filetype.contains("jpeg", true) -> {
                    "image/jpeg"
                }

                filetype.contains("png", true) -> {
                    "image/png"
                }

                filetype.contains("gif", true) -> {
                    "image/gif"
                }

                filetype.contains("bmp", true) -> {
                    "image/bmp"
                }

                filetype.contains("tiff", true) -> {
                    "image/tiff"
                }

                filetype.contains("docx", true) -> {
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                }

                filetype.contains("doc", true) -> {
                    "application/msword"
                }

                filetype.contains("xlsx", true) -> {
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }

                filetype.contains("xls", true) -> {
                    "application/vnd.ms-excel"
                }

                filetype.contains("xps", true) -> {
                    "application/vnd.ms-xpsdocument"
                }

                filetype.contains("mdi", true) -> {
                    "image/vnd.ms-modi"
                }

                filetype.contains("html", true) -> {
                    "text/html"
                }

                filetype.contains("mp4a", true) -> {
                    "audio/mp4a"
                }

                filetype.contains("mp4", true) || filetype.contains(
                    "mp4",
                    true
                ) -> {
                    "video/mp4"
                }

                else -> ""
            }
            // Only the branch for Android 10 and later uses the resolver and these values. The
            // relative path places the file under Downloads.
            val resolver = context?.contentResolver

            val contentValues = ContentValues().apply {
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    doc_name
                )
                put(MediaStore.MediaColumns.MIME_TYPE, fileType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // Android 10 (Q) and later write through MediaStore into the primary external volume
            // instead of a direct file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri = resolver!!.insert(
                    MediaStore.Files.getContentUri("external_primary"),
                    contentValues
                )
                if (uri != null) {
                    val openOutputStream = resolver.openOutputStream(uri)
                    openOutputStream?.write(decodeString)
                    openOutputStream?.close()
                }
            } else {
                // Before Q, the public Downloads folder is written directly. The folder is created
                // if missing, and any file of the same name is deleted first so the new content
                // replaces it.
                val download =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                val file = File(download.absolutePath.toString())
                if (!file.exists()) {
                    file.mkdirs()
                }

                val file1 = File(file, doc_name)
                if (file1.exists()) {
                    file1.delete()
                }

                // Write the bytes to the new file
                val os = FileOutputStream(file1.path)
                os.write(decodeString)
                os.close()

            }
        } catch (ex: Exception) {
            Snackbar.make(requireView(), "${ex.message}", Snackbar.LENGTH_LONG)
                .show()
            MyFirebaseCrashlytics().recordMyException(ex)
            return false
        }
        return true
    }

    /**
     * Posts or replaces the notification with id notificationId on the fixed channel. Only
     * "Downloaded" gets a tap action, which opens the system's downloads list. Errors show a
     * snackbar and are recorded instead of thrown.
     */
    private fun showDownloadNotification(title: String, text: String) {
        try {
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any pending intent made by an
            // earlier call. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pendingIntent =
                PendingIntent.getActivity(
                    requireContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            val notificationBuilder = NotificationCompat.Builder(
                requireContext(),
                NOTIFICATION_CHANNEL_ID
            )
                .setSmallIcon(R.drawable.ic_pinkertonlogo)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
            if (text.equals("Downloaded")) {
                notificationBuilder.setContentIntent(pendingIntent)
            }
            with(NotificationManagerCompat.from(requireContext())) {
                notify(notificationId, notificationBuilder.build())
            }

        } catch (ex: Exception) {
            Snackbar.make(requireView(), "${ex.message}", Snackbar.LENGTH_LONG)
                .show()
            MyFirebaseCrashlytics().recordMyException(ex)
        }
    }

    /**
     * Registers the channel under the fixed id, named after the file being downloaded. Calling
     * this with an id that already exists updates the channel's name instead of adding a second
     * channel.
     */
    private fun createNotificationChannel(doc_name: String) {
        val name = doc_name
        val descriptionText = "notification"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Previews only file names containing png, jpeg or jpg, in any case; tapping other files does
     * nothing. A server attachment is fetched while the dialog shows a spinner until
     * documentResponse fills it. A local one is decoded straight from its file.
     */
    private fun listItemClicked(model: AttachmentUiModel) {
        if (model.fileName != null) {
            if (model.fileName!!.lowercase().contains("png") || model.fileName!!.lowercase()
                    .contains("jpeg") || model.fileName!!.lowercase().contains("jpg")
            ) {
                if (model.flag) {
                    // downloadFlag false sends the fetched content to viewImageDialog instead of
                    // saving it.
                    downloadFlag = false
                    getExpenseDocument(model)
                    chatImageLayout!!.ivSourceImage.setImageDrawable(null)
                    chatImageLayout!!.tvImageTitle.text = null
                    chatImageLayout!!.clProgressBar.visibility = View.VISIBLE
                    chatImageLayout!!.btnImageDownload.visibility = View.GONE
                    chatImageLayout!!.btnImageBack.setOnClickListener {
                        chatImageDialog?.dismiss()
                    }
                    chatImageDialog?.show()
                } else {
                    // A local file is drawn from its path at once, and the download button stays
                    // hidden.
                    chatImageLayout!!.clProgressBar.visibility = View.GONE
                    chatImageLayout!!.ivSourceImage.setImageDrawable(null)
                    chatImageLayout!!.tvImageTitle.text = model.fileName
                    chatImageLayout!!.ivSourceImage.setImageBitmap(
                        BitmapFactory.decodeFile(
                            model.file!!.path
                        )
                    )
                    chatImageLayout!!.btnImageDownload.visibility = View.GONE
                    chatImageLayout!!.btnImageBack.setOnClickListener {
                        chatImageDialog?.dismiss()
                    }
                    chatImageDialog?.show()
                }
            }
        }
    }

    /**
     * Keeps blobId and currentApi for result() before asking the server to delete. The login id
     * falls back to an empty string when none is stored.
     */
    private fun deleteExpenseBlobDocument(blobId: Int) {
        currentApi = "DeleteAgentExpenseDocument"
        this.blobId = blobId
        addIncidentReportViewModel.deleteIncidentBlobDocument(
            getString(R.string.usrServerBaseUrl) + "DeleteAgentExpenseDocument",
            requireContext().resources.getString(R.string.code),
            DeleteAttachmentRequestModel(
                blobId,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString()) ?: ""
            )
        )
    }

    /**
     * Sets up the notification state first (fileName, notificationId from fileId, the channel) so
     * the observer's progress messages use it. Then it fetches with downloadFlag set.
     */
    private fun downloadFile(model: AttachmentUiModel) {
        if (BottomNavigationActivity.hasInternet) {
            fileName = model.fileName!!
            notificationId = model.fileId.toInt()
            downloadFlag = true
            createNotificationChannel(model.fileName!!)
            getExpenseDocument(model)
        } else {
            Toast.makeText(
                requireContext(),
                "Please check your internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Each document fetch records the model and currentApi so result() can repeat it. When offline
     * it only shows a toast.
     */
    private fun getExpenseDocument(model: AttachmentUiModel) {
        if (BottomNavigationActivity.hasInternet) {
            resAttachment = model
            currentApi = "DownloadAgentExpenseDocument"
            expensesViewModel.getExpenseDocuments(
                getString(R.string.usrServerBaseUrl) + "DownloadAgentExpenseDocument",
                requireContext().resources.getString(R.string.code),
                GetExpenseIdRequestModel(
                    model.fileId.toInt(),
                    Pagination(0, 0),
                    Sort("", "")
                )
            )
        } else {
            Toast.makeText(
                requireContext(),
                "Please check your internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Asks for confirmation first. A local attachment is removed from the list and its name
     * deleted from app files at once. A server attachment leaves the list only after
     * deleteResponse reports success.
     */
    private fun deleteFile(model: AttachmentUiModel) {
        val dialogBinding =
            LayoutAttachmentDeleteConfirmationBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogBinding.root).setCancelable(false).create()
        dialog.show()
        dialogBinding.tvDialogConfirmationContent.text =
            getString(R.string.delete_attachment)
        dialogBinding.tvDialogConfirmationNo.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvDialogConfirmationYes.setOnClickListener {
            if (!model.flag) {
                // return@setOnClickListener exits right after the removal, so the forEach does not
                // go on over the changed list, and the dialog is dismissed there.
                attachmentList.forEach { models ->
                    if (models.fileId == model.fileId) {
                        requireActivity().deleteFile(model.fileName)
                        attachmentList.remove(models)
                        setAttachmentList(attachmentList)
                        dialog.dismiss()
                        return@setOnClickListener
                    }
                }
            } else {
                // fileId records which attachment is being deleted; the list itself changes later
                // in the deleteResponse observer.
                fileId = model.fileId.toInt()
                if (BottomNavigationActivity.hasInternet) {
                    deleteExpenseBlobDocument(model.fileId.toInt())
                } else {
                    Toast.makeText(requireActivity(), "No Internet Connection", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            dialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the created view. The property is lateinit, so reading it before
        // onViewCreated throws.
        action = Navigation.findNavController(view)
    }

    lateinit var action: NavController

    /**
     * Hands the list to the adapter and updates the count label and the required marker. An empty
     * list hides the list view, but a non-empty one is not shown here; callers do that. Example:
     * three entries give " (3)". categoryCode must map to a cached category with a non-null
     * isAttachmentRequired.
     */
    private fun setAttachmentList(attachmentList: MutableList<AttachmentUiModel>) {
        adapter.setAttachmentUi(attachmentList)
        if (adapter.itemCount <= 0) {
            binding.rvAttachment.visibility = View.GONE
        }
        binding.textView32Count.text = " (${adapter.itemCount})"
        Log.d("Args", "${args.isRequired}")
        if (!AppCache.expenseCategory[categoryCode]?.isAttachmentRequired!!) {
            binding.textView32Imp.visibility = View.GONE
            Log.d("Args1", "${args.isRequired}")
        } else {
            binding.textView32Imp.visibility = View.VISIBLE
            Log.d("Args2", "${args.isRequired}")
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Callback from ExpenseBottomSheet. It appends the new attachment, scrolls to the bottom once
     * layout has run (post), and expands the list. clickFlag is set to match, so the next tap
     * collapses it.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun getExpenseFile(model: AttachmentUiModel) {
        attachmentList.add(model)
        setAttachmentList(attachmentList)
        binding.scrollView4.post {
            binding.scrollView4.fullScroll(View.FOCUS_DOWN)
        }
        binding.rvAttachment.visibility = View.VISIBLE
        clickFlag = true
        binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
    }

    /**
     * Stops the view model jobs and clears categoryCode and dataFetchedOnce, so a later view
     * starts from its own arguments. The adapter is detached while the binding is still usable,
     * because binding throws once _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        expensesViewModel.resetLiveData()
        expensesViewModel.stopUpdateExpense()
        expensesViewModel.stopExpenseByIdJob()
        addIncidentReportViewModel.stopDeleteDocJob()
        categoryCode = null
        dataFetchedOnce = false
        binding.rvAttachment.adapter = null
        _binding = null
    }

    /**
     * Companion state outlives any single fragment and is shared by all instances. c and the date
     * fields start at the time the class is first used.
     */
    companion object {
        /**
         * Read by the distance watcher and setAttachmentList. It is set from the arguments or a
         * fetch and cleared in onDestroyView.
         */
        private var categoryCode: String? = null
        var clickFlag = false
        /**
         * Last date label chosen in the picker. When set, it replaces the cached server date when
         * the form is refilled.
         */
        var tempDate: String? = null
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR]
        var mMonth = c[Calendar.MONTH]
        var mDay = c[Calendar.DAY_OF_MONTH]
    }

    /**
     * Callback from MicrosoftClientApplication; resultStatus must be a non-null
     * MicrosoftAuthResponseModel. After a successful sign-in, the call named in currentApi runs
     * again with the values kept for it (blobId, resAttachment). A failed sign-in shows the
     * general error.
     */
    override fun result(resultStatus: Any?) {
        with(resultStatus!! as MicrosoftAuthResponseModel) {
            if (isLoggedIn) {
                currentApi?.let {
                    when (it) {
                        "UpdateAgentBillingExpenses" -> {
                            updateExpense()
                        }
                        "GetAgentBillingExpensesById" -> {
                            getExpenseById()
                        }
                        "DeleteAgentExpenseDocument" -> {
                            deleteExpenseBlobDocument(blobId)
                        }
                        "DownloadAgentExpenseDocument" -> {
                            // Replays the document fetch. downloadFlag still holds its earlier
                            // value, so the content again goes to a download or a preview as first
                            // requested.
                            if (resAttachment != null) {
                                getExpenseDocument(resAttachment!!)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
            }
        }
    }
}
