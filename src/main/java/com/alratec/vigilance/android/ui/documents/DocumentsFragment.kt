/*
 * Shows one of two document lists, chosen by the screenName navigation argument. "Attachments"
 * fills the list from AppCache.viewAttachmentList and fetches files by blob id through
 * ExpensesViewModel. "Documents" loads a list for the user code through DocumentsViewModel and
 * fetches files by document id. Before each request, clicks set the shared fields downloadFlag,
 * documentId or fileBlobId, fileName, notificationId and currentApi; when the response arrives,
 * the LiveData observers read them to decide between saving the Base64 content to Downloads and
 * showing it in the image dialog. On a 401 a refresh client is created with this fragment as
 * ResultCallBack, and result() repeats the request named by currentApi.
 */
package com.alratec.vigilance.android.ui.documents

import android.app.Dialog
import android.app.Notification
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
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentData
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsRequestModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.expensemodel.Sort
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.Document
import com.alratec.vigilance.android.databinding.FragmentDocumentsBinding
import com.alratec.vigilance.android.databinding.LayoutViewImageBinding
import com.alratec.vigilance.android.ui.adapters.documentsList.DocumentsAdapter
import com.alratec.vigilance.android.ui.adapters.documentsList.DocumentsListAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.expenses.ExpensesViewModel
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Hilt injects the fragment, and the two viewModels() delegates give it a DocumentsViewModel and
 * an ExpensesViewModel scoped to this fragment. It implements ResultCallBack so the client created
 * on a 401 can report back through result().
 */
