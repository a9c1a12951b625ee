/*
 * Builds the form for entering one expense (category, date, currency, amount, notes, and for the
 * MILEAGE code a distance and unit) with file attachments, and submits it through
 * ExpensesViewModel. Picking a category or currency leaves for another screen, so the current
 * field values are passed as navigation arguments and written back from args when this fragment is
 * recreated. The chosen date and the list's expanded state live in the companion object, and
 * attachments live in AppCache, so they survive those round trips. createExpense validates the
 * form and starts the request, and the observer on createExpenseResponse handles loading, success
 * and error. On HTTP 401 it re-authenticates up to three times through MicrosoftClientApplication
 * with this fragment as the ResultCallBack, and result() reruns createExpense.
 */
package com.alratec.vigilance.android.ui.expenses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.databinding.LayoutAddExpenseBinding
import com.alratec.vigilance.android.databinding.LayoutAttachmentDeleteConfirmationBinding
import com.alratec.vigilance.android.databinding.LayoutViewImageBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseAttachmentListAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.DecimalDigitsInputFilter
import com.alratec.vigilance.android.utils.EmojiFilter
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status
import com.alratec.vigilance.android.utils.convertMK
import com.alratec.vigilance.android.utils.roundToKilometers
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Purpose: To add an expense
 */

@AndroidEntryPoint
class CreateExpenseFragment : Hilt_CreateExpenseFragment(), ResultCallBack {
    private val expensesViewModel by viewModels<ExpensesViewModel>()
    private lateinit var adapter: ExpenseAttachmentListAdapter
    /**
     * Counts consecutive 401 responses during submission; it is reset to 0 on success, on any
     * other error, and after giving up on the fourth 401.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Read from AppPreference in onCreateView; createExpense replaces it with args.currencyCode
     * when that argument is present.
     */
    lateinit var currencyCodeStr: String
    lateinit var currencyIdStr: String
    lateinit var action: NavController

    //This variable is used to show or hide the recycler view
    companion object {
        var clickFlag = false
        /**
         * Captured once when the companion is initialised, so the date picker's first default is
         * that day; after a pick, mYear, mMonth and mDay hold the last picked date for every
         * instance.
         */
        val c: Calendar = Calendar.getInstance()
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        var mDay = c.get(Calendar.DAY_OF_MONTH);
        /**
         * Holds the last picked date as text so it can be shown again when the fragment is
         * recreated after visiting the category or currency screen.
         */
        var currentDate: String? = null
    }

    private var _binding: LayoutAddExpenseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * using it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * A single image preview dialog per view, reused by listItemClicked for each image opened.
     */
    private var chatImageDialog: Dialog? = null
    private var chatImageLayout: LayoutViewImageBinding? = null

    private val currencyMap: Map<String, String> = AppCache.currencyMap
    /**
     * The same list object as AppCache.expenseAttachmentList, so attachments added here persist
     * while this screen is away and must be cleared explicitly after submitting or cancelling.
     */
    private val attachmentList: MutableList<AttachmentUiModel> = AppCache.expenseAttachmentList
    val args: CreateExpenseFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAddExpenseBinding.inflate(inflater, container, false)
        // The preview layout is inflated against the activity rather than the fragment container
        // because it is shown in its own Dialog.
        chatImageLayout = LayoutViewImageBinding.inflate(LayoutInflater.from(requireActivity()))
        chatImageDialog = Dialog(requireActivity(), R.style.list_dialog_style)
        chatImageDialog?.setContentView(chatImageLayout?.root!!)

