/*
 * Drives the incident-report screens end to end under Robolectric: it signs in, opens a USR, then
 * acts through views, pickers, dialogs and started-activity results the way a user would. The
 * three tests share the activity held in act, which only openIncidentList sets, so each test calls
 * it first; nav and every helper read act. HostGeocoder, installed as a shadow through @Config,
 * keeps static state (a table of known addresses and an unavailable flag) that setUp resets before
 * each test. Waits go through idleUntil and idleFor so background work and navigation settle
 * before each check.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.HostGeocoder
import com.alratec.vigilance.android.testing.AppTestSupport.deviceAt
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.pickDate
import com.alratec.vigilance.android.testing.AppTestSupport.pickTime
import com.alratec.vigilance.android.testing.AppTestSupport.tap
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/** Incident reports listed, created with a location and attachments, viewed, edited, and their history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostGeocoder::class])
class IncidentReportJobsTest {
    /**
     * Being lateinit, any read before openIncidentList assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var act: BottomNavigationActivity
    /**
     * A getter, not a stored value, so it always asks the current act for its controller.
     */
    private val nav get() = act.findNavController(R.id.nav_host_fragment)

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        // HostGeocoder's table and flag are reached through the class, not an instance, so without
        // this reset one test's entries would carry over into the next.
        HostGeocoder.known.clear()
        HostGeocoder.unavailable = false
    }

    @Test
    fun reportWithLocationAndAttachmentIsCreatedAndListed() {
        openIncidentList()
        // The USR's reports.
        assertTrue(texts(act).containsAll(listOf("USR-24031", "IR-9301", "SUSPICIOUS", "Unknown person photographing the principal's vehicles")))

        // The form, filled as a user does.
        click(R.id.fab_incident_report)
        // Each screen change is awaited by destination id before touching its views, since
        // findViewById would otherwise search the previous screen.
        idleUntil { nav.currentDestination?.id == R.id.addIncidentReportFragment }
        // The agent name is already filled in from the signed-in user before anything is typed.
        assertEquals("Dana Whitfield", text(R.id.nameOfReportingAgentContent))
        click(R.id.addIncidentCategoryDropDown)
        // The category dropdown opens a dialog, so the option is tapped inside that dialog's
        // window rather than in the activity.
        tap(latestDialog().window!!.decorView, "Theft")
        // Yesterday is chosen so that 9:40 can never be a time still to come, which the form
        // refuses for today.
        pickDate(act.findViewById(R.id.datePicker), LocalDate.now().minusDays(1))
        pickTime(act.findViewById(R.id.timePicker), 9, 40)
        act.findViewById<EditText>(R.id.incidentSiteEditText).setText("Loading dock")
        act.findViewById<EditText>(R.id.narrativeContent).setText("A van blocked the exit.")
        act.findViewById<EditText>(R.id.descOfAttachmentContent).setText("Photo of the van")

        // The map follows the device, the platform geocoder names the place; a Places search moves it.
        click(R.id.iv_add_location)
        idleUntil { nav.currentDestination?.id == R.id.getLocationAddressFragment }
        // With the geocoder's service down, the screen turns to the web lookup and keeps Save off;
        // once it is back, my-location asks again.
        HostGeocoder.unavailable = true
        deviceAt(40.7033, -74.014)
        // The expected text includes its trailing space, since the comparison is exact.
        idleUntil { text(R.id.tvCompleteAddress) == "Fetching address details. Please wait ... " }
        assertFalse(act.findViewById<View>(R.id.btnSaveLocation).isEnabled)
        HostGeocoder.unavailable = false
        // Entries are keyed by the exact latitude and longitude pair, so this matches only a
        // lookup for 40.7033, -74.014.
        HostGeocoder.known[40.7033 to -74.014] = address("17 State Street, New York, NY 10004, United States", 40.7033, -74.014)
        click(R.id.fabMyLocation)
        idleUntil { text(R.id.tvCompleteAddress) == "17 State Street, New York, NY 10004, United States" }
        click(R.id.ivSearch)
        // The search is started for a result; the captured intent is used to build the real Places
        // widget and later to route its answer back.
        val search = shadowOf(act).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches the query field by its content description;
        // single() fails if none or several match.
        val query = ArrayList<View>().also { places.window.decorView.findViewsWithText(it, "autocomplete query", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        (query.single() as EditText).setText("Battery Park")
        tap(places.window.decorView, "Select")
        val picked = shadowOf(places).resultIntent
        val at = Autocomplete.getPlaceFromIntent(picked).latLng
        // The picked place's coordinates are known only from the result, so its address is
        // registered here, before the result is delivered at the next line and the screen geocodes
        // it.
        HostGeocoder.known[at.latitude to at.longitude] = address("Battery Park, New York, NY 10004, United States", at.latitude, at.longitude)
        shadowOf(act).receiveResult(search.intent, Activity.RESULT_OK, picked)
        idleUntil { text(R.id.tvCompleteAddress) == "Battery Park, New York, NY 10004, United States" }
        click(R.id.btnSaveLocation)
        idleUntil { nav.currentDestination?.id == R.id.addIncidentReportFragment }
        // The form shows the saved address, confirming the location screen hands it back on save.
        assertEquals("Battery Park, New York, NY 10004, United States", text(R.id.locationOfIncidentContent))

        // A photo from the gallery is added; a file of 5 MB is refused.
        click(R.id.cl_add_incident_attachment)
        idleUntil { nav.currentDestination?.id == R.id.addAttachmentsFragment }
        // A 2048-byte file stands in for a gallery photo.
        attach(R.id.cl_images, sampleFile("van.jpg", 2048))
        idleUntil { "van.jpg" in texts(act) }
        // 5 * 1024 * 1024 is 5,242,880 bytes; a file of exactly that size is already refused.
        attach(R.id.cl_document, sampleFile("scan.pdf", 5 * 1024 * 1024))
        assertEquals("Exceeds maximum size of 5Mb scan.pdf", ShadowToast.getTextOfLatestToast())
        assertFalse("scan.pdf" in texts(act))
        takePhoto()
        // Two items: the gallery photo and the camera photo; the refused PDF is not counted.
        idleUntil { act.findViewById<RecyclerView>(R.id.rclr_view_attachments).adapter!!.itemCount == 2 }
        act.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.addIncidentReportFragment }
        assertEquals("2 Attachments", text(R.id.noOfAttachments))
        // Leaving for the attachment screen and coming back keeps the location entered earlier.
        assertEquals("Battery Park, New York, NY 10004, United States", text(R.id.locationOfIncidentContent))

        // Submit, confirm; the list shows the new report with its attachment mark.
        click(R.id.btn_add_incident_submit)
        tap(latestDialog().window!!.decorView, "Yes")
        // Submission waits up to 30,000 ms, longer than the other waits.
        idleUntil(30_000) { nav.currentDestination?.id == R.id.incidentReportFragment && "THEFT" in texts(act) }
        // The attachment mark is checked on the row whose category reads THEFT, the report just
        // created.
        assertEquals(View.VISIBLE, row(R.id.rclrView_list_incident_report, "THEFT").findViewById<View>(R.id.iv_attachment).visibility)
        assertTrue("Photo of the van" in texts(act))

        // The new report holds what was entered.
        tap(act.window.decorView, "THEFT")
        idleUntil { nav.currentDestination?.id == R.id.viewIncidentReportDetailFragment && text(R.id.tvIncidentReportTitle) == "Theft" }
        assertTrue(texts(act).containsAll(listOf("Battery Park, New York, NY 10004, United States", "Loading dock", "A van blocked the exit.", "Dana Whitfield")))
        // The date line must begin with yesterday in dd MMM yyyy form, the day picked at the start
        // of the form.
        assertTrue(text(R.id.tvIncidentReportDateAndTime).startsWith(android.text.format.DateFormat.format("dd MMM yyyy", Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }).toString()))
        act.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.incidentReportFragment && "THEFT" in texts(act) }

        // The SOS link.
        click(R.id.tv_incident_report_sos)
        idleUntil { nav.currentDestination?.id == R.id.SOSFragment }
    }

    @Test
    fun reportIsViewedEditedAndItsHistoryFiltered() {
        openIncidentList()
        tap(act.window.decorView, "IR-9301")

        // The report as stored, the category named from the lookups.
        idleUntil { nav.currentDestination?.id == R.id.viewIncidentReportDetailFragment && text(R.id.tvIncidentReportId) == "IR-9301" }
        assertTrue(texts(act).containsAll(listOf("Suspicious Activity", "Dana Whitfield", "17 State Street, New York, NY 10004, United States",
            "Unknown person photographing the principal's vehicles")))
        assertTrue(text(R.id.tvIncidentSiteValue).startsWith("Pearl Street entrance, vehicle bay"))
        assertTrue(text(R.id.tvIncidentNarrativeValue).startsWith("A man photographed the principal's vehicles"))

        // Its attachments; the photo previewed, then downloaded.
        click(R.id.tvAttachments)
        idleUntil { "vehicle-photo.png" in texts(act) }
        tap(act.findViewById(R.id.rclr_view_documents_list), "vehicle-photo.png")
        // The preview counts as shown only once its ImageView holds a decoded bitmap.
        idleUntil { (latestDialog().findViewById<ImageView>(R.id.iv_source_image).drawable as? BitmapDrawable)?.bitmap != null }
        latestDialog().findViewById<View>(R.id.btn_image_back).performClick()
        row(R.id.rclr_view_documents_list, "vehicle-photo.png").findViewById<View>(R.id.iv_documents_download).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Downloaded" }
        act.onBackPressedDispatcher.onBackPressed()
        idleUntil { text(R.id.tvIncidentReportId) == "IR-9301" }

        // The narrative changed, the stored attachment deleted on the server.
        click(R.id.btnEditIncidentReport)
        idleUntil { nav.currentDestination?.id == R.id.editIncidentReportFragment && text(R.id.tv_edit_incident_report_code) == "IR-9301" }
        // The edit form starts with the one stored attachment.
        assertEquals("1 Attachments", text(R.id.noOfAttachments))
        act.findViewById<EditText>(R.id.et_edit_incident_narrative).setText("The man came back at noon.")
        click(R.id.cl_edit_incident_attachment)
        idleUntil { nav.currentDestination?.id == R.id.addAttachmentsFragment && "vehicle-photo.png" in texts(act) }
        // Deleting asks for confirmation; the empty-list view appears only after Yes.
        row(R.id.rclr_view_attachments, "vehicle-photo.png").findViewById<View>(R.id.iv_attachments_delete).performClick()
        tap(latestDialog().window!!.decorView, "Yes")
        idleUntil { act.findViewById<View>(R.id.tv_empty_attachments).isShown }
        act.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.editIncidentReportFragment }
        // The count falls to No Attachments, and the narrative typed before leaving is still
        // there.
        assertEquals("No Attachments", text(R.id.noOfAttachments))
        assertEquals("The man came back at noon.", text(R.id.et_edit_incident_narrative))
        click(R.id.btn_edit_incident_submit)
        tap(latestDialog().window!!.decorView, "Yes")
        idleUntil { nav.currentDestination?.id == R.id.viewIncidentReportDetailFragment && text(R.id.tvIncidentNarrativeValue) == "The man came back at noon." }

        // The edits in the history, opened from the report's view.
        tap(act.window.decorView, "View edit history")
        idleUntil { nav.currentDestination?.id == R.id.incidentReportHistoryFragment }
        // History entries arrive after the screen opens, so the test waits for a Changed entry
        // naming the narrative.
        idleUntil { texts(act).any { it.startsWith("Changed") && "narrative" in it } }
        assertTrue(texts(act).containsAll(listOf("IR-9301", "Removed attachment vehicle-photo.png")))

        // The date filter keeps the entries of the days chosen; a range that ends before it starts is refused.
        val yesterday = LocalDate.now().minusDays(1)
        click(R.id.iv_history_filter)
        pickDate(act.findViewById(R.id.et_filter_start_date), yesterday)
        pickDate(act.findViewById(R.id.et_filter_end_date), yesterday)
        click(R.id.tv_search)
        // Filtering on yesterday alone drops today's edit entries and keeps the two entries dated
        // yesterday, one of them the creation entry.
        idleUntil { "Removed attachment vehicle-photo.png" !in texts(act) && "Report created with 1 attachment(s)" in texts(act) }
        assertEquals(2, act.findViewById<RecyclerView>(R.id.rvHistoryList).adapter!!.itemCount)
        click(R.id.iv_history_filter)
        // Start becomes today while end stays yesterday, so the range ends before it starts.
        pickDate(act.findViewById(R.id.et_filter_start_date), LocalDate.now())
        click(R.id.tv_search)
        assertEquals("Select valid date Start date and End date", ShadowToast.getTextOfLatestToast())
        // The refused start date is cleared from its field.
        assertEquals("", text(R.id.et_filter_start_date))
    }

    @Test
    fun formRefusesMissingFieldsAndATimeToCome() {
        openIncidentList()
        click(R.id.fab_incident_report)
        idleUntil { nav.currentDestination?.id == R.id.addIncidentReportFragment }

        // Each mandatory field is marked; nothing is sent.
        act.findViewById<EditText>(R.id.nameOfReportingAgentContent).setText("")
        // With the name emptied and nothing else chosen, submitting marks each required field.
        click(R.id.btn_add_incident_submit)
        assertEquals("Select a category", error(R.id.addIncidentCategoryDropDown))
        assertEquals("Select a date", error(R.id.datePicker))
        assertEquals("Select a time", error(R.id.timePicker))
        assertEquals("Provide the reporting agent’s name", error(R.id.nameOfReportingAgentContent))
        assertTrue("Please select mandatory fields to continue" in texts(act))
        // No confirmation dialog opens, so nothing is submitted.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        // A time needs a date first.
        click(R.id.timePicker)
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast())

        // A time still to come today is refused and cleared; an earlier one is kept.
        pickDate(act.findViewById(R.id.datePicker), LocalDate.now())
        // Two minutes from now is a time still to come; at 23:59 it would be 00:01 on the next
        // day.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        // In that case the test idles 180 seconds before picking.
        if (soon[Calendar.DAY_OF_MONTH] != Calendar.getInstance()[Calendar.DAY_OF_MONTH]) AppTestSupport.idleFor(180_000)
        pickTime(act.findViewById(R.id.timePicker), soon[Calendar.HOUR_OF_DAY], soon[Calendar.MINUTE])
        // The refused time is cleared from the field, and the field carries an error.
        assertEquals("", text(R.id.timePicker))
        assertEquals("Invalid time", error(R.id.timePicker))
        assertTrue("Time should occur earlier than the current time" in texts(act))
        pickTime(act.findViewById(R.id.timePicker), 0, 0)
        // Hour 0, minute 0 reads as 12:00 AM, midnight, always earlier than now on today's date.
        assertEquals("12:00 AM", text(R.id.timePicker))
        // The error is removed once a valid time is picked, so error() returns null.
        assertEquals(null, error(R.id.timePicker))
    }

    private fun openIncidentList() {
        act = AppTestSupport.signIn()
        AppTestSupport.openUsr(act, "USR-24031")
        click(R.id.cl_usr_details_submit_report)
        // Waiting for IR-9301 makes sure the report list has loaded before any test continues.
        idleUntil { "IR-9301" in texts(act) }
    }

    private fun click(id: Int) {
        act.findViewById<View>(id).performClick()
        // The 100 ms idle lets work posted by the click run before the next step.
        AppTestSupport.idleFor(100)
    }

    private fun text(id: Int): String = act.findViewById<TextView>(id).text.toString()

    /**
     * Null when the view carries no error, which the valid-time check relies on.
     */
    private fun error(id: Int): String? = act.findViewById<TextView>(id).error?.toString()

    /** The row of list [listId] that shows [text]. */
    private fun row(listId: Int, text: String): View = AppTestSupport.row(act.findViewById(listId), text)

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun address(line: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        setAddressLine(0, line); locality = "New York"; adminArea = "New York"; countryName = "United States"
        countryCode = "US"; postalCode = "10004"; latitude = lat; longitude = lng
    }

    /**
     * Creates the picked folder under the cache directory on first use and fills the file with
     * size bytes of value 7.
     */
    private fun sampleFile(name: String, size: Int): File =
        File(act.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { 7 }) }

    /** Opens the attachment sheet and taps [option]; returns what the app asked the platform to start. */
    private fun pick(option: Int): Intent {
        // The attachment sheet is a dialog fragment owned by the current screen, found through the
        // nav host's primary navigation fragment and then by tag.
        click(R.id.fab_attachments)
        val list = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        (list.childFragmentManager.findFragmentByTag("AttachmentBottomSheetDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(option).performClick()
        AppTestSupport.idleFor(100)
        // The intent returned is whatever the tapped option started for a result;
        // nextStartedActivityForResult fails if nothing was started.
        return shadowOf(act).nextStartedActivityForResult.intent
    }

    /** The gallery or document picker answers with [file]. */
    private fun attach(option: Int, file: File) {
        val request = pick(option)
        // The file is handed to the app as a content Uri from the FileProvider with that
        // authority, as a picker would return it.
        val uri = FileProvider.getUriForFile(act, "com.alratec.vigilance.android.provider", file)
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        // The 200 ms idle lets the app read the file and update its list.
        AppTestSupport.idleFor(200)
    }

    /** The camera writes a photo into the file behind the address the app handed over, then returns. */
    private fun takePhoto() {
        val request = pick(R.id.cl_capture)
        // The capture option must start the standard camera action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        @Suppress("DEPRECATION")
        val out = request.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A 4096-byte photo is written under the external cache directory, named by the output
        // Uri's last path segment.
        File(act.externalCacheDir, out.lastPathSegment!!).writeBytes(ByteArray(4096) { 1 })
        // The result carries no data; the photo is only in the output file written just before.
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, null)
        AppTestSupport.idleFor(200)
    }
}