@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment(), ResultCallBack {

    private var _binding: FragmentDocumentsBinding? = null
    private lateinit var documentAdapter: DocumentsAdapter
    private val documentsViewModel: DocumentsViewModel by viewModels()
    /**
     * _binding is non-null only from onCreateView until onDestroyView, and this getter unwraps it
     * with !!, so any UI call made after the view is destroyed throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last value seen from BottomNavigationActivity.connectivityState; the request
     * methods check BottomNavigationActivity.hasInternet instead.
     */
    private var connectivityState = false
    /**
     * Names the last request sent: GetUsrAttachmentByCode, DownloadUsrAttachmentByID or
     * DownloadIncidentDocumentByID. result() reads it to repeat that request after a refresh, so
     * each request method sets it before calling its view model.
     */
    private var currentApi: String? = null
    /**
     * Holds the document id of the last Documents-mode click, so a retry from result() resends the
     * same id.
     */
    private var documentId = 0
    /**
     * Holds the blob id of the last Attachments-mode click, reused by result() when it retries
     * DownloadIncidentDocumentByID.
     */
    private var fileBlobId = 0
    /**
     * True when the pending file request came from a download click, false when it came from a
     * preview click. Both file observers branch on it, so a response is handled according to the
     * latest click, whichever request produced it.
     */
    private var downloadFlag = false
    /**
     * Title of the Downloading and Download Failed notifications; the Downloaded notification uses
     * the file name returned with the response instead.
     */
    var fileName = ""
    /**
     * Becomes true after a successful list load, so later connectivity changes do not refetch.
     * getDocumentList and onDestroyView reset it.
     */
    private var dataFetchedOnce = false
    /**
     * Counts consecutive 401 responses and is shared by all three observers. The first three each
     * trigger a refresh and retry; the fourth resets the counter to 0 and shows the failure
     * message.
     */
    private var tokenExpireRetryCount = 0
    /**
     * Preview dialog for image files. onCreateView builds it with chatImageLayout as its content,
     * and onDestroyView releases it.
     */
    private var chatImageDialog: Dialog? = null
    private var chatImageLayout: LayoutViewImageBinding? = null
    /**
     * Id passed to notify. Download clicks set it to the document or blob id, so Downloading,
     * Downloaded and Download Failed for one file replace each other in a single notification.
     * Example: for document 42, the Downloading notification is posted under id 42 and Downloaded
     * later overwrites it.
     */
    private var notificationId = 0
    private lateinit var adapter: DocumentsListAdapter
    private val expensesViewModel: ExpensesViewModel by viewModels()
    private val args: DocumentsFragmentArgs by navArgs()
    /**
     * Read from AppCache when the fragment is created; initAttachmentAdapter copies its items into
     * attachmentList.
     */
    private val viewAttachmentList = AppCache.viewAttachmentList
    private var attachmentList = ArrayList<Document>()
    /**
     * Serves as both the channel id and the user-visible channel name in
     * createNotificationChannel, and as the channel of every notification built here.
     */
    private val NOTIFICATION_CHANNEL_ID = "Attachment Download"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        // The dialog layout is inflated without a parent because it becomes the dialog's content
        // view, not part of the fragment layout.
        chatImageLayout = LayoutViewImageBinding.inflate(LayoutInflater.from(requireActivity()))
        chatImageDialog = Dialog(
            requireActivity(),
            R.style.list_dialog_style
        )
        chatImageDialog?.setContentView(chatImageLayout!!.root)
        // Reset each time the view is created, so a file response delivered before any download
        // click is handled as a preview.
        downloadFlag = false
        Log.e("Documents_Screen", "Documents_Screen args.screenName : " + args.screenName + " and " + args.usrCode)

        // The screen name picks the mode. Attachments uses the cached incident documents and the
        // expenses view model; Documents loads the list from the server. For any other name no
        // adapter is created and no observer is registered.
        if (args.screenName == "Attachments") {
            Log.e("Documents_Screen", "Documents_Screen 1 args.screenName : " + args.screenName)
            binding.tvDocumentsHeader.text = args.screenName
            // Row clicks go to listItemClicked for a download and to viewItemClicked for an image
            // preview.
            adapter = DocumentsListAdapter(::listItemClicked, ::viewItemClicked)
            binding.rclrViewDocumentsList.setHasFixedSize(true)
            binding.rclrViewDocumentsList.adapter = adapter
            // The adapter is attached before initAttachmentAdapter runs, because that method reads
            // its item count to choose between showing the list and the empty message.
            initAttachmentAdapter()
            downloadIncidentBlobDocumentObserver()
        } else if (args.screenName == "Documents") {
            Log.e("Documents_Screen", "Documents_Screen 2 args.screenName : " + args.screenName)
            dataFetchedOnce = false
            binding.tvDocumentsHeader.text = args.screenName
            // downloadDocument handles a row's download action and viewDocument its view action.
            documentAdapter = DocumentsAdapter(::downloadDocument, ::viewDocument)
            binding.rclrViewDocumentsList.setHasFixedSize(true)
            binding.rclrViewDocumentsList.adapter = documentAdapter

            // No request is sent here; the connectivity observer starts the first list load once
            // it reports a connection.
            listenConnectivityState()
            getDocumentListObserver()
            getDownloadDataObserver()
        }
        binding.btnDocumentsBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * listens the connectivity state changes
     */
    private fun listenConnectivityState() {
        // Observed with viewLifecycleOwner, so it stops when the view is destroyed and delivers
        // the current value again when a new view starts observing.
        BottomNavigationActivity.connectivityState.observe(viewLifecycleOwner) { isConnected ->

            if (isConnected != null) {
                connectivityState = isConnected

                // There are three cases. Connected and not yet loaded starts a load. Offline and
                // not yet loaded shows the no-connection message in place of the list. Offline
                // after a load only shows a toast and keeps the list. Connected after a load does
                // nothing. Example: if the screen opens offline, the message shows, and the list
                // is fetched when connectivity turns true.
                if (connectivityState && !dataFetchedOnce) {
                    binding.tvEmptyMsg.visibility = View.GONE
                    getDocumentList()
                } else if (!connectivityState && !dataFetchedOnce) {
                    binding.tvEmptyMsg.text = getString(R.string.no_internet_connection)
                    binding.tvEmptyMsg.visibility = View.VISIBLE
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.clProgressBar.visibility = View.GONE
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
     * get the documents list from server
     */
    private fun getDocumentList() {
        // Cleared so that, if this load fails, the next connected state from the connectivity
        // observer requests the list again.
        dataFetchedOnce = false
        currentApi = "GetUsrAttachmentByCode"
        // With no user code nothing is sent, although currentApi has already been set.
        args.usrCode?.let {
            val url: String =
                getString(R.string.usrServerBaseUrl) + "GetUsrAttachmentByCode"
            documentsViewModel.getDocumentList(
                url, resources.getString(R.string.code), DocumentsRequestModel(
                    param = it
                )
            )
        }
    }

    /**
     * get the document url data from server
     */
    private fun getDocumentData(id: Int) {
        // Stored before the connectivity check, so result() resends this id after a refresh.
        documentId = id
        if (BottomNavigationActivity.hasInternet) {
            currentApi = "DownloadUsrAttachmentByID"
            val url: String =
                getString(R.string.usrServerBaseUrl) + "DownloadUsrAttachmentByID"
            documentsViewModel.getDocumentUrl(
                url,
                resources.getString(R.string.code),
                DownloadDocumentRequestModel(id = documentId.toString())
            )
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * observer for get documents list response
     */
    private fun getDocumentListObserver() {
        // A successful, non-error payload fills the adapter and marks the list as loaded. An error
        // payload shows the general message. A 401 starts a refresh for up to three attempts, and
        // any other error shows its own message.
        documentsViewModel.documentResponseData.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS status whose payload has isError set is handled as a failure,
                        // and it also resets the retry counter.
                        if (it.data != null && !it.data.isError) {
                            val documents = it.data.data
                            documentAdapter.setDocumentsList(documents)
                            documentAdapter.notifyDataSetChanged()
                            success()
                            // Set only after success(), so the connectivity observer does not
                            // request the list again while this view exists.
                            dataFetchedOnce = true
                            return@observe
                        } else {
                            tokenExpireRetryCount = 0
                            error(getString(R.string.general_error_message))
                        }
                    }
                    Status.ERROR -> {
                        // Each 401 increments the shared counter. Example: at counts 1, 2 and 3
                        // the spinner shows and a new client is created with this fragment as
                        // callback. The fourth 401 resets the count to 0, shows the message and
                        // opens the activity's failure dialog.
                        if (it.code != null && it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                // The client reports back through result(), which repeats the
                                // request stored in currentApi.
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                if (it.message != null) {
                                    error(it.message)
                                }
                                //call failure dialog
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            // A non-401 error resets the counter, so a later 401 again gets three
                            // retries.
                            if (it.message != null) {
                                error(it.message)
                            }
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> loading()
                }
            }
        }
    }

    /**
     * observer for get document response
     */
    private fun getDownloadDataObserver() {
        // Handles Documents-mode file responses. On SUCCESS with content, downloadFlag chooses
        // between saving the file to Downloads and showing the image in the open dialog; a failed
        // save is reported under the fileName field.
        documentsViewModel.downloadResponseData.observe(viewLifecycleOwner, Observer { it ->
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null && !it.data.isError) {
                            val download = it.data.data
                            // The content is Base64 text, and both convertBytesToFile and
                            // openImageDialog decode it themselves.
                            if (download.fileContent != null) {
                                if (downloadFlag) {
                                    if (convertBytesToFile(
                                        download.fileContent,
                                        download.fileName,
                                        download.fileType
                                    )) {
                                        showDownloadNotification(download.fileName, "Downloaded")
                                        Toast.makeText(
                                            requireActivity(),
                                            "Downloaded",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        errorToast("Error : Download Failed")
                                        showDownloadNotification(fileName, "Download Failed")
                                    }
                                } else {
                                    openImageDialog(
                                        download.fileContent,
                                        download.fileName,
                                        download.fileType
                                    )
                                }
                                success()
                                // Returns here so the failure handling below runs only when the
                                // content is missing or isError is set.
                                return@Observer
                            }
                        }
                        // Reached for a SUCCESS whose payload has isError set or no content. When
                        // the data payload is null, this branch does nothing.
                        it.data?.let {
                            if (downloadFlag) {
                                errorToast("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                // In preview mode the dialog is already showing its spinner, so it
                                // is closed because there is no image to show.
                                chatImageDialog?.dismiss()
                                errorToast("Error : Image Fetch Failed")
                            }
                            // Brings the list back, since loading() hid it when the request
                            // started.
                            binding.rclrViewDocumentsList.visibility = View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        // Uses the same retry scheme as the list observer. When the retries run
                        // out, the failure is reported as a download or preview failure according
                        // to downloadFlag, before the activity's dialog opens.
                        if (it.code != null && it.code == 401) {
                            //sending request again with updated access token
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                if (downloadFlag) {
                                    errorToast("Error : Download Failed")
                                    showDownloadNotification(fileName, "Download Failed")
                                } else {
                                    chatImageDialog?.dismiss()
                                    errorToast("Error : Image Fetch Failed")
                                }
                                binding.rclrViewDocumentsList.visibility = View.VISIBLE
                                //call failure dialog
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            if (downloadFlag) {
                                errorToast("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                chatImageDialog?.dismiss()
                                errorToast("Error : Image Fetch Failed")
                            }
                            binding.rclrViewDocumentsList.visibility = View.VISIBLE
                            tokenExpireRetryCount = 0
                        }
                    }
                    // The Downloading notification and toast appear only for download clicks;
                    // previews rely on the dialog's own spinner. In both modes loading() hides the
                    // list.
                    Status.LOADING -> {
                        if (downloadFlag) {
                            showDownloadNotification(fileName, "Downloading")
                            Toast.makeText(requireActivity(), "Downloading...", Toast.LENGTH_SHORT)
                                .show()
                        }
                        loading()
                    }
                }
            }
        })
    }

    /**
     * Clearing first keeps a recreated view from appending the cached items a second time.
     * Example: three cached attachments give three rows on every onCreateView, not three and then
     * six.
     */
    private fun initAttachmentAdapter() {
        attachmentList.clear()
        for (item in viewAttachmentList) {
            attachmentList.add(item)
        }
        adapter.setDocumentsList(attachmentList)
        // With no cached attachments the empty message replaces the list; nothing here sets its
        // text, so it shows whatever the layout holds.
        if (adapter.itemCount <= 0) {
            binding.rclrViewDocumentsList.visibility = View.GONE
            binding.tvEmptyMsg.visibility = View.VISIBLE
        } else {
            binding.rclrViewDocumentsList.visibility = View.VISIBLE
            binding.tvEmptyMsg.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Only names containing jpeg, png or jpg, in any letter case, open a preview; other files
     * ignore the view click. Example: "Scan.JPG" lowercases to "scan.jpg" and matches, while
     * "report.pdf" does nothing. text must be non-null, or !! throws.
     */
    private fun viewDocument(selectedItem: DocumentData) {
        if (selectedItem.text!!.lowercase(Locale.ROOT)
                .contains("jpeg") || selectedItem.text!!.lowercase(Locale.ROOT)
                .contains("png") || selectedItem.text!!.lowercase(Locale.ROOT).contains(
                "jpg"
            )
        ) {
            downloadFlag = false
            documentId = selectedItem.id
            // The request is sent first, and the dialog opens at once with a spinner and no
            // download button; openImageDialog fills it when the response arrives.
            getDocumentData(selectedItem.id)

            chatImageLayout!!.ivSourceImage.setImageDrawable(null)
            chatImageLayout!!.tvImageTitle.text = null
            chatImageLayout!!.clProgressBar.visibility = View.VISIBLE
            chatImageLayout!!.btnImageDownload.visibility = View.GONE
            // The back button only dismisses the dialog; a response arriving later still writes
            // into the hidden dialog's views.
            chatImageLayout!!.btnImageBack.setOnClickListener {
                chatImageDialog?.dismiss()
            }
            chatImageDialog?.show()
        }
    }

    /**
     * Switches the file observer to download mode and uses the document id as the notification id,
     * so every state of this file shares one notification. The channel is created before the
     * request so the first Downloading notification has a channel to post to.
     */
    private fun downloadDocument(selectedItem: DocumentData) {
        downloadFlag = true
        documentId = selectedItem.id
        fileName = selectedItem.text!!
        notificationId = documentId
        createNotificationChannel()
        getDocumentData(selectedItem.id)
    }

    /**
     * listens the item selected in rcv
     */
    private fun listItemClicked(documentsModel: Document) {
        // A null or 0 blob id sends no request, so the click is ignored.
        if (documentsModel.usrIncidentDocumentBlobId != null && documentsModel.usrIncidentDocumentBlobId != 0) {
            downloadFlag = true
            fileBlobId = documentsModel.usrIncidentDocumentBlobId!!
            // A document without a name is titled "-", as its row shows it.
            fileName = documentsModel.documentName ?: "-"
            // In Attachments mode the blob id serves as the notification id.
            notificationId = fileBlobId
            createNotificationChannel()
            downloadApiFile(fileBlobId)
        }
    }

    /**
     * Incident documents are fetched by blob id through the expenses view model, with zero paging
     * values and empty sort fields in the request body. The response arrives in
     * downloadIncidentBlobDocumentObserver.
     */
    private fun downloadApiFile(blobId: Int) {
        if (BottomNavigationActivity.hasInternet) {
            currentApi = "DownloadIncidentDocumentByID"
            val url: String =
                getString(R.string.usrServerBaseUrl) + "DownloadIncidentDocumentByID"
            expensesViewModel.getExpenseDocuments(
                url,
                resources.getString(R.string.code),
                GetExpenseIdRequestModel(
                    id = blobId,
                    pagination = Pagination(pageIndex = 0, pageSize = 0),
                    sort = Sort(direction = "", field = "")
                )
            )
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles Attachments-mode file responses the same way as getDownloadDataObserver, but with
     * separate branches for null data, an isError payload and missing content.
     */
    private fun downloadIncidentBlobDocumentObserver() {
        expensesViewModel.documentResponse.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            if (!it.data.isError) {
                                val download = it.data.data
                                if (download.fileContent != null) {
                                    if (downloadFlag) {
                                        if (convertBytesToFile(
                                            download.fileContent,
                                            download.fileName,
                                            download.fileType
                                        )) {
                                            showDownloadNotification(download.fileName, "Downloaded")
                                            Toast.makeText(
                                                requireActivity(),
                                                "Downloaded",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            errorToast("Error : Download Failed")
                                            showDownloadNotification(fileName, "Download Failed")
                                        }
                                    } else {
                                        openImageDialog(
                                            download.fileContent,
                                            download.fileName,
                                            download.fileType
                                        )
                                    }
                                    // Brings the list back after a download or preview, since
                                    // loading() hid it during the request.
                                    binding.rclrViewDocumentsList.visibility = View.VISIBLE
                                } else {
                                    errorToast("Error : Download Failed")
                                    binding.clProgressBar.visibility = View.GONE
                                    showDownloadNotification(fileName, "Download Failed")
                                    binding.rclrViewDocumentsList.visibility = View.VISIBLE
                                }

                            } else {
                                binding.clProgressBar.visibility = View.GONE
                                if (downloadFlag) {
                                    errorToast("Error : Download Failed")
                                    showDownloadNotification(fileName, "Download Failed")
                                } else {
                                    chatImageDialog?.dismiss()
                                    errorToast("Error : Image Fetch Failed")
                                }
                                binding.rclrViewDocumentsList.visibility = View.VISIBLE
                            }
                        } else {
                            binding.clProgressBar.visibility = View.GONE
                            if (downloadFlag) {
                                errorToast("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                chatImageDialog?.dismiss()
                                errorToast("Error : Image Fetch Failed")
                            }
                            binding.rclrViewDocumentsList.visibility = View.VISIBLE
                        }
                        // Runs after every SUCCESS branch, so the spinner is hidden even where a
                        // branch did not hide it.
                        binding.clProgressBar.visibility = View.GONE
                    }

                    // Uses the same retry scheme as the other observers. When the retries run out,
                    // this path reports a download failure and opens the activity's failure
                    // dialog.
                    Status.ERROR -> {
                        if (it.code != null && it.code == 401) {
                            tokenExpireRetryCount++
                            if (tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this)
                            } else {
                                tokenExpireRetryCount = 0
                                errorToast("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                                //call failure dialog
                                (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
                            }
                        } else {
                            if (downloadFlag) {
                                errorToast("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                chatImageDialog?.dismiss()
                                errorToast("Error : Image Fetch Failed")
                            }
                            tokenExpireRetryCount = 0
                        }
                    }
                    Status.LOADING -> {
                        if (downloadFlag) {
                            showDownloadNotification(fileName, "Downloading")
                            Toast.makeText(requireActivity(), "Downloading...", Toast.LENGTH_SHORT)
                                .show()
                        }
                        loading()
                    }
                }
            }
        }
    }

    /**
     * listens the item selected in rcv
     */
    private fun viewItemClicked(documentsModel: Document) {
        // A preview opens only for a named file whose name contains jpeg, png or jpg in any letter
        // case and whose blob id is non-zero; anything else ignores the click.
        if (documentsModel.documentName != null) {
            if (documentsModel.documentName!!.lowercase(Locale.ROOT)
                    .contains("jpeg") || documentsModel.documentName!!.lowercase(Locale.ROOT)
                    .contains("png") || documentsModel.documentName!!.lowercase(Locale.ROOT)
                    .contains(
                        "jpg"
                    )
            ) {
                if (documentsModel.usrIncidentDocumentBlobId != null && documentsModel.usrIncidentDocumentBlobId != 0) {
                    // The request is sent first, then the dialog opens with a spinner and a hidden
                    // download button until the response fills it.
                    downloadFlag = false
                    fileBlobId = documentsModel.usrIncidentDocumentBlobId!!
                    downloadApiFile(fileBlobId)

                    chatImageLayout!!.ivSourceImage.setImageDrawable(null)
                    chatImageLayout!!.tvImageTitle.text = null
                    chatImageLayout!!.clProgressBar.visibility = View.VISIBLE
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
     * Opens dialog
     */
    private fun openImageDialog(file: String, fileName: String, fileType: String) {
        // Runs when a preview response arrives. It hides the dialog spinner, titles the dialog
        // with the server's file name and decodes the Base64 content into a bitmap.
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which leaves the
        // image empty.
        chatImageLayout!!.clProgressBar.visibility = View.GONE
        chatImageLayout!!.ivSourceImage.setImageDrawable(null)
        chatImageLayout!!.tvImageTitle.text = fileName
        val imageBytes = Base64.decode(file, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(
            imageBytes, 0,
            imageBytes.size
        )
        chatImageLayout!!.ivSourceImage.setImageBitmap(
            decodedImage
        )
        // The download button saves the same Base64 content and name from this response without
        // fetching again. Its notifications use notificationId, which holds whatever the last
        // download click set.
        chatImageLayout!!.btnImageDownload.visibility = View.VISIBLE
        chatImageLayout!!.btnImageDownload.setOnClickListener {
            if (convertBytesToFile(
                file,
                fileName,
                fileType
            )) {
                showDownloadNotification(fileName, "Downloaded")
                Toast.makeText(requireActivity(), "Downloaded", Toast.LENGTH_SHORT).show()
            } else {
                errorToast("Error : Download Failed")
                showDownloadNotification(fileName, "Download Failed")
            }
        }
    }

    /**
     * Decodes Base64 content and writes it to the public Downloads folder. Any failure, including
     * invalid Base64, a rejected name or an I/O error, is caught and recorded, and then nothing,
     * or only a partial file, is written and false is returned.
     */
    private fun convertBytesToFile(file_byte: String, doc_name: String, fileType: String): Boolean {
        try {
            val file = Base64.decode(file_byte, Base64.DEFAULT)
            var mimeType = ""
            // The first matching branch wins, so docx is tested before doc and xlsx before xls.
            // Example: a type containing "docx" also contains "doc", and checking doc first would
            // give it application/msword. If no branch matches, mimeType keeps its initial value.
            when {
                fileType.contains("pdf", ignoreCase = true) -> {
                    mimeType = "application/pdf"
                }

                fileType.contains("jpeg", ignoreCase = true) -> {
                    mimeType = "image/jpeg"
                }

                fileType.contains("png", ignoreCase = true) -> {
                    mimeType = "image/png"
                }

                fileType.contains("gif", ignoreCase = true) -> {
                    mimeType = "image/gif"
                }

                fileType.contains("bmp", ignoreCase = true) -> {
                    mimeType = "image/bmp"
                }

                fileType.contains("tiff", ignoreCase = true) -> {
                    mimeType = "image/tiff"
                }

                fileType.contains("docx", ignoreCase = true) -> {
                    mimeType =
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                }

                fileType.contains("doc", ignoreCase = true) -> {
                    mimeType = "application/msword"
                }

                fileType.contains("xlsx", ignoreCase = true) -> {
                    mimeType =
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }

                fileType.contains("xls", ignoreCase = true) -> {
                    mimeType = "application/vnd.ms-excel"
                }

                fileType.contains("xps", ignoreCase = true) -> {
                    mimeType = "application/vnd.ms-xpsdocument"
                }

                fileType.contains("mdi", ignoreCase = true) -> {
                    mimeType = "image/vnd.ms-modi"
                }

                fileType.contains("html", ignoreCase = true) -> {
                    mimeType = "text/html"
                }

                fileType.contains("mp4", ignoreCase = true) -> {
                    mimeType = "video/mp4"
                }

                fileType.contains("quicktime", ignoreCase = true) -> {
                    mimeType = "video/quicktime"
                }

                fileType.contains("mpeg", ignoreCase = true) -> {
                    mimeType = "audio/mpeg"
                }

                fileType.contains("x-wav", ignoreCase = true) -> {
                    mimeType = "audio/x-wav"
                }
            }
            // These three columns place the entry in Downloads under doc_name, and only the
            // MediaStore path below uses them.
            val resolver = context?.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, doc_name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            // From Android 10 (API 29) the entry is inserted through MediaStore into the
            // external_primary volume, and the bytes are written through the returned uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val uri = resolver!!.insert(MediaStore.Files.getContentUri("external_primary"), contentValues)
                if (uri != null) {
                    resolver.openOutputStream(uri)?.apply {
                        write(file)
                        close()
                    }
                }
            } else {
                // Before Android 10 the file is written directly into the public Downloads
                // directory, which is created if it is missing.
                val pic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val folder = File(pic.absolutePath.toString())
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val fileToWrite = File(folder, doc_name)
                val folderPath = folder.canonicalPath
                // The canonical path must lie inside the Downloads folder. A name such as "../x"
                // resolves outside it, so the throw leads to the catch and the method returns
                // false.
                if (!fileToWrite.canonicalPath.startsWith(folderPath + File.separator)) {
                    throw IllegalArgumentException("File name resolves outside the downloads folder")
                }
                // An existing file with the same name is deleted, so a new download replaces it.
                if(fileToWrite.exists()) {
                    fileToWrite.delete()
                }
                val out = FileOutputStream(fileToWrite.path)
                out.write(file)
                out.close()
            }
        } catch (e: Exception) {
            MyFirebaseCrashlytics().recordMyException(e)
            return false
        }
        return true
    }

    /**
     * shows download notification
     * @param filename - name of the file
     * @param status - Downloading/Downloaded/Download Failed
     */
    private fun showDownloadNotification(filename: String, status: String) {
        // Any exception, including one from requireContext on a detached fragment, is recorded,
        // and no notification is posted.
        try {
            // Tapping the notification opens the system downloads view. Request code 0 with
            // FLAG_CANCEL_CURRENT replaces the previous pending intent each time, and from Android
            // 12 a mutability flag such as FLAG_IMMUTABLE must be given.
            val intent = Intent("android.intent.action.VIEW_DOWNLOADS")
            val pendingIntent = PendingIntent.getActivity(
                requireContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val builder =
                NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_pinkertonlogo)
                    .setContentTitle(filename)
                    .setContentText(status)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
            val notificationManager = NotificationManagerCompat.from(requireContext())
            notificationManager.notify(notificationId, builder.build())
        } catch (e: Exception) {
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Creating a channel whose id already exists does not add a second channel, so calling this on
     * every download click just repeats the same registration.
     */
    private fun createNotificationChannel() {
        val notificationManager = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.description = "notification"
        val mNotificationManager = requireContext().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        mNotificationManager.createNotificationChannel(notificationManager)
    }

    /**
     * Spinner-only state used while a request runs; the list and the empty message are both
     * hidden.
     */
    private fun loading() {
        binding.rclrViewDocumentsList.visibility = View.GONE
        binding.tvEmptyMsg.visibility = View.GONE
        binding.clProgressBar.visibility = View.VISIBLE
    }

    /**
     * Error state for the list load: the message replaces the list and the spinner is hidden.
     */
    private fun error(message: String) {
        binding.rclrViewDocumentsList.visibility = View.GONE
        binding.tvEmptyMsg.visibility = View.VISIBLE
        binding.tvEmptyMsg.text = message
        binding.clProgressBar.visibility = View.GONE
    }

    /**
     * After a file error, the adapter's item count decides whether the list or the no-documents
     * message returns, and then the toast shows. The RecyclerView must still have an adapter, or
     * !! throws.
     */
    private fun errorToast(message: String) {
        if (binding.rclrViewDocumentsList.adapter!!.itemCount < 1) {
            binding.rclrViewDocumentsList.visibility = View.GONE
            binding.tvEmptyMsg.visibility = View.VISIBLE
            binding.tvEmptyMsg.text = getString(R.string.no_docs)
        } else {
            binding.rclrViewDocumentsList.visibility = View.VISIBLE
            binding.tvEmptyMsg.visibility = View.GONE
        }
        binding.clProgressBar.visibility = View.GONE
        Toast.makeText(
            requireActivity(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Makes the same visibility choice as errorToast but shows no toast. Example: zero items show
     * the no-documents text, and one or more show the list.
     */
    private fun success() {
        if (binding.rclrViewDocumentsList.adapter!!.itemCount < 1) {
            binding.rclrViewDocumentsList.visibility = View.GONE
            binding.tvEmptyMsg.visibility = View.VISIBLE
            binding.tvEmptyMsg.text = getString(R.string.no_docs)
        } else {
            binding.rclrViewDocumentsList.visibility = View.VISIBLE
            binding.tvEmptyMsg.visibility = View.GONE
        }
        binding.clProgressBar.visibility = View.GONE
    }

    /**
     * Called by the client created on a 401. When it reports a login, the request named by
     * currentApi is sent again with the stored id; a null or unknown value sends nothing.
     * Otherwise the activity shows its failure dialog. The cast throws for any other result type.
     */
    override fun result(resultStatus: Any) {
        val isRefreshed = resultStatus as MicrosoftAuthResponseModel
        if (isRefreshed.isLoggedIn) {
            when (currentApi) {
                "DownloadUsrAttachmentByID" -> getDocumentData(documentId)
                "DownloadIncidentDocumentByID" -> downloadApiFile(fileBlobId)
                "GetUsrAttachmentByCode" -> getDocumentList()
            }
        } else {
            //show failure dialog
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        }
    }

    /**
     * The adapter is detached and the dialog dismissed while the binding and dialog still exist;
     * _binding is cleared last because the lines before it go through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        documentsViewModel.stopCall()
        dataFetchedOnce = false
        binding.rclrViewDocumentsList.adapter = null
        chatImageDialog?.dismiss()
        chatImageDialog = null
        chatImageLayout = null
        _binding = null
    }
}