        currencyCodeStr =
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.CURRENCYCODE.toString())
                .toString()
        currencyIdStr =
            AppPreference.getStringValue(AppConstants.AppDataKeyEnum.CURRENCYID.toString())
                .toString()


        binding.addExpenseBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        //Filter to block emoji in notes field
        binding.textView31.filters = EmojiFilter.filter


        //Filter to limit and restrict only float values
        binding.etDistance.filters = arrayOf<InputFilter>(
            DecimalDigitsInputFilter(
                6,
            ),
            InputFilter.LengthFilter(7),
            InputFilter { source, start, end, dest, dstart, dend ->
                source.toString().filter { !it.isWhitespace() }
            },
            InputFilter { source, start, end, dest, dstart, dend ->
                source?.let {
                    // "$it" is the whole inserted text, so only an insertion that is a substring
                    // of ",-" (a lone comma, a lone minus, or ",-") is replaced with ""; returning
                    // null keeps the text unchanged.
                    if (",-".contains("$it")) ""
                    else null
                }
            }
        )

        // The amount field gets the same chain with DecimalDigitsInputFilter(2) and a 9-character
        // cap.
        binding.textView29.filters = arrayOf<InputFilter>(
            DecimalDigitsInputFilter(
                2,
            ),
            InputFilter.LengthFilter(9),
            InputFilter { source, start, end, dest, dstart, dend ->
                source.toString().filter { !it.isWhitespace() }
            },
            InputFilter { source, start, end, dest, dstart, dend ->
                source?.let {
                    if (",-".contains("$it")) ""
                    else null
                }
            }
        )
        // Restores the date kept in the companion object, so a date picked before going to a
        // picker screen reappears on return.
        if (currentDate != null && currentDate?.length != 0) {
            binding.textView25.text = currentDate!!
        }
        // Placeholder count; setAttachmentList at the end of onCreateView replaces it with the
        // real number.
        binding.textView32Count.text = " (" + 0 + ")"
        if (!args.isRequired) {
            binding.textView32Imp.visibility = View.GONE
        } else {
            binding.textView32Imp.visibility = View.VISIBLE
        }
        //on Click for the select category
        binding.textView23.setOnClickListener {
            // Every current field value is forwarded so the category screen can send it back in
            // the next set of args. Distance is forwarded only for MILEAGE and only if it parses:
            // "12.5" gives 12.5f, while "." gives null from toFloatOrNull and so 0.0f.
            val action =
                CreateExpenseFragmentDirections.actionCreateExpenseFragmentToExpenseCategoryFragment(
                    args.expenseType,
                    args.expenseCode,
                    args.currency,
                    currencyCodeStr,
                    binding.textView25.text.toString(),
                    binding.textView31.text.toString(),
                    binding.textView29.text.toString(),
                    false,
                    0,
                    args.usrAssignmentDetailId,
                    if (!(binding.etDistance.text.isNullOrBlank() || binding.etDistance.text.isBlank()) && args.expenseCode == "MILEAGE") binding.etDistance.text?.toString()?.toFloatOrNull()
                        ?: 0.0f else 0.0f
                )
            findNavController().navigate(action)
        }

        binding.textView27.text = currencyCodeStr
        Log.e("Currency details", "CurrencyData: Code: ${currencyCodeStr} Id: ${currencyIdStr}")
        //These function is for calling currency fragment
        binding.textView27.setOnClickListener {
            // Same hand-off as the category click, plus isRequired, so the currency screen can
            // return the form unchanged apart from the currency.
            val action =
                CreateExpenseFragmentDirections.actionCreateExpenseFragmentToExpenseCurrencyFragment(
                    args.expenseType,
                    args.expenseCode,
                    args.currency,
                    currencyCodeStr,
                    binding.textView25.text.toString(),
                    binding.textView31.text.toString(),
                    binding.textView29.text.toString(),
                    false,
                    0,
                    args.usrAssignmentDetailId,
                    args.isRequired,
                    if (!(binding.etDistance.text.isNullOrBlank() || binding.etDistance.text.isBlank()) && args.expenseCode == "MILEAGE") binding.etDistance.text?.toString()?.toFloatOrNull()
                        ?: 0.0f else 0.0f
                )
            Log.d(
                "kilometer => ",
                binding.isMileageKM.isChecked.toString()
            )
            binding.isMileageKM.setChecked(binding.isMileageKM.isChecked)
            findNavController().navigate(action)
        }

        // Switching between km and miles recomputes the amount from the distance already typed.
        binding.milageTypeRadioGrp.setOnCheckedChangeListener { group, checkedId ->
            updateAmount(binding.etDistance.text.toString())
        }

        //Updates the amount when the distance is entered.
        binding.etDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes the amount as the distance changes, only for MILEAGE. A lone "." or ","
            // is skipped because it cannot be parsed as a number yet.
            override fun afterTextChanged(s: Editable?) {
                if (args.expenseCode == "MILEAGE") {
                    Log.d("DistanceTest => ", s.toString())
                    if (!(s.toString() == "." || s.toString() == ",")) {
                        if (s.isNullOrBlank() || s.isBlank()) {
                            updateAmount(s.toString())
                        } else {
                            // Above 2500 the field is emptied and the amount cleared. The filters
                            // are swapped for a single LengthFilter(6) until a positive value is
                            // entered again, which restores the full chain below. Example: typing
                            // "2600" shows the snackbar and leaves both fields empty.
                            if (s.toString().toFloat() > 2500.0f) {
                                binding.etDistance.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                                Snackbar.make(
                                    requireView(),
                                    "Exceeded Max Distance of 2500",
                                    Snackbar.LENGTH_LONG
                                ).show()
                                // Setting the text fires this watcher again with a blank value,
                                // which also calls updateAmount with an empty string.
                                binding.etDistance.text =
                                    Editable.Factory.getInstance().newEditable("")
                                updateAmount("")
                            } else {
                                if (s.toString().toFloat() > 0.0f) {
                                    binding.etDistance.filters = arrayOf<InputFilter>(
                                        DecimalDigitsInputFilter(
                                            6,
                                        ),
                                        InputFilter.LengthFilter(7),
                                        InputFilter { source, start, end, dest, dstart, dend ->
                                            source.toString().filter { !it.isWhitespace() }
                                        },
                                        InputFilter { source, start, end, dest, dstart, dend ->
                                            source?.let {
                                                if (",-".contains("$it")) ""
                                                else null
                                            }
                                        },
                                    )
                                    updateAmount(s.toString())
                                }
                            }
                        }
                    }
                }
            }

        })

        binding.textView25.setOnClickListener {
            // The picker opens on the last chosen day. Because monthOfYear is zero-based it is
            // stored plus one and without zero padding: day 5 with monthOfYear 2 gives "5/3/"
            // followed by the year.
            val dpd = DatePickerDialog(
                requireActivity(), R.style.DatePickerDialog,
                { view, year, monthOfYear, dayOfMonth ->
                    currentDate = "$dayOfMonth/${monthOfYear + 1}/$year"
                    binding.textView25.text = currentDate
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                }, mYear, mMonth, mDay
            )
            // Caps the picker at the current moment, so future dates cannot be chosen.
            dpd.datePicker.maxDate = Date().time
            dpd.show()
        }

        // clickFlag records whether the attachment list is expanded; the header text and the arrow
        // icon toggle it in the same way. Being in the companion object, the state is shared by
        // every instance.
        binding.textView32.setOnClickListener {
            if (clickFlag) {
                binding.rvAttachment.visibility = View.GONE
                binding.imageView5.setImageResource(R.drawable.ic_down_arrow)
            } else {
                binding.rvAttachment.visibility = View.VISIBLE
                binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }
            clickFlag = !clickFlag
        }
        //This click is used to show orhide view
        binding.imageView5.setOnClickListener {
            if (clickFlag) {
                binding.rvAttachment.visibility = View.GONE
                binding.imageView5.setImageResource(R.drawable.ic_down_arrow)
            } else {
                binding.rvAttachment.visibility = View.VISIBLE
                binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }
            clickFlag = !clickFlag
        }


        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is no
        // longer valid.
        expensesViewModel.createExpenseResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    // The form is hidden while loading and shown again on both error branches; on
                    // success the screen is left instead.
                    binding.expenseLayout.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    tokenExpireRetryCount = 0
                    binding.progressBar.visibility = View.GONE
                    Snackbar.make(
                        requireView(),
                        "Expense added",
                        Snackbar.LENGTH_LONG
                    ).show()


                    // clear a attachment directory
                    attachmentList.forEach {
                        requireActivity().deleteFile(it.fileName)
                        (activity as BottomNavigationActivity).deleteDir(it.file)
                    }

                    requireActivity().onBackPressed()
                    attachmentList.clear()
                }
                Status.ERROR -> {
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Pre-increment means the first three consecutive 401s start
                        // re-authentication, whose result() retries the submission. The fourth
                        // resets the counter, restores the form and shows the failure message.
                        if (++tokenExpireRetryCount <= 3) {
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            Snackbar.make(
                                requireView(),
                                response.message.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()

                            binding.progressBar.visibility = View.GONE

                            binding.expenseLayout.visibility = View.VISIBLE

                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE

                        binding.expenseLayout.visibility = View.VISIBLE

                        Snackbar.make(
                            requireView(),
                            response.message.toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                        tokenExpireRetryCount = 0
                    }
                }
            }
        }


        //For setting the values to respective text view
        if (args?.expenseType != null) {
            binding.textView23.text = args.expenseType
            binding.textView23.error = null
            if (args.expenseCode == "MILEAGE") {
                Log.d(
                    "kilometer => ",
                    binding.isMileageKM.isChecked.toString()
                )
                binding.tvDistance.visibility = View.VISIBLE
                binding.etDistance.visibility = View.VISIBLE
                binding.milageTypeRadioGrp.visibility = View.VISIBLE
                binding.textmilageTypeRadioGrp.visibility = View.VISIBLE
                binding.textView29.isEnabled=false
            } else {
                binding.tvDistance.visibility = View.GONE
                binding.etDistance.visibility = View.GONE
                binding.milageTypeRadioGrp.visibility = View.GONE
                binding.textmilageTypeRadioGrp.visibility = View.GONE
                binding.textView29.isEnabled=true

            }
        }
        //These are for setting the respective data
        if (args?.currency != null) {
            binding.textView27.text = args.currency
            binding.textView27.error = null

        }

        // The amount arrives as text and is written back unchanged, so whatever the picker screens
        // received is restored.
        if (args?.amount != null) {
            binding.textView29.text = Editable.Factory.getInstance().newEditable(args.amount)
            binding.textView29.error = null


        }

        // The picker screens send 0.0f when there was no distance, so only a positive value is
        // restored. Setting it fires the distance watcher registered above, which recomputes the
        // amount for MILEAGE.
        if (args?.distance != null && args.distance > 0.0f) {
            binding.etDistance.text =
                Editable.Factory.getInstance().newEditable(args.distance.toString())
        }

        if (args?.notes != null) {
            binding.textView31.setText(args.notes)
        }

        //Click for the plus icon for add attachments
        binding.ivAttachment.setOnClickListener {
            // The bottom sheet returns each chosen attachment through getExpenseFile, which
            // appends it to the shared list.
            val bottomSheetFragment =
                ExpenseBottomSheet { attachmentUi ->
                    getExpenseFile(attachmentUi)
                }
            bottomSheetFragment.show(childFragmentManager, "ExpenseBottomSheetFragment")
        }

        //click listener for saving the updated data
        binding.appCompatButton2.setOnClickListener {
            createExpense()
        }

        //click listener for cancel button
        binding.appCompatButton3.setOnClickListener {
            // Cancelling discards attachments from the shared cache so they don't reappear the
            // next time this form is opened.
            requireActivity().onBackPressed()
            attachmentList.clear()
        }
        // Tapping an item opens its preview and the delete action asks for confirmation; both work
        // on the same shared attachmentList.
        adapter = ExpenseAttachmentListAdapter(requireActivity(),
            clickListener = { attachmentUi ->
                listItemClicked(
                    attachmentUi
                )
            },
            downloadListener = { downloadFile() },
            deleteListener = { attachmentUi -> deleteFile(attachmentUi) })
        binding.rvAttachment.adapter = adapter
        binding.rvAttachment.setHasFixedSize(true)
        // Shows any attachments already held in AppCache, for example ones added before navigating
        // to a picker.
        setAttachmentList(attachmentList)

        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

    }

    /**
     * Sets the amount to distance × AppCache.mileageValue, formatted with two decimals in
     * Locale.US so the dot separator parses later. With the km button checked, the distance first
     * goes through convertMK with "ml" and roundToKilometers. Example, miles: "10" at 0.5 gives
     * "5.00". Blank or unparseable input clears the amount, and nothing happens while mileageValue
     * is null.
     */
    private fun updateAmount(amount: String) {
        if (AppCache.mileageValue != null) {
            if (!amount.isNullOrBlank() && !amount.isBlank() && amount.toFloatOrNull() != null) {
                if (binding.isMileageKM.isChecked) {
                    val kilometers =
                        roundToKilometers(convertMK(amount.toFloat(), "ml").toDouble())
                    binding.textView29.text = Editable.Factory.getInstance()
                        .newEditable(
                            "%.2f".format(Locale.US,
                                kilometers.toFloat() * AppCache.mileageValue!!
                            )
                        )
                } else {
                    binding.textView29.text = Editable.Factory.getInstance()
                        .newEditable(
                            "%.2f".format(Locale.US,
                                amount.toFloat() * AppCache.mileageValue!!
                            )
                        )
                }
            } else {
                binding.textView29.text = Editable.Factory.getInstance().newEditable("")

            }
        }
    }

    //Used to create the expense
    private fun createExpense() {
        val categoryName: String = binding.textView23.text.toString()
        val date = DateUtils.getDateMMDDYY(binding.textView25.text.toString())
        val currency = binding.textView27.text.toString()
        val amount: String = binding.textView29.text.toString()
        val notes: String = binding.textView31.text.toString()
        var distance = 0.0f

        // The placeholder texts "Select Category" and "Select Currency" mean nothing was chosen. A
        // date that DateUtils cannot convert stringifies to "null".
        if (categoryName != "Select Category" && date.toString() != "null" && currency != "Select Currency" && amount.isNotEmpty()) {
            //Used to check if mileage enable or not to create expense
            if (args.expenseCode == "MILEAGE") {
                if (binding.etDistance.text.toString().toFloatOrNull() == null) {
                    binding.etDistance.error = "Distance field should not be empty"
                    return
                }
                Log.e("Distance", "MyDistance1: ${distance}")
                // The distance sent is the convertMK/roundToKilometers result when the km button
                // is checked, and the typed value otherwise.
                distance =
                    if (binding.isMileageKM.isChecked) {
                        Log.e("Distance", "MyDistance2: ${distance}")
                        roundToKilometers(
                            convertMK(
                                binding.etDistance.text.toString().toFloat(),
                                "ml"
                            ).toDouble()
                        ).toFloat()
                    } else {
                        Log.e("Distance", "MyDistance3: ${distance}")
                        binding.etDistance.text.toString().toFloat()
                    }

            } else {
                distance = 0.0f
            }
            // An empty or unparseable amount counts as 0, so "abc", "0" and "0.00" all produce the
            // error and stop the submission.
            if ((amount.toFloatOrNull() ?: 0.0f) <= 0.0) {
                binding.textView29.error = "Amount should be greater than 0"
            } else {
                val milageType: String =
                    if (args.expenseCode == "MILEAGE") {
                        // The unit is "miles" when that button is checked and "km" otherwise. If
                        // neither is checked, an error is set on the group label and nothing is
                        // sent.
                        if (binding.isMileageKM.isChecked || binding.isMileageMiles.isChecked) {
                            if (binding.isMileageMiles.isChecked) "miles" else "km"
                        } else {
                            binding.textmilageTypeRadioGrp.error =
                                "Mileage type should be selected"
                            return
                        }
                    } else {
                        ""
                    }

                //Used to check the internet connectivity
                if (BottomNavigationActivity.hasInternet) {
                    // Each attachment must carry a non-null file here, because the !! below throws
                    // on a missing one.
                    val fileList: MutableList<File> = mutableListOf()
                    //Used to Creates a list of files to send it to endpoint
                    for (mItems in attachmentList) {
                        fileList.add(mItems.file!!)
                    }

                    if (fileList.size > 0 || args.expenseCode == "MILEAGE" || args.expenseCode == "PERDIEM") {
                        // A currency code returned by the currency screen overrides the one read
                        // from preferences.
                        if (args.currencyCode != null) {
                            currencyCodeStr = args?.currencyCode.toString()
                        }

                        Log.e("Distance", "MyDistance: ${distance}")
                        // The endpoint is the server base URL resource followed by
                        // "CreateAgentBillingExpenses". The amount is sent as the text shown, the
                        // distance as computed above, and the files separately from the request
                        // model.
                        expensesViewModel.createExpense(
                            getString(R.string.usrServerBaseUrl) + "CreateAgentBillingExpenses",
                            resources.getString(R.string.code),
                            CreateExpenseRequestModel(
                                amount,
                                ArrayList(),
                                args.expenseCode!!,
                                currencyCodeStr,
                                date.toString(),
                                notes,
                                AppCache.usrAgentAssignmentDetailId,
                                args.usrAssignmentDetailId,
                                distance,
                                false,
                                milageType,
                                AppCache.mileageValue
                            ),
                            fileList
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Add attachment",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Each missing field is flagged on its own, so all the problems show at once rather
            // than just the first.
            if (categoryName == "Select Category") {
                binding.textView23.error = "Select a category"
            }
            if (date.toString() == "null") {
                binding.textView25.error = "Choose a date"
            }
            if (currency == "Select Currency") {
                binding.textView27.error = "Select a currency"
            }
            if (args.expenseCode == "MILEAGE") {
                if (binding.etDistance.text.toString().isEmpty()) binding.etDistance.error =
                    "Distance field should not be empty"
            }
            if (amount.isEmpty()) binding.textView29.error = "Amount field should not be empty"
        }
    }

    //Used to view the attachment
    private fun listItemClicked(attachmentUi: AttachmentUiModel) {
        // Only names containing png, jpeg or jpg (in any case) open the preview, and only when the
        // attachment's flag is false. The bitmap is decoded from the local file path, and other
        // file types do nothing on tap.
        if (attachmentUi.fileName != null) {
            if (attachmentUi.fileName.lowercase().contains("png") ||
                attachmentUi.fileName.lowercase().contains("jpeg") ||
                attachmentUi.fileName.lowercase().contains("jpg")
            ) {
                if (!attachmentUi.flag) {
                    chatImageLayout?.clProgressBar!!.visibility = View.GONE
                    chatImageLayout?.ivSourceImage!!.setImageDrawable(null)

                    chatImageLayout?.tvImageTitle!!.text = attachmentUi.fileName
                    chatImageLayout?.ivSourceImage!!.setImageBitmap(
                        BitmapFactory.decodeFile(
                            attachmentUi.file!!.path
                        )
                    )

                    // The download button is hidden because the preview shows a file that is
                    // already local.
                    chatImageLayout?.btnImageDownload!!.visibility = View.GONE
                    chatImageLayout?.btnImageBack!!.setOnClickListener {
                        chatImageDialog?.dismiss()
                    }
                    chatImageDialog?.show()
                }
            }
        }

    }


    /**
     * The adapter is detached and the binding nulled after super returns, so the RecyclerView and
     * views aren't held past the view's lifetime. The view model is also asked to stop its create
     * job.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvAttachment.adapter = null
        _binding = null
        expensesViewModel.stopCreateExpenseJob()
    }

    /**
     * Pushes the list to the adapter, collapses the RecyclerView when it is empty, and refreshes
     * the count label, for example " (2)" for two items. The required marker is re-applied from
     * args.isRequired.
     */
    private fun setAttachmentList(attachmentList: List<AttachmentUiModel>) {
        adapter.setAttachmentUi(attachmentList)

        //if adapter is empty visibility gone
        if (adapter.itemCount <= 0) {
            binding.rvAttachment.visibility = View.GONE
        }
        binding.textView32Count.text =
            " (" + adapter.itemCount + ")"
        // This condition is  checked to display the is required text inside the binding.textView32Imp
        if (!args.isRequired) {
            binding.textView32Imp.visibility = View.GONE
        } else {
            binding.textView32Imp.visibility = View.VISIBLE
        }

        adapter.notifyDataSetChanged()
    }

    //Gets the attachment file
    internal fun getExpenseFile(mAttachment: AttachmentUiModel) {

        Log.e("CamaraAccess", "getExpenseFile : ${mAttachment.fileName}")

        attachmentList.add(mAttachment)

        setAttachmentList(attachmentList)

        binding.rvAttachment.visibility = View.VISIBLE
        binding.imageView5.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
        clickFlag = true


        binding.scrollView4.post {
            binding.scrollView4.fullScroll(ViewGroup.FOCUS_DOWN)
        }

    }


    //Used to take an action based on the result
    override fun result(resultStatus: Any?) {
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            createExpense()
        } else {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    private fun downloadFile() {

    }

    //Used to delete the attachment
    private fun deleteFile(attachmentUi: AttachmentUiModel) {

        val dialogReference: AlertDialog
        val deleteConfirmationBinding = LayoutAttachmentDeleteConfirmationBinding.inflate(
            LayoutInflater.from(requireActivity())
        )

        val builder =
            AlertDialog.Builder(requireActivity(), R.style.dialog_style)
                .setView(deleteConfirmationBinding.root).setCancelable(false)

        dialogReference = builder.create()
        deleteConfirmationBinding.tvDialogConfirmationContent.text = getString(R.string.delete_attachment)
        dialogReference.show()

        deleteConfirmationBinding.tvDialogConfirmationNo.setOnClickListener {
            dialogReference.dismiss()
        }

        deleteConfirmationBinding.tvDialogConfirmationYes.setOnClickListener {
            for (file in attachmentList) {
                if (file.fileName == attachmentUi.fileName && file.file == attachmentUi.file) {
                    requireActivity().deleteFile(attachmentUi.fileName)
                    attachmentList.remove(file)
                    setAttachmentList(attachmentList)
                    // Breaking right after remove stops the for-loop from advancing its iterator
                    // over a list that was just modified, which would throw
                    // ConcurrentModificationException.
                    break
                }
            }
            dialogReference.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the NavController found from the created view in the public action field.
        this.action = Navigation.findNavController(view)


    }
}
