package com.alratec.vigilance.android.ui.documents

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.app
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.row
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/** The USR's documents listed, one downloaded (and its failed download told as such), an image previewed. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Test
    fun documentsAreListedDownloadedAndPreviewed() {
        val home = AppTestSupport.signIn()
        AppTestSupport.openUsr(home, "USR-24031")
        home.findViewById<android.view.View>(R.id.cl_usr_details_documents).performClick()

        // The documents listed.
        val names = listOf("site-map.png", "principal-briefing.pdf", "emergency-contacts.txt")
        idleUntil { texts(home).containsAll(names) }
        val list = home.findViewById<RecyclerView>(R.id.rclr_view_documents_list)

        // A row opens a preview only for an image; the preview shows the picture.
        tap(list, "principal-briefing.pdf")
        AppTestSupport.idleFor(300)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        tap(list, "site-map.png")
        idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_source_image)?.drawable as? BitmapDrawable)?.bitmap != null }
        assertTrue("site-map.png" in AppTestSupport.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_image_back).performClick()

        // The download icon saves the stored file to Downloads and tells so in a notification.
        // The platform hands out the MediaStore entry ids from 1: the file saved here is the first.
        val saved = ByteArrayOutputStream()
        shadowOf(home.contentResolver).registerOutputStream(Uri.parse("content://media/external_primary/file/1"), saved)
        row(list, "principal-briefing.pdf").findViewById<android.view.View>(R.id.iv_documents_download).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Downloaded" }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("principal-briefing.pdf", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Downloaded", shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(saved.toString(Charsets.ISO_8859_1).startsWith("%PDF"))
        val insert = shadowOf(home.contentResolver).insertStatements.last().contentValues
        assertEquals("application/pdf", insert.getAsString("mime_type"))

        // Storage that refuses the write: the download is told as failed, not as done.
        val full = object : OutputStream() { override fun write(b: Int) = throw IOException("No space left on device") }
        shadowOf(home.contentResolver).registerOutputStream(Uri.parse("content://media/external_primary/file/2"), full)
        row(list, "principal-briefing.pdf").findViewById<android.view.View>(R.id.iv_documents_download).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Error : Download Failed" }
        val failed = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Download Failed", failed.extras.getString(Notification.EXTRA_TEXT))
    }
}
