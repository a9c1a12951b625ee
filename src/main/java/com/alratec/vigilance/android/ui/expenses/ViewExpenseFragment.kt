/*
 * Shows one expense, fetched by the id in the navigation arguments, and lets the user preview
 * image attachments, save any attachment to the device's Downloads, delete the expense after
 * confirmation, or open the edit screen. Three view-model LiveData streams drive the UI: one for
 * the expense, one for documents and one for deletes. Each request first records its name in
 * currentApi and its argument in a field. After a 401 the fragment starts a Microsoft sign-in with
 * itself as ResultCallBack, and result() replays that recorded request. Fetching starts from the
 * activity's connectivity LiveData and is guarded by dataFetchedOnce; downloadFlag, set before
 * each document request, tells the document observer whether to fill the preview dialog or write a
 * file and post notifications.
 */
package com.alratec.vigilance.android.ui.expenses

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.BillingExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.DeleteExpenseRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.expensemodel.ResponseAttachment
import com.alratec.vigilance.android.data.remote.model.expensemodel.Sort
import com.alratec.vigilance.android.databinding.LayoutTimeConfirmDialogBinding
import com.alratec.vigilance.android.databinding.LayoutViewExpenseBinding
import com.alratec.vigilance.android.databinding.LayoutViewImageBinding
import com.alratec.vigilance.android.ui.adapters.expenselist.ExpenseAttachmentAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.DateUtils
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar

/**
 * Implements ResultCallBack so it can be passed to MicrosoftClientApplication as the callback
 * whose result() replays the request that got a 401.
 */
@AndroidEntryPoint
class ViewExpenseFragment : Hilt_ViewExpenseFragment(), ResultCallBack {

    /**
     * Backing field for binding; non-null only from onCreateView to onDestroyView, so binding
     * throws if it is read outside that window.
     */
    private var _binding: LayoutViewExpenseBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment by viewModels(), so it outlives the view and must be reset in
     * onDestroyView.
     */
    private val expensesViewModel: ExpensesViewModel by viewModels()
    /**
     * Last value seen from the activity's connectivity LiveData; only read inside that observer.
     */
    private var connectivityState: Boolean = false
    lateinit var action: NavController
    private val args: ViewExpenseFragmentArgs by navArgs()
    /**
     * Searched by billingExpensesCode to label the expense's category.
     */
    private val categoryList = AppCache.expenseCategoryList
    lateinit var adapter: ExpenseAttachmentAdapter
    private val attachmentList = AppCache.expenseAttachmentList
    /**
     * True once an expense has loaded, so repeated connectivity emissions don't refetch; reset
     * when the view is rebuilt or destroyed, and when the user leaves for the edit screen.
     */
    private var dataFetchedOnce = false
    private val updateExpenseResponse = AppCache.updateExpenseResponse

    /**
     * Shared by all three requests. Each 401 adds one, and sign-in is retried while the count is
     * at most 3, so the fourth 401 in a row gives up and resets it to 0. Any success or non-401
     * error also resets it.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Name of the last request sent, matched in result() to choose which call to replay after
     * sign-in.
     */
    private var currentApi: String? = null
    /**
     * Arguments of the last delete and document requests, kept for that replay.
     */
    private var billingData: BillingExpenseData? = null
    private var resAttachment: ResponseAttachment? = null
    /**
     * Preview dialog and its layout, built once per view in onCreateView and reused for every
     * image.
     */
    private var chatImageLayout: LayoutViewImageBinding? = null
    private var chatImageDialog: Dialog? = null
    /**
     * Channel id for download notifications, shared by createNotificationChannel and
     * showDownloadNotification.
     */
    private val NOTIFICATION_CHANNEL_ID: String = "Attachment Download"
    /**
     * Set to the attachment's id, so the Downloading, Downloaded and Download Failed notices of
     * one attachment replace each other.
     */
    private var notificationId = 0
    /**
     * Title of the notifications posted from the document observer.
     */
    var fileName: String = ""
    /**
     * Chooses the document observer's branch: true writes the file, false fills the preview
     * dialog.
     */
    private var downloadFlag = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the lists taken from AppCache and resets dataFetchedOnce, so a rebuilt view
        // starts empty and fetches again.
        _binding = LayoutViewExpenseBinding.inflate(inflater, container, false)
        updateExpenseResponse.clear()
        attachmentList.clear()
        dataFetchedOnce = false
        // The preview layout is inflated from the activity rather than the fragment container,
        // because it is shown in its own Dialog window.
        chatImageLayout = LayoutViewImageBinding.inflate(LayoutInflater.from(requireActivity()))
        chatImageDialog =
            Dialog(requireActivity(), com.alratec.vigilance.android.R.style.list_dialog_style)
        chatImageDialog!!.setContentView(chatImageLayout!!.root)

