/*
 * Lets the user attach an expense file from a gallery image, a camera photo or a picked document,
 * and delivers it to the constructor callback as an AttachmentUiModel. Click listeners in
 * onCreateView start pickers through launchers registered in that same method. Each result is
 * copied into a cache file named by cacheFileFor and passed through compressFile when the source
 * is over 2120 KB. The camera path needs openCamera to store the photo target in mUri before the
 * capture activity starts, because the result callback reads it back from there. The sheet
 * dismisses itself after every picker or camera result.
 */
package com.alratec.vigilance.android.ui.expenses

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alratec.vigilance.android.data.remote.model.incidentreportmodel.AttachmentUiModel
import com.alratec.vigilance.android.databinding.FragmentExpenseBottomSheetBinding
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * getExpenseFile receives each finished attachment; the default lambda ignores it, so a sheet
 * built without it still runs but hands nothing on.
 */
class ExpenseBottomSheet(
    private val getExpenseFile: (AttachmentUiModel) -> kotlin.Unit = {},
) : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "ExpenseBottomSheetFragment"
    }

    private var _binding: FragmentExpenseBottomSheetBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws,
    // because _binding is null there.
    private val binding get() = _binding!!
    private lateinit var actions: ActivityResultLauncher<Intent>
    private lateinit var cameraActions: ActivityResultLauncher<Intent>
    // Content URI the camera writes into; openCamera sets it and the cameraActions callback reads
    // it, so only one capture can be pending at a time.
    private var mUri: Uri? = null
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    val CAMERA_REQUEST_CODE = 11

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
        _binding = FragmentExpenseBottomSheetBinding.inflate(inflater, container, false)
        // Registered here, before the fragment is started, as the Activity Result API requires. A
        // grant opens the camera; a refusal goes to requestCameraPermission, which either
        // dismisses or sends the user to settings.
        requestCameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openCamera()
            } else {
                requestCameraPermission()
            }
        }
        // Shared by the image picker and the document picker, so both end in the same copy,
        // compress and deliver path.
        actions =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { results ->
                showLoadingScreen(requireActivity())
                if (results.resultCode == Activity.RESULT_OK && results.data != null) {
                    if (results.data!!.data != null) {
                        val uri = results.data!!.data!!
                        val inputPFD = requireActivity().contentResolver.openFileDescriptor(uri, "r", null)
                        if (inputPFD == null) {
                                    return@registerForActivityResult
                        }
                        // Picked files go to the external cache directory under the source's
                        // display name; a name cacheFileFor rejects ends the callback with nothing
                        // delivered.
                        var fileInternal = cacheFileFor(requireActivity().externalCacheDir, requireActivity().contentResolver.getFileName(uri))
                        if (fileInternal == null) {
                            inputPFD.close()
                            return@registerForActivityResult
                        }
                        val inputStream = FileInputStream(inputPFD.fileDescriptor)
                        val outputStream = FileOutputStream(fileInternal)
                        // The nested use blocks close the descriptor and both streams, even if the
                        // copy throws.
                        inputPFD.use { inputStream.use { input -> outputStream.use { input.copyTo(it) } } }

                        // Size is checked on the source URI in whole KB, e.g. 3,000,000 bytes
                        // gives 2929 KB and is compressed, while 2,000,000 bytes gives 1953 KB and
                        // is kept as copied.
                        if (requireActivity().contentResolver.getFileSize(uri).toLong() / 1024 > 2120) {
                            // Compress the image file only if it's larger than 2120 KB
                            val mimeType =
                                requireActivity().contentResolver.getType(uri)
                            // compressFile reads the source URI again, not the cached copy, and
                            // picks JPEG re-encoding or zipping from the MIME type; a missing type
                            // becomes an empty string and takes the zip branch.
                            val compressedFile = compressFile(
                                uri,
                                "compressed_output_file", // You can set the desired output file name
                                mimeType ?: "",
                                maxKbSize = 2120 // Set the desired maximum size in KB
                            )

                            // When compression fails, fileInternal stays the uncompressed copy, so
                            // an attachment is still delivered.
                            if (compressedFile != null) {
                                fileInternal = compressedFile
                            }
                        }
                        // fileSize is computed from the source URI, so it reports the size of the
                        // picked file rather than of any compressed result.
                        getExpenseFile.invoke(
                            AttachmentUiModel(
                                fileId = SimpleDateFormat("ddMMyyyyHHmmss").format(Date()),
                                file = fileInternal,
                                fileName = fileInternal.name,
                                fileSize = humanReadableByteCountSI(requireActivity().contentResolver.getFileSize(uri).toLong()),
                                fileType = requireActivity().contentResolver.getType(uri)!!,
                                fileUrl = null,
                                flag = false
                            )
                        )
                    }
                }

                // Runs for cancelled and failed picks too, so the sheet closes whatever the result
                // code.
                dismiss()
                dismissLoadingScreen()
            }
        cameraActions =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                showLoadingScreen(requireActivity())
                if (result.resultCode == Activity.RESULT_OK) {
                    // mUri is the FileProvider URI set in openCamera; when it is null, no
                    // attachment is built and the sheet just closes.
                    mUri.let { uri ->
                        if (uri != null) {
                            val inputPFD = requireActivity().contentResolver.openFileDescriptor(uri, "r", null)
                            if (inputPFD == null){
                                return@registerForActivityResult
                            }

                            // Camera copies go to the internal cache directory, unlike picked
                            // files, which go to the external one.
                            val originalFile = cacheFileFor(
                                requireActivity().cacheDir,
                                requireActivity().contentResolver.getFileName(uri)
                            )
                            if (originalFile == null) {
                                inputPFD.close()
                                return@registerForActivityResult
                            }
                            val inputStream = FileInputStream(inputPFD.fileDescriptor)

                            val outputStream = FileOutputStream(originalFile)
                            inputPFD.use { inputStream.use { input -> outputStream.use { input.copyTo(it) } } }

                            // Check if the file size is greater than 2120 KB
                            var compressedFile = originalFile
                            if (requireActivity().contentResolver.getFileSize(uri).toLong() / 1024 > 2120) {
                                // Compress the image file only if it's larger than 2120 KB
                                val mimeType =
                                    requireActivity().contentResolver.getType(uri)
                                // The Elvis fallback keeps the uncompressed copy when compressFile
                                // returns null.
                                compressedFile = compressFile(
                                    uri,
                                    "compressed_output_file", // You can set the desired output file name
                                    mimeType ?: "",
                                    maxKbSize = 2120 // Set the desired maximum size in KB
                                ) ?: originalFile
                            }

                            getExpenseFile.invoke(
                                AttachmentUiModel(
                                    fileId = SimpleDateFormat("ddMMyyyyHHmmss").format(Date()),
                                    file = compressedFile,
                                    fileName = compressedFile.name,
                                    fileSize = humanReadableByteCountSI(requireActivity().contentResolver.getFileSize(uri).toLong()),
                                    fileType = requireActivity().contentResolver.getType(uri)!!,
                                    fileUrl = null,
                                    flag = false
                                )
                            )
                        }
                    }
                }
                dismiss()
                dismissLoadingScreen()
            }
        binding.clImages.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            val mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg") // MIME types you want to allow

            intent.apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            actions.launch(intent)
        }

        binding.clCapture.setOnClickListener {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        binding.clDocument.setOnClickListener {

            // Only the MIME-type keys are used; the extension values are dropped by .keys.
            val mimeTypes = mapOf(
                "application/msword" to ".doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to ".docx",
                "application/pdf" to ".pdf",
                "application/vnd.ms-excel" to ".xls",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to ".xlsx",
            ).keys.toTypedArray()

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // The single type is PDF, but EXTRA_MIME_TYPES lists all five formats, so the picker
            // offers Word, PDF and Excel files.
            intent.type = "application/pdf"
            intent.apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            actions.launch(intent)
        }
        return binding.root
    }

    // Called after a refusal: if the permission is in fact granted it opens the camera. If Android
    // would show a rationale, the sheet just closes. Otherwise it opens this app's settings page
    // and closes.
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted, open the camera
            openCamera()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                dismiss()
            } else {
                // Camera permission is permanently denied, send the user to the app settings
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The settings screen is chosen by the literal package name in this package URI.
                val uri =
                    Uri.fromParts(
                        "package",
                        "com.alratec.vigilance.android",
                        null,
                    )
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                dismiss()
            }
        }
    }

    // Creates an empty JPEG named from the current time in the external cache directory, then asks
    // the camera app to write the photo into it. mUri is cleared first, so a failure before it is
    // set again leaves no stale target.
    private fun openCamera() {
        mUri = null
        Log.e("CamaraAccess", "openCamera Started")
        val fileName = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
        var file = File(requireContext().getExternalCacheDir(), "$fileName.jpg")
        file.parentFile?.mkdirs()
        Log.e("CamaraAccess", "File name : ${file.name}")
        // The file must exist before FileProvider builds a URI for it.
        file.createNewFile()
        // The authority string must match a provider declared in the manifest, or getUriForFile
        // throws.
        mUri =
            FileProvider.getUriForFile(
                requireActivity(),
                "com.alratec.vigilance.android.provider",
                file
            )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Write permission lets the camera app write through the content URI into this app's cache
        // file.
        intent.flags =
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        cameraActions.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun cacheFileFor(dir: File?, displayName: String?): File? {
        if (displayName == null) return null
        // Keeps only the last path part, so "a/b/receipt.png" becomes "receipt.png" and the file
        // stays directly inside dir.
        val name = File(displayName).name
        // An empty, "." or ".." name would point at dir itself or its parent, so none of them
        // yields a file.
        if (name.isEmpty() || name == "." || name == "..") return null
        return File(dir, name)
    }


    // Writes repeated attempts to temp_<outputFileName> in cacheDir until the result fits
    // maxKbSize or the settings run out. It returns the moved file, or null after a failed
    // descriptor open, an oversized result or any exception.
    fun compressFile(inputUri: Uri, outputFileName: String, mimeType: String, maxKbSize: Int): File? {
        try {
            var inputPFD = requireActivity().contentResolver.openFileDescriptor(inputUri, "r", null)
            if (inputPFD == null) {
                return null
            }

            var inputStream = FileInputStream(inputPFD.fileDescriptor)
            val outputFile = File(requireActivity().cacheDir, "temp_$outputFileName")

            // Image branch: decodes the source and re-encodes it as JPEG, dropping quality by 5 on
            // each pass.
            if (mimeType.startsWith("image/")) {
                var quality = 100
                do {
                    outputFile.delete() // Delete the previous compressed file
                    val outputStream = FileOutputStream(outputFile)
                    // Decoding reads from the descriptor's current position, which is why a fresh
                    // descriptor is opened for every pass.
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(inputPFD.fileDescriptor))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    val compressedSize = outputFile.length() / 1024
                    quality -= 5 // Adjust the reduction step as needed
                    inputPFD.close()
                    // The previous descriptor was read to the end, so the URI is opened again for
                    // the next pass to start from the beginning.
                    val newInputPFD = requireActivity().contentResolver.openFileDescriptor(inputUri, "r", null)
                    if (newInputPFD == null) {
                        return null
                    }
                    inputStream.close()
                    val newInputStream = FileInputStream(newInputPFD.fileDescriptor)
                    inputPFD = newInputPFD
                    inputStream = newInputStream
                    // Quality is tested after the decrement, so the last pass is at quality 10 (10
                    // - 5 = 5 breaks), giving at most 19 passes, from 100 down to 10.
                    if (compressedSize <= maxKbSize || quality <= 5) {
                        break
                    }
                } while (true)
            } else {
                // Other types are stored as a single ZIP entry named outputFileName, starting at
                // level 9 and lowering it by one each pass.
                var compressionLevel = 9 // Start with maximum compression
                do {
                    outputFile.delete() // Delete the previous compressed file
                    val zipOutputStream = ZipOutputStream(FileOutputStream(outputFile))
                    zipOutputStream.setLevel(compressionLevel)
                    val entry = ZipEntry(outputFileName)
                    zipOutputStream.putNextEntry(entry)
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        zipOutputStream.write(buffer, 0, length)
                    }
                    zipOutputStream.closeEntry()
                    zipOutputStream.close()
                    val compressedSize = outputFile.length() / 1024
                    compressionLevel-- // Decrease compression level
                    inputPFD.close()
                    val newInputPFD = requireActivity().contentResolver.openFileDescriptor(inputUri, "r", null)
                    if (newInputPFD == null) {
                        return null
                    }
                    inputStream.close()
                    val newInputStream = FileInputStream(newInputPFD.fileDescriptor)
                    inputPFD = newInputPFD
                    inputStream = newInputStream
                    // The level is also tested after the decrement, so the last pass uses level 1,
                    // for at most 9 passes.
                    if (compressedSize <= maxKbSize || compressionLevel <= 0) {
                        break
                    }
                } while (true)
            }

            // The last attempt is checked once more, since either loop can stop on its quality or
            // level limit while still over maxKbSize.
            if (outputFile.length() / 1024 <= maxKbSize) {
                // Each successful compression gets its own folder in cacheDir, so the file of an
                // earlier attachment is never replaced while the name stays outputFileName.
                val finalFile = File(File(requireActivity().cacheDir, "compressed_${System.currentTimeMillis()}").apply { mkdirs() }, outputFileName)
                // The result of renameTo is not checked, so finalFile is returned even if the move
                // did not happen.
                outputFile.renameTo(finalFile)
                return finalFile
            } else {
                outputFile.delete()
                // The oversized temp file is deleted above, and null is returned after this
                // message.
                Toast.makeText(requireActivity(), "Unable to compress file to $maxKbSize" + "KB.", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions, including one from a bitmap that could not be decoded, are logged and
            // reported, then turn into a null return.
            MyFirebaseCrashlytics().recordMyException(e)
        }
        return null
    }
    // Decodes the URI once and re-encodes the bitmap as JPEG into a time-stamped cache file,
    // lowering quality until the file fits.
    private fun compressImage(uri: Uri, maxKbSize: Int): File? {
        try {
            val inputPFD = requireActivity().contentResolver.openFileDescriptor(uri, "r", null)
            if (inputPFD == null) {
                return null
            }

            val inputStream = FileInputStream(inputPFD.fileDescriptor)

            val bitmap = BitmapFactory.decodeStream(inputStream)
            val file = File(requireActivity().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            var fileOutputStream = FileOutputStream(file)
            var compressionQuality = 100

            // The stream opened before the loop is closed and the file deleted at the start of
            // each pass, so every pass writes to an empty file. The loop stops once the file is
            // under maxKbSize or after the pass at quality 5, when quality reaches 0, and the last
            // file is returned even if it is still too large.
            do {
                fileOutputStream.flush()
                fileOutputStream.close()
                file.delete()

                fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, fileOutputStream)

                compressionQuality -= 5
            } while (file.length() / 1024 >= maxKbSize && compressionQuality > 0)

            return file
        } catch (e: Exception) {
            e.printStackTrace()
            MyFirebaseCrashlytics().recordMyException(e)
        }
        return null
    }
}
