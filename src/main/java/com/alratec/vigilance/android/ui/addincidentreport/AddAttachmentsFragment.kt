/*
 * Manages the attachment list for an incident report: it shows the items, adds picked files,
 * previews images and saves server files to Downloads. Each list item's flag decides its path:
 * flag-false items are local and are handled on the device, while flag-true items go through the
 * ViewModels by id. Two LiveData observers handle the fetch and delete responses. The fields
 * currentApi, fileBlobId, fileId and tokenExpireRetryCount are shared so that result() can repeat
 * the last request after a 401 and re-authentication. The downloadFlag field, set just before each
 * fetch, decides whether fetched content is saved as a file or shown in the image dialog.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseIdRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.expensemodel.Sort
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.DeleteAttachmentRequestModel
import com.alratec.vigilance.android.databinding.FragmentAddAttachmentsBinding
import com.alratec.vigilance.android.databinding.LayoutAttachmentDeleteConfirmationBinding
import com.alratec.vigilance.android.databinding.LayoutViewImageBinding
import com.alratec.vigilance.android.ui.adapters.incidentreport.AttachmentListAdapter
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.expenses.ExpensesViewModel
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import com.alratec.vigilance.android.utils.ResultCallBack
import com.alratec.vigilance.android.utils.Status

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Implements ResultCallBack so that this fragment can be passed to the authentication helper,
 * which reports back through result().
 */
@AndroidEntryPoint
class AddAttachmentsFragment : Hilt_AddAttachmentsFragment(), ResultCallBack {

    /**
     * Scoped to this fragment; it supplies the delete call and its deleteResponse LiveData.
     */
    private val addIncidentReportViewModel by viewModels<AddIncidentReportViewModel>()

    /**
     * Used for its document fetch, getExpenseDocuments and documentResponse, which serves both
     * image preview and file download.
     */
    private val expensesViewModel by viewModels<ExpensesViewModel>()

    private lateinit var adapter: AttachmentListAdapter
    /**
     * The image dialog and its binding are built once per view in onCreateView and reused for
     * every preview, so each use first clears the previous image and title.
     */
    private var chatImageLayout: LayoutViewImageBinding? = null
    private var chatImageDialog: Dialog? = null

    /**
     * Read from AppCache once, at construction; every add and remove in this fragment goes to this
     * list object.
     */
    private val attachmentList = AppCache.attachmentList

    /**
     * True while the pending fetch is a download and false while it is an image preview; the
     * response observer branches on it.
     */
    private var downloadFlag = false
    /**
     * Name of the last request sent; result() matches on it to decide which call to repeat after
     * re-authentication.
     */
    private var currentApi = ""
    /**
     * Id of the last fetched document, kept so that result() can fetch it again.
     */
    private var fileBlobId = 0
    /**
     * Id of the last server attachment sent for deletion, kept so that result() can send the
     * delete again.
     */
    private var fileId = 0
    /**
     * Set only by downloadFile; the failure notifications in the fetch observer use it as their
     * title.
     */
    var fileName = ""
    private val NOTIFICATION_CHANNEL_ID = "Attachment Download"
    /**
     * Download notifications post under this id, so "Downloading", "Downloaded" and "Download
     * Failed" for the same file replace one another.
     */
    private var notificationId = 0

    /**
     * Counts consecutive 401 responses and is shared by the fetch and delete observers; any
     * success or non-401 error resets it to 0.
     */
    private var tokenExpireRetryCount = 0

    private var _binding: FragmentAddAttachmentsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Inflates the view, builds the reusable image dialog, fills the list, and then subscribes to
     * both responses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAddAttachmentsBinding.inflate(inflater, container, false)

        // A recreated view starts in preview mode until downloadFile sets the flag again.
        downloadFlag = false
        // The dialog's content is set to this binding's root; the !! fails if the inflation above
        // yields no binding.
        chatImageLayout = LayoutViewImageBinding.inflate(LayoutInflater.from(requireActivity()))
        chatImageDialog = Dialog(requireActivity(), R.style.list_dialog_style)
        chatImageDialog?.setContentView(chatImageLayout?.root!!)

        setUi()

        // Both observers use viewLifecycleOwner, so their callbacks stop after onDestroyView, when
        // the binding becomes null.
        deleteIncidentBlobDocumentObserver()
        downloadIncidentBlobDocumentObserver()

