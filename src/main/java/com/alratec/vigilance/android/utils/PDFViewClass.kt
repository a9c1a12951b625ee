/*
 * Turns the Base64 PDF carried in a CheckForPDPFlagResponse into a file on disk. Both public
 * methods pick a folder and pass it to write. write checks the response, strips a data-URI prefix,
 * decodes the content, creates the folder if needed and writes under a name cleaned by fileName.
 * Every failure, from a missing body to bad Base64 or a folder that cannot be created, surfaces as
 * IOException.
 */
package com.alratec.vigilance.android.utils

import android.content.Context
import android.os.Environment
import android.util.Base64
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata.CheckForPDPFlagResponse
import java.io.File
import java.io.IOException

/**
 * Writes the Base64 PDF of a CheckForPDPFlagResponse (data.fileContent) to a file of the app's own
 * storage, so no storage permission is needed, and returns that file for PdfRenderer. A file of
 * the same name is overwritten.
 */
class PDFViewClass {

    /** Saves into the app's cache folder, under pdf/. */
    @Throws(IOException::class)
    fun savePdfFile(context: Context, response: CheckForPDPFlagResponse?): File {
        return write(File(context.cacheDir, PDF_FOLDER), response)
    }

    /**
     * Saves into the app-specific Documents folder of shared storage, or into the internal files
     * folder when shared storage is not mounted.
     */
    @Throws(IOException::class)
    fun saveFileInScopedStorage(context: Context, response: CheckForPDPFlagResponse?): File {
        // getExternalFilesDir returns null when shared storage is not available, and that null
        // selects the fallback.
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?: File(context.filesDir, PDF_FOLDER)
        return write(folder, response)
    }

    private fun write(folder: File, response: CheckForPDPFlagResponse?): File {
        val fileData = response?.data ?: throw IOException("The response holds no file")
        val content = fileData.fileContent
        if (content.isNullOrBlank()) throw IOException("The file has no content")
        // A data URI prefix such as "data:application/pdf;base64," is not part of the Base64 text.
        val base64 = if (content.startsWith("data:")) content.substringAfter(',') else content
        val bytes = try {
            // DEFAULT also accepts line breaks inside the Base64 text; invalid input throws
            // IllegalArgumentException, which is rethrown as IOException.
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            throw IOException("The file content is not Base64", e)
        }
        // mkdirs also creates missing parent folders; false while the folder is still absent means
        // it could not be created.
        if (!folder.exists() && !folder.mkdirs()) {
            throw IOException("Cannot create $folder")
        }
        val file = File(folder, fileName(fileData.fileName))
        file.writeBytes(bytes)
        return file
    }

    /**
     * Example: "../a b/rep?.PDF" keeps "rep?.PDF" after the last slash and turns ? into _. It
     * already ends in .pdf ignoring case, so the result is "rep_.PDF".
     */
    private fun fileName(name: String?): String {
        val base = name?.substringAfterLast('/')?.substringAfterLast('\\')
            ?.replace(Regex("[^A-Za-z0-9._ -]"), "_")?.trim()
        // A name that is empty after cleaning or starts with a dot falls back to DEFAULT_NAME, so
        // names such as .. never reach File.
        val safe = if (base.isNullOrEmpty() || base.startsWith(".")) DEFAULT_NAME else base
        return if (safe.endsWith(".pdf", ignoreCase = true)) safe else "$safe.pdf"
    }

    companion object {
        private const val PDF_FOLDER = "pdf"
        private const val DEFAULT_NAME = "document.pdf"
    }
}
