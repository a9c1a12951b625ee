/*
 * Shows a bottom sheet where the user attaches a file picked from the device (image, video, audio
 * or document) or captures a new photo or video with the camera. Every pick or capture goes
 * through an activity result launcher registered in onCreateView. Its callback copies the content
 * into an app cache directory, checks its size, and then either passes an AttachmentUiModel to the
 * getFile callback or shows a size toast. Camera flows first request the CAMERA permission;
 * takePhoto or takeVideo then creates the target file and stores its URI in mUri, which the
 * matching capture callback reads later.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.databinding.LayoutAttachmentBottomSheetBinding
import com.alratec.vigilance.android.utils.dismissLoadingScreen
import com.alratec.vigilance.android.utils.getFileName
import com.alratec.vigilance.android.utils.getFileSize
import com.alratec.vigilance.android.utils.humanReadableByteCountSI
import com.alratec.vigilance.android.utils.showLoadingScreen
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The getFile lambda receives each attachment that passes the size check; the default does
 * nothing, so a sheet built without it silently drops results.
 */
class AttachmentBottomSheetDialogFragment(private val getFile: (AttachmentUiModel) -> Unit = {}) :
    BottomSheetDialogFragment() {

    // Holds the view binding; it is non-null only while the view exists and is cleared in
    // onDestroyView.
    private var _binding: LayoutAttachmentBottomSheetBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    // Content URI of the file the camera writes into; takePhoto or takeVideo sets it, and
    // cameraActions or videoActions reads it when the capture returns.
    private var mUri: Uri? = null

    // One launcher serves all four picker buttons, because their results are handled identically
    // by reading the picked URI from the returned intent.
    private lateinit var actions: ActivityResultLauncher<Intent>
    private lateinit var cameraActions: ActivityResultLauncher<Intent>
    private lateinit var videoActions: ActivityResultLauncher<Intent>
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestVideoPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restart), the sheet no longer has the
        // screen it hands files to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        _binding = LayoutAttachmentBottomSheetBinding.inflate(inflater, container, false)

        // A grant goes straight to capture, while a denial goes to requestCameraPermission, which
        // decides between closing the sheet and opening the app settings.
        requestCameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                takePhoto()
            } else {
                requestCameraPermission()
            }
        }
        requestVideoPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                takeVideo()
            } else {
                requestVideoPermission()
            }
        }

        actions = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            showLoadingScreen(requireActivity())
            // Cancelled or failed picks skip the copy and fall through to the dismiss calls below.
            if (result.resultCode == Activity.RESULT_OK) {

                if (result.data != null) {
                    if (result.data?.data != null) {
                        val uri = result.data?.data!!

                        // Opens the picked content read-only through the content resolver; a null
                        // descriptor returns from the callback at once, before the dismiss calls.
                        val parcelFileDescriptor =
                            requireActivity().contentResolver.openFileDescriptor(
                                uri,
                                "r",
                                null
                            )
                                ?: return@registerForActivityResult

                        val inputStream =
                            FileInputStream(parcelFileDescriptor.fileDescriptor)

                        // The copy goes into the external cache and is named after the resolver's
                        // display name, reduced to its last path segment by fileInDir.
                        val file = fileInDir(
                            requireActivity().externalCacheDir,
                            requireActivity().contentResolver.getFileName(uri)
                        )
                        val outputStream = FileOutputStream(file)
                        // The nested use blocks close the descriptor and both streams even if
                        // copyTo throws; the copy is written before the size check, so it exists
                        // in the cache whether or not it is accepted.
                        parcelFileDescriptor.use { inputStream.use { input -> outputStream.use { input.copyTo(it) } } }
                        // Integer division by 1024 gives whole KiB, and 5120 KiB is 5 MiB; for
                        // example, 5,242,879 bytes gives 5119 and is accepted, while 5,242,880
                        // bytes gives 5120 and is rejected.
                        if (requireActivity().contentResolver.getFileSize(uri).toLong() / 1024 < 5120)
                            // The first field is a timestamp with second resolution in
                            // ddMMyyyyHHmmss order (14 digits); the size text comes from the raw
                            // byte count, and the MIME type comes from the resolver.
                            getFile(
                                AttachmentUiModel(
                                    SimpleDateFormat("ddMMyyyyHHmmss").format(Date()),
                                    file,
                                    file.name,
                                    humanReadableByteCountSI(
                                        requireActivity().contentResolver.getFileSize(
                                            uri
                                        ).toLong()
                                    )!!,
                                    requireActivity().contentResolver.getType(uri)!!,
                                    null,
                                    false
                                )
                            )
                        else
                            Toast.makeText(
                                requireActivity(),
                                "Exceeds maximum size of 5Mb ${file.name}",
                                Toast.LENGTH_LONG
                            )
                                .show()
                    }
                }
            }
            // Runs after both accepted and rejected results, so each completed pick closes the
            // sheet.
            dismiss()
            dismissLoadingScreen()
        }

        // With EXTRA_OUTPUT set, the camera writes to the supplied URI and need not return it in
        // the result intent, so this callback reads mUri instead of result.data.
        cameraActions = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            showLoadingScreen(requireActivity())
            if (result.resultCode == Activity.RESULT_OK) {

                // mUri is null only if takePhoto did not get as far as creating the URI, in which
                // case there is nothing to copy.
                if (mUri != null) {
                    val uri = mUri

                    val parcelFileDescriptor =
                        requireActivity().contentResolver.openFileDescriptor(
                            uri!!, "r", null
                        ) ?: return@registerForActivityResult

                    val inputStream =
                        FileInputStream(parcelFileDescriptor.fileDescriptor)

                    // The source file lives in the external cache, but the copy goes to the
                    // internal cacheDir, so the capture ends up stored twice.
                    val file = fileInDir(
                        requireActivity().cacheDir,
                        requireActivity().contentResolver.getFileName(uri)
                    )
                    val outputStream = FileOutputStream(file)
                    parcelFileDescriptor.use { inputStream.use { input -> outputStream.use { input.copyTo(it) } } }
                    // Uses the same 5120 KiB limit as picked files, computed from the captured
                    // file's size.
                    if (requireActivity().contentResolver.getFileSize(uri).toLong() / 1024 < 5120)
                        getFile(
                            AttachmentUiModel(
                                SimpleDateFormat("ddMMyyyyHHmmss").format(Date()),
                                file,
                                file.name,
                                humanReadableByteCountSI(
                                    requireActivity().contentResolver.getFileSize(
                                        uri
                                    ).toLong()
                                )!!,
                                requireActivity().contentResolver.getType(uri)!!,
                                null,
                                false
                            )
                        ) else Toast.makeText(
                        requireActivity(),
                        "Exceeds maximum size of 5Mb ${file.name}",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            dismiss()
            dismissLoadingScreen()
        }

        // Same flow as cameraActions, but for the video capture launched by takeVideo; both rely
        // on mUri, so only one capture can be pending at a time.
        videoActions = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            showLoadingScreen(requireActivity())
            if (result.resultCode == Activity.RESULT_OK) {
                if (mUri != null) {
                    val uri = mUri

                    val parcelFileDescriptor =
                        requireActivity().contentResolver.openFileDescriptor(
                            uri!!, "r", null
                        ) ?: return@registerForActivityResult

                    val inputStream =
                        FileInputStream(parcelFileDescriptor.fileDescriptor)

                    // As for photos, the copy lands in the internal cacheDir under the resolver's
                    // display name.
                    val file = fileInDir(
                        requireActivity().cacheDir,
                        requireActivity().contentResolver.getFileName(uri)
                    )
                    val outputStream = FileOutputStream(file)
                    parcelFileDescriptor.use { inputStream.use { input -> outputStream.use { input.copyTo(it) } } }
                    if (requireActivity().contentResolver.getFileSize(uri).toLong() / 1024 < 5120)
                        getFile(
                            AttachmentUiModel(
                                SimpleDateFormat("ddMMyyyyHHmmss").format(Date()),
                                file,
                                file.name,
                                humanReadableByteCountSI(
                                    requireActivity().contentResolver.getFileSize(
                                        uri
                                    ).toLong()
                                )!!,
                                requireActivity().contentResolver.getType(uri)!!,
                                null,
                                false
                            )
                        ) else Toast.makeText(
                        requireActivity(),
                        "Exceeds maximum size of 5Mb ${file.name}",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            dismiss()
            dismissLoadingScreen()
        }
        setUi()
        return binding.root

    }

    // Wires the six buttons: four build picker intents for the shared actions launcher, and two
    // start the camera permission flow.
    private fun setUi() {
        binding.apply {
            // The wildcard type is the primary filter, and EXTRA_MIME_TYPES narrows the picker to
            // the listed subtypes on providers that honour it.
            clImages.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                val mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
                intent.type = "image/*" // primary mime type
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                actions.launch(intent)
            }
            clVideos.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                val mimeTypes = arrayOf(
                    "video/mp4",
                    "video/quicktime"
                )
                intent.type = "video/*" // primary mime type
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                actions.launch(intent)
            }
            clAudios.setOnClickListener {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                val mimeTypes = arrayOf(
                    "audio/mpeg",
                    "audio/x-wav"
                )
                intent.type = "audio/*" // primary mime type
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                actions.launch(intent)
            }
            clDocument.setOnClickListener {
                // Only the MIME type keys of this map are put into the intent.
                val mimeTypes = mapOf(
                    "application/msword" to ".doc",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to ".docx",
                    "application/pdf" to ".pdf",
                    "application/vnd.ms-excel" to ".xls",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to ".xlsx"
                ).keys.toTypedArray()
                // ACTION_OPEN_DOCUMENT uses the system document picker; the primary type names
                // PDF, but EXTRA_MIME_TYPES widens the choice to all five document types.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "application/pdf" // primary mime type
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                actions.launch(intent)
            }
            clCapture.setOnClickListener {
                requestCameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
            clCaptureVideo.setOnClickListener {
                // Video capture requests the same CAMERA permission as photos; no other permission
                // is requested here.
                requestVideoPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }

    }

    // Called only after the permission dialog reports a denial, so it re-checks the permission and
    // then tells a declined request apart from one the system will no longer show.
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takePhoto()
        } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            // A rationale flag of true means the user declined but can still be asked, so the
            // sheet simply closes and a later tap asks again.
            dismiss()
        } else {
            // No rationale after a denial usually means the system will not show the dialog again,
            // so the app's details screen is opened for a manual grant; NEW_TASK lets it start as
            // its own task.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", "com.alratec.vigilance.android", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            dismiss()
        }
    }

    // Same decision as requestCameraPermission, except that a granted permission leads to
    // takeVideo.
    private fun requestVideoPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takeVideo()
        } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            dismiss()
        } else {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", "com.alratec.vigilance.android", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            dismiss()
        }
    }

    // mUri is cleared first, so a failure while creating the file cannot leave the URI of an
    // earlier capture for the callback to pick up.
    private fun takePhoto() {
        mUri = null
        // Names have second resolution, so two captures within one second map to the same file,
        // which is then deleted and recreated empty.
        val imageFileName = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
        val image = File(requireActivity().externalCacheDir, "$imageFileName.jpg")
        if (image.exists())
            image.delete()
        image.createNewFile()
        // getUriForFile requires this authority to match a FileProvider declared for the app and
        // the directory to be one it exposes; otherwise it throws.
        mUri = FileProvider.getUriForFile(
            requireActivity(),
            "com.alratec.vigilance.android.provider",
            image
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Grants the camera app write access to the provider URI so it can store the image there.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        cameraActions.launch(intent)
    }

    // Mirrors takePhoto, but creates an .mp4 file and launches video capture through videoActions.
    private fun takeVideo() {
        mUri = null
        val imageFileName = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
        val image = File(requireActivity().externalCacheDir, "$imageFileName.mp4")
        if (image.exists())
            image.delete()
        image.createNewFile()
        mUri = FileProvider.getUriForFile(
            requireActivity(),
            "com.alratec.vigilance.android.provider",
            image
        )

        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Without write permission on the URI, the camera app could not write the recording into
        // the file.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        videoActions.launch(intent)
    }

    // File(it).name keeps only the last path segment, so a display name such as "a/b/report.pdf"
    // becomes "report.pdf" inside dir; the let block runs only when the name is non-null.
    private fun fileInDir(dir: File?, name: String?): File =
        File(dir, name?.let { File(it).name })

    // Clearing the binding releases the view tree, because the fragment can outlive its view.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