        // Starts the fetch indirectly: the connectivity observer requests the expense once the
        // network is reported up.
        listenConnectivityState()
        // Sets UpdateExpenseFragment's shared mYear, mMonth and mDay by reading its c with the
        // Calendar year, month and day indexes.
        UpdateExpenseFragment.mYear = UpdateExpenseFragment.c[Calendar.YEAR]
        UpdateExpenseFragment.mMonth = UpdateExpenseFragment.c[Calendar.MONTH]
        UpdateExpenseFragment.mDay = UpdateExpenseFragment.c[Calendar.DAY_OF_MONTH]

        binding.usrDetailsBackBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        val downArrowIconWidget = ContextCompat.getDrawable(
            requireContext(),
            com.alratec.vigilance.android.R.drawable.ic_down_arrow
        )
        val upArrowIconWidget = ContextCompat.getDrawable(
            requireContext(),
            com.alratec.vigilance.android.R.drawable.ic_baseline_keyboard_arrow_up_24
        )

        // Toggles the attachment list. When clickFlag is false the list is hidden and the down
        // arrow is shown; when true the list is shown with the up arrow. The first tap therefore
        // collapses the list.
        binding.textView19.setOnClickListener {
            if (!clickFlag) {
                binding.rvExpensesAttachments.visibility = View.GONE
                binding.textView19.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    downArrowIconWidget,
                    null
                )
                clickFlag = !clickFlag
            } else {
                binding.rvExpensesAttachments.visibility = View.VISIBLE
                binding.textView19.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    upArrowIconWidget,
                    null
                )
                clickFlag = !clickFlag
            }
        }

        // Delete flow: loading shows the spinner, success leaves the screen by a back press, and a
        // 401 triggers sign-in and a replay through result().
        expensesViewModel.deleteExpenseResponse.observe(viewLifecycleOwner) {

            when (it.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount = 0
                    requireActivity().onBackPressed()
                    binding.progressBar.visibility = View.GONE
                }
                Status.ERROR -> {
                    // 401: the token expired, sign in again and retry up to three times
                    if (it.code == 401) {
                        tokenExpireRetryCount += 1
                        if (tokenExpireRetryCount <= 3) {
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount = 0
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                        tokenExpireRetryCount = 0
                    }

                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // Expense details: success fills every field and wires the delete and edit buttons, while
        // loading hides the content behind clProgress.
        expensesViewModel.viewExpenseResponse.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount=0
                    // it.data must be present on success. Only isError false fills the screen, but
                    // the spinners below are hidden either way.
                    val resString = it.data!!
                    if (!resString.isError) {

                        dataFetchedOnce = true
                        val utcFormatDate = DateUtils.getDateWithServerTimeStamp(resString.data.expensesDate)

                        // Status matching is a case-insensitive substring test taken in order.
                        // submitted, approved, rejected and pending hide the delete and edit
                        // controls, new keeps them, and any other code is shown as received; for
                        // example, "Submitted" takes the first branch.
                        if (resString.data.statusCode.contains("submitted", true)) {
                            binding.ivRemoveExpenses.visibility = View.GONE
                            binding.textView20.visibility = View.GONE
                            binding.textView21.text = getString(R.string.submitted)
                            binding.appCompatButton.visibility = View.GONE
                            binding.viewVt.visibility = View.GONE

                        } else if (resString.data.statusCode.contains("new", true)) {
                            binding.textView21.text = getString(R.string._new)
                        } else if (resString.data.statusCode.contains("approved", true)) {
                            binding.ivRemoveExpenses.visibility = View.GONE
                            binding.textView20.visibility = View.GONE
                            binding.textView21.text = getString(R.string.approved)
                            binding.appCompatButton.visibility = View.GONE
                            binding.viewVt.visibility = View.GONE
                        } else if (resString.data.statusCode.contains("rejected", true)) {
                            binding.ivRemoveExpenses.visibility = View.GONE
                            binding.textView20.visibility = View.GONE
                            binding.textView21.text = getString(R.string.rejected)
                            binding.appCompatButton.visibility = View.GONE
                            binding.viewVt.visibility = View.GONE
                        } else if (resString.data.statusCode.contains("pending", true)) {
                            binding.ivRemoveExpenses.visibility = View.GONE
                            binding.textView20.visibility = View.GONE
                            binding.textView21.text = getString(R.string.pending_info)
                            binding.appCompatButton.visibility = View.GONE
                            binding.viewVt.visibility = View.GONE
                        } else {
                            binding.textView21.text = resString.data.statusCode
                        }

                        // A new adapter is built for each response, with taps routed to
                        // listItemClicked for a preview and downloadItemClicked for saving.
                        adapter =
                            ExpenseAttachmentAdapter(requireContext(),
                                resString.data.attachments,
                                {data->listItemClicked(data)},
                                {data-> downloadItemClicked(data)})

                        // Formats the amount to two decimals in the default locale; for example,
                        // "12.5" gives "12.50".
                        val text = String.format(
                            "%.2f",
                            resString.data.amount.toFloat()
                        ).toString()

                        // Every category whose code matches sets the title. For MILEAGE the unit
                        // is appended to the detail label only; for example, type Mileage with
                        // unit km gives "Mileage (km)".
                        categoryList.forEach { category ->
                            if (category.billingExpensesCode == resString.data.billingExpensesCode) {
                                Log.d("it.data.data.billingExpensesCode => ", resString.data.billingExpensesCode)
                                var categoryType:String = if (resString.data.billingExpensesCode?.equals("MILEAGE")!!) {
                                    category.billingExpensesType + " (${resString.data.unit})"
                                } else {
                                    category.billingExpensesType
                                }
                                binding.tvTitlebar.text = category.billingExpensesType
                                binding.textView14.text = categoryType
                            }
                        }

                        // A null symbol becomes empty and takes the code branch: with code EUR and
                        // text 12.50 the label is EUR12.50, and with symbol $ it is $12.50.
                        val currencySymbol = resString.data.currencySymbol ?: ""
                        // show the currency symbol or currency code
                        val amountWithSymbol = if (currencySymbol.isNullOrEmpty()){
                            resString.data.currencyCode + text
                        } else {
                            resString.data.currencySymbol + text
                        }

                        binding.textView11.text = amountWithSymbol

                        binding.textView12.text = "On $utcFormatDate"

                        // Notes are set only when non-blank, leaving the layout's default text
                        // otherwise.
                        if (!resString.data.notes.isNullOrBlank()) {
                            binding.textView16.text = resString.data.notes
                        }

                        // The label counts the adapter's items; for example, three attachments
                        // give "Attachments (3)".
                        binding.textView19.text = "Attachments (${adapter.itemCount})"

                        binding.rvExpensesAttachments.adapter = adapter
                        adapter.notifyDataSetChanged()
                        // The delete and edit listeners below capture this response's data.
                        val item = resString.data
                        binding.textView20.setOnClickListener {
                            createConfirmDialog(item)
                        }

                        binding.appCompatButton.setOnClickListener {
                            // Cleared so that a return to this screen fetches the edited expense
                            // again.
                            dataFetchedOnce = false
                            // Opens the editor for this expense with isSubmitted true, flag and
                            // isRequired false, distance 0, and the other optional arguments null.
                            val directions =
                                ViewExpenseFragmentDirections.actionViewExpenseFragmentToUpdateExpenseFragment(
                                    item.usrAgentExpensesId,
                                    expenseType = null,
                                    item.billingExpensesCode,
                                    null,
                                    item.currencyCode,
                                    null,
                                    null,
                                    null,
                                    flag = false,
                                    isSubmitted = true,
                                    isRequired = false,
                                    distance = 0.0f,
                                    )
                            findNavController().navigate(directions)
                        }
                    }
                    // Runs for any successful response, including one flagged isError, so the
                    // spinners do not stay up.
                    binding.progressBar.visibility = View.GONE
                    binding.viewExpenseLayout.visibility = View.VISIBLE
                    binding.clProgress.visibility = View.GONE
                }
                // Same 401 policy as delete, but it also hides clProgress, which loading had
                // shown.
                Status.ERROR -> {
                    if (it.code == 401) {
                        tokenExpireRetryCount += 1
                        if (tokenExpireRetryCount <= 3) {
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount=0
                            binding.progressBar.visibility = View.GONE
                            binding.clProgress.visibility = View.GONE
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        }
                    } else {
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        binding.progressBar.visibility = View.GONE
                        binding.clProgress.visibility = View.GONE
                        tokenExpireRetryCount=0
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.viewExpenseLayout.visibility = View.GONE
                    binding.clProgress.visibility = View.VISIBLE
                }
                else -> Toast.makeText(requireActivity(),"Error: An unexpected error occurred.",Toast.LENGTH_SHORT).show()
            }
        }

        // Document stream shared by preview and download; downloadFlag picks the branch and
        // fileName labels the notifications.
        expensesViewModel.documentResponse.observe(viewLifecycleOwner){
            when (it?.status) {
                Status.SUCCESS -> {
                    tokenExpireRetryCount=0
                    if(downloadFlag) {
                        val fileData = it.data?.data
                        // Writes the base64 content to Downloads. The success toast and
                        // notification appear only when convertBytesToFile returns true, since on
                        // failure it has already shown its own toast.
                        if (convertBytesToFile(fileData!!.fileContent,
                            it.data!!.data.fileName, it.data!!.data.fileType)) {
                            showDownloadNotification(fileName, "Downloaded")
                            Toast.makeText(requireContext(), "Downloaded", Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        val fileData = it.data?.data
                        viewImageDialog(
                            fileData!!.fileContent,
                            it.data!!.data.fileName,
                            it.data!!.data.fileType
                        )
                    }
                }
                Status.ERROR -> {
                    // When sign-in retries run out, or on any other error, the download path
                    // reports failure through a toast, a notification and the activity's failure
                    // message, while the preview path closes the dialog.
                    if (it.code == 401) {
                        tokenExpireRetryCount += 1
                        if (tokenExpireRetryCount <= 3) {
                            MicrosoftClientApplication(requireContext(), this)
                        } else {
                            tokenExpireRetryCount=0
                            if (downloadFlag) {
                                Toast.makeText(requireContext(), "Download Failed", Toast.LENGTH_SHORT).show()
                                showDownloadNotification(fileName, "Download Failed")
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            } else {
                                chatImageDialog?.dismiss()
                                Toast.makeText(requireContext(), "Error : Image Data Failed", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        if (downloadFlag) {
                            Toast.makeText(requireContext(), "Download Failed", Toast.LENGTH_SHORT).show()
                            showDownloadNotification(fileName, "Download Failed")
                            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                        } else {
                            chatImageDialog?.dismiss()
                            Toast.makeText(requireContext(), "Error : Image Data Failed", Toast.LENGTH_SHORT).show()
                        }
                        tokenExpireRetryCount=0
                    }
                }
                // A preview needs nothing here because listItemClicked has already shown the
                // dialog's spinner.
                Status.LOADING -> {
                    if(downloadFlag) {
                        Toast.makeText(requireContext(), "Downloading...", Toast.LENGTH_SHORT).show()
                        showDownloadNotification(fileName, "Downloading...")
                    }
                }
                else -> {}
            }
        }
        return binding.root
    }

    /**
     * Fills the preview dialog from base64 content. If the bytes are not a decodable image,
     * decodeByteArray returns null and the image view stays empty. The download button saves the
     * same in-memory content without a second request.
     */
    private fun viewImageDialog(file: String,filename:String, filetype: String) {
        chatImageLayout?.clProgressBar!!.visibility = View.GONE
        chatImageLayout?.ivSourceImage!!.setImageDrawable(null)
        chatImageLayout?.tvImageTitle!!.text = filename
        val decodedString = Base64.decode(file, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        chatImageLayout?.ivSourceImage!!.setImageBitmap(bitmap)
        chatImageLayout?.btnImageDownload!!.visibility = View.VISIBLE
        chatImageLayout?.btnImageDownload!!.setOnClickListener {
            if (convertBytesToFile(file, filename, filetype)) {
                showDownloadNotification(filename,"Downloaded")
                Toast.makeText(requireActivity(), "Downloaded", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles four cases: online and not yet fetched requests the expense; offline and not fetched
     * shows a toast and hides the spinner; offline after a fetch only shows a toast; online after
     * a fetch does nothing. Null emissions are ignored.
     */
    private fun listenConnectivityState() {
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) {
            if (it != null) {
                this.connectivityState = it
                if (connectivityState && !dataFetchedOnce) {
                    getExpenseById()
                } else if (!connectivityState && !dataFetchedOnce) {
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
     * Records currentApi so result() can replay this call after sign-in. The URL is the base URL
     * resource plus the endpoint name, and the request carries the argument id with Pagination(0,
     * 0) and an empty Sort.
     */
    private fun getExpenseById() {
        currentApi = "GetAgentBillingExpensesById"
        val url = getString(R.string.usrServerBaseUrl) + "GetAgentBillingExpensesById"
        val code = requireContext().resources.getString(R.string.code)
        expensesViewModel.getExpenseById(
            url, code,
            GetExpenseIdRequestModel(args.usrAgentExpensesId, Pagination(0, 0),
                Sort("", ""))
        )
    }
    /** Returns false, after a toast of the reason, when the file could not be written. */
    private fun convertBytesToFile(file_byte: String, doc_name: String,filetype:String): Boolean {
        try{
        // Any decode or write failure below lands in the catch, which turns it into a false
        // result.
        val rawBytes = Base64.decode(file_byte, Base64.DEFAULT)
            // The MIME type comes from substring tests in order, so a longer name is tested before
            // a shorter name it contains: docx before doc, xlsx before xls, mp4a before mp4. For
            // example, "docx" yields the Word OpenXML type; a type that matches nothing leaves the
            // MIME type empty.
            var mimetype: String = ""
            if (filetype.contains("pdf", true)) {
                mimetype = "application/pdf"
            } else if (filetype.contains("jpeg", true)) {
                mimetype = "image/jpeg"
            } else if (filetype.contains("png", true)) {
                mimetype = "image/png"
            } else if (filetype.contains("gif", true)) {
                mimetype = "image/gif"
            } else if (filetype.contains("bmp", true)) {
                mimetype = "image/bmp"
            } else if (filetype.contains("tiff", true)) {
                mimetype = "image/tiff"
            } else if (filetype.contains("docx", true)) {
                mimetype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            } else if (filetype.contains("doc", true)) {
                mimetype = "application/msword"
            } else if (filetype.contains("xlsx", true)) {
                mimetype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            } else if (filetype.contains("xls", true)) {
                mimetype = "application/vnd.ms-excel"
            } else if (filetype.contains("xps", true)) {
                mimetype = "application/vnd.ms-xpsdocument"
            } else if (filetype.contains("mdi", true)) {
                mimetype = "image/vnd.ms-modi"
            } else if (filetype.contains("html", true)) {
                mimetype = "text/html"
            } else if (filetype.contains("mp4a", true)) {
                mimetype = "audio/mp4a"
            } else if (filetype.contains("mp4", true) || filetype.contains("mp4", true)) {
                mimetype = "video/mp4"
            }
            // Android 10 and later use scoped storage, so the file is written through MediaStore
            val resolver: ContentResolver? = context?.contentResolver
            // Columns for the MediaStore row: display name, MIME type and a relative path in
            // Downloads. Only the Android 10+ branch uses them.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, doc_name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimetype)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
            }
            val fileOutputStream: OutputStream?

            // Android 10 onwards
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Inserts a row into the primary external volume and writes through the returned
                // URI; a null URI skips the write.
                val uri: Uri? =
                    resolver!!.insert(MediaStore.Files.getContentUri("external_primary"), contentValues)
                fileOutputStream = uri?.let { resolver.openOutputStream(it) }
                fileOutputStream?.write(rawBytes)
                fileOutputStream?.close()
            }

            // Downloads the file using pre android 10 way
            else {
                // Older devices write straight into the public Downloads folder, creating it when
                // it is missing.
                val e = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                var fileDownload = File(e.absolutePath)
                if (!fileDownload.exists()) {
                    fileDownload.mkdirs()
                }
                val downloadDir = fileDownload.canonicalFile
                fileDownload = File(fileDownload, doc_name)
                // The canonical path must stay inside Downloads. A name such as ../x resolves
                // outside it, so require throws IllegalArgumentException, and the catch reports it
                // and returns false.
                require(fileDownload.canonicalPath.startsWith(downloadDir.path + File.separator)) {
                    "Invalid file name"
                }
                // An existing file with the same name is replaced.
                if (fileDownload.exists()) {
                    fileDownload.delete()
                }
                fileOutputStream = FileOutputStream(fileDownload.path)
                fileOutputStream.write(rawBytes)
                fileOutputStream.close()
            }
        }catch( e :Exception) {
            // Shows the exception message and records the exception before reporting failure.
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            MyFirebaseCrashlytics().recordMyException(e)
            return false
        }
        return true
    }


    /**
     * Builds a notification titled with the file name and showing the status text on
     * NOTIFICATION_CHANNEL_ID. It is posted under notificationId, so later statuses replace
     * earlier ones. Only Downloaded gets a tap action, which opens the system downloads list, and
     * any exception is shown in a toast and recorded rather than thrown.
     */
    private fun showDownloadNotification(filename: String, status:String) {
        try {
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
            val pIntent = PendingIntent.getActivity(requireContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(com.alratec.vigilance.android.R.drawable.ic_pinkertonlogo)
                .setContentTitle(filename)
                .setContentText(status)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
            if (status == "Downloaded") {
                builder.setContentIntent(pIntent)
            }
            val notificationManager = NotificationManagerCompat.from(requireContext())
            notificationManager.notify(notificationId, builder.build())
        }catch(e:Exception){
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            MyFirebaseCrashlytics().recordMyException(e)
        }

    }

    /**
     * Registers the download channel with the file name as its visible name. Registering an
     * existing id again updates that name, so the channel shows the latest file.
     */
    private fun createNotificationChannel(doc_name: String) {
        val channelId = NOTIFICATION_CHANNEL_ID
        val channelName = doc_name
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = "notification"
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Sets the notification title and id from the attachment, ensures the channel exists, marks
     * the request as a download and asks for the document; when offline it only shows a toast.
     */
    fun downloadItemClicked(item: ResponseAttachment) {
        if(BottomNavigationActivity.hasInternet) {
            fileName = item.fileName
            notificationId = item.usrAgentExpensesAttachementId
            createNotificationChannel(item.fileName)
            downloadFlag = true
            getExpenseDocuments(item)
        }else{
            Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Remembers the attachment and endpoint for a replay after sign-in, then requests the document
     * by attachment id.
     */
    private fun getExpenseDocuments(item:ResponseAttachment) {
        currentApi = "DownloadAgentExpenseDocument"
        resAttachment = item
        val url = getString(R.string.usrServerBaseUrl) + "DownloadAgentExpenseDocument"
        val code = requireContext().resources.getString(R.string.code)
        expensesViewModel.getExpenseDocuments(
            url, code,
            GetExpenseIdRequestModel(
                item.usrAgentExpensesAttachementId, Pagination(0, 0),
                Sort("", "")
            )
        )
    }
    /**
     * Stores the NavController in action; the edit button navigates through findNavController
     * instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action = Navigation.findNavController(view)

    }

    /**
     * Only file names containing png, jpeg or jpg, in any case, open a preview; other types ignore
     * the tap and are reached through the download action. The dialog is cleared, shows its
     * spinner and opens before the response arrives, and its back button only dismisses it.
     */
    fun listItemClicked(item: ResponseAttachment) {
        if (item.fileName.lowercase().contains("png") || item.fileName.lowercase()
                .contains("jpeg") || item.fileName.lowercase().contains("jpg")
        ) {
            downloadFlag = false
            getExpenseDocuments(item)
            chatImageLayout?.ivSourceImage!!.setImageDrawable(null)
            chatImageLayout?.tvImageTitle!!.text = null
            chatImageLayout?.clProgressBar!!.visibility = View.VISIBLE
            chatImageLayout?.btnImageDownload!!.visibility = View.GONE
            chatImageLayout?.btnImageBack!!.setOnClickListener {
                chatImageDialog?.dismiss()
            }
            chatImageDialog?.show()

        }
    }

    /**
     * Not cancelable, so only yes or no closes it; yes starts the delete and shows the spinner at
     * once.
     */
    private fun createConfirmDialog(data: BillingExpenseData){
        val newDialog = LayoutTimeConfirmDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        newDialog.confirmDesc.text = getString(R.string.delete_expense)
        val dialog = AlertDialog.Builder(
            requireActivity(),
            R.style.dialog_style
        )
            .setView(newDialog.root)
            .setCancelable(false).create()
        dialog.show()

        newDialog.yesBtn.setOnClickListener {
            deleteExpenseItem(data)
            binding.progressBar.visibility = View.VISIBLE
            dialog.dismiss()
        }

        newDialog.noBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Keeps the expense in billingData for a replay after sign-in and sends its id with an empty
     * first field; when offline it only shows a toast.
     */
    private fun deleteExpenseItem(data: BillingExpenseData) {
        if(BottomNavigationActivity.hasInternet) {
            billingData = data
            currentApi = "DeleteUsrAgentBillingExpenses"
            val url = getString(R.string.usrServerBaseUrl) + "DeleteUsrAgentBillingExpenses"
            val code = requireContext().resources.getString(R.string.code)
            expensesViewModel.deleteExpenseItem(
                url, code,
                DeleteExpenseRequestModel("", billingData!!.usrAgentExpensesId)
            )
        }else{
            Toast.makeText(requireContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resets the view model's LiveData and stops its delete and fetch jobs, then detaches the
     * adapter and drops the binding so nothing holds the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        expensesViewModel.resetLiveData()
        expensesViewModel.stopDeleteExpenseJob()
        expensesViewModel.stopExpenseByIdJob()
        dataFetchedOnce = false
        binding.rvExpensesAttachments.adapter = null
        _binding = null
    }

    /**
     * The status must be non-null and is cast to MicrosoftAuthResponseModel. On a successful login
     * the request named by currentApi is sent again with its saved argument, and a null saved
     * argument skips the replay. A failed login shows the activity's failure message.
     */
    override fun result(resultStatus: Any?) {
        if((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn){
            when(currentApi){
                "GetAgentBillingExpensesById"-> getExpenseById()
                "DownloadAgentExpenseDocument" -> resAttachment?.let { getExpenseDocuments(it) }
                "DeleteUsrAgentBillingExpenses" -> billingData?.let { deleteExpenseItem(it) }
            }
        }else{
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * clickFlag sits in the companion, so the attachment list's collapsed state carries over to
     * later instances of this fragment.
     */
    companion object {
        var clickFlag = false
    }
}