        binding.btnAttachmentBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    /**
     * Handles each state of the document fetch. On LOADING it hides the list behind the progress
     * bar. On SUCCESS it saves or previews the content, or reports a failure when isError is set
     * or fileContent is null. On ERROR it either re-authenticates or reports a failure. Every
     * branch that ends the request shows the list and the add button again.
     */
    private fun downloadIncidentBlobDocumentObserver() {
        expensesViewModel.documentResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A successful response ends any 401 retry sequence.
                        tokenExpireRetryCount = 0
                        if (it.data != null && !it.data.isError) {
                            it.data.data.let { data ->
                                if (data.fileContent != null) {
                                    // Download mode: the Base64 content is written to Downloads,
                                    // and the outcome is shown both as a notification and as a
                                    // toast.
                                    if (downloadFlag) {
                                        if (convertBytesToFile(
                                            data.fileContent,
                                            data.fileName,
                                            data.fileType
                                        )) {
                                            showDownloadNotification(data.fileName, "Downloaded")
                                            Toast.makeText(
                                                requireActivity(),
                                                "Downloaded",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            error("Error : Download Failed")
                                            showDownloadNotification(fileName, "Download Failed")
                                        }
                                    } else {
                                        // Preview mode: the dialog that listItemClicked already
                                        // opened with a spinner now gets the decoded image.
                                        openImageDialog(
                                            data.fileContent,
                                            data.fileName,
                                            data.fileType
                                        )
                                    }
                                    binding.rclrViewAttachments.visibility = View.VISIBLE
                                } else {
                                    if (downloadFlag) {
                                        error("Error : Download Failed")
                                        showDownloadNotification(fileName, "Download Failed")
                                    } else {
                                        // No content arrived for a preview, so the open dialog is
                                        // closed to avoid leaving its spinner running.
                                        chatImageDialog?.dismiss()
                                        error("Error : Image Fetch Failed")
                                    }
                                    binding.rclrViewAttachments.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            if (downloadFlag) {
                                error("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                chatImageDialog?.dismiss()
                                error("Error : Image Fetch Failed")
                            }
                            binding.rclrViewAttachments.visibility = View.VISIBLE
                        }
                        // Undoes the hiding that loading() did when the request started.
                        binding.fabAttachments.visibility = View.VISIBLE
                        binding.progressBarAttachments.visibility = View.GONE
                    }

                    Status.ERROR -> {
                        if (it.code == 401) {
                            // Token expired: re-authenticate, the request is repeated in result()
                            if (++tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this@AddAttachmentsFragment)
                            } else {
                                // With the pre-increment, 401 responses 1, 2 and 3 each trigger
                                // re-authentication, while the fourth in a row lands here, resets
                                // the counter and reports failure.
                                tokenExpireRetryCount = 0
                                if (downloadFlag) {
                                    error("Error : Download Failed")
                                    showDownloadNotification(fileName, "Download Failed")
                                } else {
                                    chatImageDialog?.dismiss()
                                    error("Error : Image Fetch Failed")
                                }
                                binding.rclrViewAttachments.visibility = View.VISIBLE
                                binding.fabAttachments.visibility = View.VISIBLE
                                binding.tvEmptyAttachments.visibility = View.GONE
                                binding.progressBarAttachments.visibility = View.GONE
                            }
                        } else {
                            if (downloadFlag) {
                                error("Error : Download Failed")
                                showDownloadNotification(fileName, "Download Failed")
                            } else {
                                chatImageDialog?.dismiss()
                                error("Error : Image Fetch Failed")
                            }
                            binding.rclrViewAttachments.visibility = View.VISIBLE
                            binding.fabAttachments.visibility = View.VISIBLE
                            binding.tvEmptyAttachments.visibility = View.GONE
                            binding.progressBarAttachments.visibility = View.GONE
                            tokenExpireRetryCount = 0
                        }
                    }

                    // The "Downloading" notification and toast appear only for downloads, because
                    // a preview already shows its own spinner inside the dialog.
                    Status.LOADING -> {
                        if (downloadFlag) {
                            showDownloadNotification(fileName, "Downloading")
                            Toast.makeText(
                                requireActivity(),
                                "Downloading...",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // loading() also runs for previews, so the list and the add button stay
                        // hidden until the response comes back.
                        loading()
                    }
                }
            }
        }
    }

    /**
     * Acts only on names whose lowercase form contains "jpeg", "png" or "jpg"; for example,
     * "Scan.PNG" opens a preview while "report.pdf" does nothing. The !! calls throw when fileName
     * is null.
     */
    private fun listItemClicked(model: AttachmentUiModel) {
        if ((model.fileName!!.lowercase().contains("jpeg")) || (model.fileName!!.lowercase()
                .contains("png")) || (model.fileName!!.lowercase()
                .contains("jpg"))
        ) {
            // Server item: the fetch is started and the dialog opens at once with a spinner. The
            // response observer later fills in the image through openImageDialog.
            if (model.flag) {
                downloadFlag = false
                fileBlobId = model.fileId.toInt()
                downloadApiFile(fileBlobId)
                // Clears the image and title left over from the previous preview, because the
                // dialog is shared.
                chatImageLayout?.ivSourceImage?.setImageDrawable(null)
                chatImageLayout?.tvImageTitle?.text = null
                chatImageLayout?.clProgressBar?.visibility = View.VISIBLE
                // The download button stays hidden until openImageDialog has the bytes to save.
                chatImageLayout?.btnImageDownload?.visibility = View.GONE
                chatImageLayout?.btnImageBack?.setOnClickListener {
                    chatImageDialog?.dismiss()
                }
                chatImageDialog?.show()

            } else {
                // Local item: the bitmap is decoded straight from model.file, so no spinner or
                // network call is needed. The !! throws when file is null.
                chatImageLayout?.clProgressBar?.visibility = View.GONE

                chatImageLayout?.ivSourceImage?.setImageDrawable(null)
                chatImageLayout?.tvImageTitle?.text = model.fileName
                chatImageLayout?.ivSourceImage?.setImageBitmap(
                    BitmapFactory.decodeFile(
                        model.file!!.path
                    )
                )

                chatImageLayout?.btnImageDownload?.visibility = View.GONE
                chatImageLayout?.btnImageBack?.setOnClickListener {
                    chatImageDialog?.dismiss()
                }
                chatImageDialog?.show()
            }
        }
    }

    /**
     * Fills the shared dialog with an image fetched from the server, given as Base64 text. Its
     * download button saves those same bytes, so saving needs no second request.
     */
    private fun openImageDialog(file_byte: String, doc_name: String, fileType: String) {

        chatImageLayout?.clProgressBar?.visibility = View.GONE

        chatImageLayout?.ivSourceImage?.setImageDrawable(null)
        chatImageLayout?.tvImageTitle?.text = doc_name

        // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
        // returns null and the view shows no image.
        val decodedBytes: ByteArray = Base64.decode(file_byte, 0)
        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        chatImageLayout?.ivSourceImage?.setImageBitmap(bitmap)

        // The click listener is replaced on each preview, so it always saves the image currently
        // shown.
        chatImageLayout?.btnImageDownload?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                if (convertBytesToFile(file_byte, doc_name, fileType)) {
                    showDownloadNotification(doc_name, "Downloaded")
                    Toast.makeText(requireActivity(), "Downloaded", Toast.LENGTH_SHORT).show()
                } else {
                    error("Error : Download Failed")
                    showDownloadNotification(doc_name, "Download Failed")
                }
            }
        }
    }

    /**
     * Only server items can be downloaded; for a flag-false item the call does nothing.
     */
    private fun downloadFile(model: AttachmentUiModel) {
        if (model.flag) {
            downloadFlag = true
            fileBlobId = model.fileId.toInt()
            fileName = model.fileName!!
            // The notification id comes from the blob id, so downloads of different files keep
            // separate notifications.
            notificationId = fileBlobId
            // The channel must exist before showDownloadNotification posts to
            // NOTIFICATION_CHANNEL_ID.
            createNotificationChannel()
            downloadApiFile(fileBlobId)
        }
    }

    /**
     * Sends the document fetch only when BottomNavigationActivity.hasInternet is true; otherwise
     * it shows a toast, and no LOADING state arrives to hide the list.
     */
    private fun downloadApiFile(blobId: Int) {
        if (BottomNavigationActivity.hasInternet) {
            // Set before the call so that a 401 on this request leads result() to repeat the
            // fetch.
            currentApi = "DownloadIncidentDocumentByID"
            val url = getString(R.string.usrServerBaseUrl) +
                    "DownloadIncidentDocumentByID"
            // The URL is the base-URL string resource with the endpoint name appended, and a
            // second string resource supplies the code argument.
            val code = requireContext().resources.getString(R.string.code)
            expensesViewModel.getExpenseDocuments(
                url, code,
                GetExpenseIdRequestModel(
                    blobId,
                    Pagination(0, 0),
                    Sort("", "")
                )
            )
        } else {
            Toast.makeText(requireActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks for confirmation and then removes an attachment. A local item is deleted from app
     * storage and from the list right away. A server item is only sent for deletion, and the list
     * changes later in deleteIncidentBlobDocumentObserver.
     */
    private fun deleteFile(model: AttachmentUiModel) {
        val dialogLayout = LayoutAttachmentDeleteConfirmationBinding.inflate(LayoutInflater.from(requireActivity()))

        // The dialog cannot be cancelled, so only Yes or No closes it.
        val deleteAlertDialog = AlertDialog.Builder(requireActivity(), R.style.dialog_style)
            .setView(dialogLayout.root)
            .setCancelable(false).create()
        deleteAlertDialog.show()
        dialogLayout.tvDialogConfirmationContent.text = getString(R.string.delete_attachment)
        dialogLayout.tvDialogConfirmationNo.setOnClickListener {
            deleteAlertDialog.dismiss()
        }
        dialogLayout.tvDialogConfirmationYes.setOnClickListener {

            if (!model.flag) {
                // The loop breaks right after remove, so iteration never continues over the
                // changed list. If no item has a matching fileId, nothing is deleted.
                for (i in attachmentList) {
                    if (i.fileId == model.fileId) {
                        // Context.deleteFile removes a file of this name from the app's private
                        // files directory.
                        requireActivity().deleteFile(model.fileName)
                        attachmentList.remove(i)
                        setAttachmentList(attachmentList)
                        break
                    }
                }
                deleteAlertDialog.dismiss()
            } else {

                // Stored so that result() can send the same delete again after re-authentication.
                fileId = model.fileId.toInt()
                if (BottomNavigationActivity.hasInternet) {
                    deleteIncidentBlobDocument(fileId)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "No Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The dialog closes in every case; the progress bar driven by the delete observer
                // shows the outcome.
                deleteAlertDialog.dismiss()
            }
        }
    }

    /**
     * Wires each adapter callback (item click, download and delete) to its handler, and wires the
     * add button to a bottom sheet whose picked item is appended through getFile.
     */
    private fun setUi() {

        adapter = AttachmentListAdapter(requireActivity(), { item ->
            listItemClicked(item)
        },  { item ->
            downloadFile(item)
        },  { item ->
            deleteFile(item)
        })
        binding.rclrViewAttachments.adapter = adapter
        binding.rclrViewAttachments.setHasFixedSize(true)

        // Shows any attachments already held in the cached list when the view is rebuilt.
        setAttachmentList(attachmentList)

        binding.fabAttachments.setOnClickListener {
            val bottomSheet =
                AttachmentBottomSheetDialogFragment { item ->
                    getFile(item)
                }
            bottomSheet.show(
                childFragmentManager,
                "AttachmentBottomSheetDialogFragment"
            )
        }
    }

    /**
     * Hands the list to the adapter and then switches between the list and the empty text. For
     * example, deleting the last item gives itemCount 0, which shows tvEmptyAttachments.
     */
    private fun setAttachmentList(list: MutableList<AttachmentUiModel>) {
        adapter.setAttachmentUi(list)
        // itemCount is read after setAttachmentUi, so it reflects the list just passed in.
        if (adapter.itemCount <= 0) {
            binding.rclrViewAttachments.visibility = View.GONE
            binding.tvEmptyAttachments.visibility = View.VISIBLE
        } else {
            binding.rclrViewAttachments.visibility = View.VISIBLE
            binding.tvEmptyAttachments.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends the picked item to the cached list and redraws the list; nothing is uploaded here.
     */
    private fun getFile(model: AttachmentUiModel) {
        attachmentList.add(model)
        setAttachmentList(attachmentList)
    }

    /**
     * Sends the delete request with the attachment id and the stored login id, using an empty
     * string when no login id is saved.
     */
    private fun deleteIncidentBlobDocument(id: Int) {
        currentApi = "DeleteIncidentBlobDocument"
        val url = getString(R.string.usrServerBaseUrl) +
                "DeleteIncidentBlobDocument"
        val code = requireContext().resources.getString(R.string.code)
        addIncidentReportViewModel.deleteIncidentBlobDocument(
            url, code,
            DeleteAttachmentRequestModel(
                id,
                AppPreference.getStringValue(AppConstants.AppDataKeyEnum.LOGIN_ID.toString())
                    ?: "")
        )
    }

    /**
     * Handles each state of the delete request. On success it removes the list item whose fileId,
     * after toInt(), equals the returned id. A returned id of 0 or isError counts as a failure. A
     * 401 follows the same retry-and-reset scheme as the fetch observer.
     */
    private fun deleteIncidentBlobDocumentObserver() {
        addIncidentReportViewModel.deleteResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenExpireRetryCount = 0
                        if (it.data != null && !it.data.isError) {
                            // The id in the response, not the fileId sent, decides which row is
                            // removed.
                            it.data.data.let { data ->
                                if (data.id != 0) {
                                    // The labelled break stops iterating right after the removal.
                                    breaker@ for (i in attachmentList) {
                                        if (i.fileId.toInt() == data.id) {
                                            attachmentList.remove(i)
                                            setAttachmentList(attachmentList)
                                            break@breaker
                                        }
                                    }
                                } else {
                                    error("Error : Delete Failed")
                                    binding.rclrViewAttachments.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            error("Error : Delete Failed")
                            binding.rclrViewAttachments.visibility = View.VISIBLE
                        }
                        binding.fabAttachments.visibility = View.VISIBLE
                        binding.progressBarAttachments.visibility = View.GONE
                    }

                    Status.LOADING -> {
                        loading()
                    }

                    Status.ERROR -> {
                        if (it.code == 401) {
                            // Token expired: re-authenticate, the request is repeated in result()
                            if (++tokenExpireRetryCount <= 3) {
                                loading()
                                MicrosoftClientApplication(requireContext(), this@AddAttachmentsFragment)
                            } else {
                                // Fourth consecutive 401: the retry count resets and the delete is
                                // reported as failed.
                                tokenExpireRetryCount = 0
                                error("Error : Delete Failed")
                                binding.rclrViewAttachments.visibility = View.VISIBLE
                                binding.fabAttachments.visibility = View.VISIBLE
                                binding.tvEmptyAttachments.visibility = View.GONE
                                binding.progressBarAttachments.visibility = View.GONE
                            }
                        } else {
                            error("Error : Delete Failed")
                            binding.rclrViewAttachments.visibility = View.VISIBLE
                            binding.fabAttachments.visibility = View.VISIBLE
                            binding.tvEmptyAttachments.visibility = View.GONE
                            binding.progressBarAttachments.visibility = View.GONE
                            tokenExpireRetryCount = 0
                        }
                    }
                }
            }
        }
    }

    /** Returns false when the file could not be written. */
    private fun convertBytesToFile(file_byte: String, doc_name: String, fileType: String): Boolean {
        // Any exception, whether from decoding, resolving or writing, is recorded and turned into
        // a false result.
        try {
            val decodedBytes: ByteArray = Base64.decode(file_byte, 0)

            // Picks the MIME type by substring, in order, so the first match wins. "docx" and
            // "xlsx" are tested before "doc" and "xls" because they contain them; for example,
            // "docx" maps to the Word XML type rather than msword. A value that matches nothing
            // gets an empty MIME type.
            val file_type = when {
                (fileType.contains("pdf", ignoreCase = true)) -> "application/pdf"

                (fileType.contains("jpeg", ignoreCase = true)) -> "image/jpeg"

                (fileType.contains("png", ignoreCase = true)) -> "image/png"

                (fileType.contains("gif", ignoreCase = true)) -> "image/gif"

                (fileType.contains("bmp", ignoreCase = true)) -> "image/bmp"

                (fileType.contains("tiff", ignoreCase = true)) -> "image/tiff"

                (fileType.contains("docx", ignoreCase = true)) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

                (fileType.contains("doc", ignoreCase = true)) -> "application/msword"

                (fileType.contains("xlsx", ignoreCase = true)) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

                (fileType.contains("xls", ignoreCase = true)) -> "application/vnd.ms-excel"

                (fileType.contains("xps", ignoreCase = true)) -> "application/vnd.ms-xpsdocument"

                (fileType.contains("mdi", ignoreCase = true)) -> "image/vnd.ms-modi"

                (fileType.contains("html", ignoreCase = true)) -> "text/html"

                (fileType.contains("mp4", ignoreCase = true)) -> "video/mp4"

                (fileType.contains("quicktime", ignoreCase = true)) -> "video/quicktime"

                (fileType.contains("mpeg", ignoreCase = true)) -> "audio/mpeg"

                (fileType.contains("x-wav", ignoreCase = true)) -> "audio/x-wav"

                else -> ""
            }
            // A null context, when the fragment is detached, makes the !! on the Q+ path throw,
            // and the catch then returns false.
            val resolver = context?.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, doc_name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, file_type)
            // RELATIVE_PATH is used only on the Q+ branch, where MediaStore places the entry under
            // Downloads.
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )

            // From Android Q on, the file is written through MediaStore; on older versions it is
            // written directly into the public Downloads directory.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // The "external_primary" volume is the primary shared storage.
                val uri = resolver!!.insert(MediaStore.Files.getContentUri("external_primary"), contentValues)
                if (uri != null) {
                    val fos = resolver.openOutputStream(uri)
                    fos?.write(decodedBytes)
                    fos?.close()
                }
            } else {
                var fileDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )

                fileDir = File(fileDir.absolutePath)
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
                // Resolves the name against Downloads and rejects any name whose canonical path
                // falls outside that directory; for example, "../x.pdf" throws and returns false.
                val imgFile = File(fileDir, doc_name)
                if (!imgFile.canonicalPath.startsWith(fileDir.canonicalPath + File.separator)) {
                    throw IllegalArgumentException("Invalid file name: $doc_name")
                }
                // An existing file with the same name is deleted first, so the new download
                // replaces it.
                if (imgFile.exists()) {
                    imgFile.delete()
                }
                val fos: OutputStream = FileOutputStream(imgFile.path)
                fos.write(decodedBytes)
                fos.close()
            }
        } catch (e: Exception) {
            // Failures are recorded through recordMyException, and the callers show the failure
            // toast and notification.
            MyFirebaseCrashlytics().recordMyException(e)
            return false
        }
        return true
    }

    /**
     * Posts or replaces the download notification under notificationId, with the file name as its
     * title and the status text as its body. Exceptions, such as requireContext() on a detached
     * fragment, are recorded and not thrown.
     */
    private fun showDownloadNotification(filename: String, status: String) {

        try {
            // Tapping the notification opens the system's downloads view.
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            val pendingIntent = PendingIntent.getActivity(
                requireContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // NOTIFICATION_CHANNEL_ID must refer to the channel made in createNotificationChannel.
            val builder = NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_pinkertonlogo)
                .setContentTitle(filename)
                .setContentText(status)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)

            with(NotificationManagerCompat.from(requireContext())) {
                notify(notificationId, builder.build())
            }

        } catch (e: Exception) {
            MyFirebaseCrashlytics().recordMyException(e)
        }
    }

    /**
     * Registers the download channel at default importance. Registering the same channel id again
     * does not create a second channel.
     */
    private fun createNotificationChannel() {
        val name: CharSequence = NOTIFICATION_CHANNEL_ID
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
        channel.description = "notification"
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * This member takes precedence over Kotlin's top-level error() inside this class, so calls
     * here show a short toast and do not throw.
     */
    private fun error(msg : String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the list, the add button and the empty text behind the progress bar; the response
     * observers later restore the parts they need.
     */
    private fun loading() {
        binding.rclrViewAttachments.visibility = View.GONE
        binding.fabAttachments.visibility = View.GONE
        binding.tvEmptyAttachments.visibility = View.GONE
        binding.progressBarAttachments.visibility = View.VISIBLE
    }

    /**
     * Receives the authentication outcome after a 401. On success it repeats whichever request
     * currentApi names, and when currentApi is empty nothing is repeated.
     */
    override fun result(resultStatus: Any?) {
        // A null or differently typed argument throws here.
        val response = resultStatus!! as MicrosoftAuthResponseModel
        // On failure it shows a message through the host activity, which this line requires to be
        // a BottomNavigationActivity.
        if (!response.isLoggedIn) {
            (activity as BottomNavigationActivity).showFailureMessage(R.string.general_error_message)
        } else {
            when (currentApi) {
                "DownloadIncidentDocumentByID" -> {
                    downloadApiFile(fileBlobId)
                }
                "DeleteIncidentBlobDocument" -> {
                    deleteIncidentBlobDocument(fileId)
                }
            }
        }
    }

    /**
     * Releases view-bound objects. The adapter and dialog lines run before _binding is set to
     * null, because the binding getter throws after that.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter drops the RecyclerView's reference to it once the view is gone.
        binding.rclrViewAttachments.adapter = null
        // Dismissing the dialog first avoids leaving a window open for a view that no longer
        // exists.
        chatImageDialog?.dismiss()
        chatImageDialog = null
        chatImageLayout = null
        _binding = null
    }
}
