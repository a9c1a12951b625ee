package com.alratec.vigilance.android.expenses

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.pickDate
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.ui.expenses.CreateExpenseFragment
import com.alratec.vigilance.android.ui.expenses.ExpenseCategoryFragment
import com.alratec.vigilance.android.ui.expenses.ExpenseCurrencyFragment
import com.alratec.vigilance.android.ui.expenses.ExpensesFragment
import com.alratec.vigilance.android.ui.expenses.UpdateExpenseFragment
import com.alratec.vigilance.android.ui.expenses.ViewExpenseFragment
import com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailFragment
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The expense jobs as a user runs them: from USR-24031's detail screen into the expense
 * list, the create form with its pickers and attachments, the view, edit and delete screens,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ExpenseJobsTest {
    private lateinit var act: BottomNavigationActivity
    private lateinit var screen: ActivityController<BottomNavigationActivity>

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        // FileProvider keeps each authority's roots in a static cache; every test has new app dirs.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** The month's expenses of the USR, narrowed by the date filter; one deleted from its row. */
    @Test
    fun listFiltersByDateAndDeletesFromRow() {
        val list = openExpenses()
        val rows = { texts(list.requireView()) }
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val twoDaysAgo = today.minusDays(2)
        if (twoDaysAgo.month == today.month) {
            idleUntil { rows().containsAll(listOf("Meals", "$ 24.50", "New (miles)", "Submitted")) }
            // A submitted expense offers no delete.
            assertEquals(View.GONE, row(list, "Submitted").findViewById<View>(R.id.imageView4).visibility)
        }
        // Only yesterday's meal is left once the range starts yesterday.
        filter(list, yesterday, today)
        idleUntil { "Meals" in rows() && "New (miles)" !in rows() }
        assertFalse("Submitted" in rows())
        filter(list, twoDaysAgo, today)
        idleUntil { rows().containsAll(listOf("Meals", "New (miles)", "Submitted")) }

        // The mileage is deleted after the confirmation and the list is loaded again.
        row(list, "New (miles)").findViewById<View>(R.id.imageView4).performClick()
        idle()
        assertEquals(act.getString(R.string.delete_expense), dialogText(R.id.confirmDesc))
        latestDialog().findViewById<View>(R.id.yesBtn).performClick()
        idleUntil { "New (miles)" !in rows() && rows().containsAll(listOf("Meals", "Submitted")) }
    }

    /**
     * An expense is created with a picked category, a searched currency, a date and a
     * receipt, then listed, viewed, its receipt downloaded and previewed, edited (saved receipt
     * removed, a photo taken instead) and deleted from its view.
     */
    @Test
    fun expenseWithReceiptIsCreatedListedViewedEditedAndDeleted() {
        val list = openExpenses()
        list.requireView().findViewById<View>(R.id.fb_add_expense).performClick()
        var form = current<CreateExpenseFragment>()
        form.requireView().findViewById<View>(R.id.textView23).performClick()
        val categories = current<ExpenseCategoryFragment>()
        idleUntil { "Lodging" in texts(categories.requireView()) }
        row(categories, "Meals").performClick()
        form = current()
        form.requireView().findViewById<View>(R.id.textView27).performClick()
        val currencies = current<ExpenseCurrencyFragment>()
        currencies.requireView().findViewById<View>(R.id.iv_search).performClick()
        currencies.requireView().findViewById<EditText>(R.id.et_search).setText("eur")
        idleUntil { "US Dollar" !in texts(currencies.requireView()) }
        row(currencies, "Euro").performClick()
        form = current()
        assertEquals("Meals", form.text(R.id.textView23))
        assertEquals("Euro", form.text(R.id.textView27))
        pickDate(form.requireView().findViewById(R.id.textView25), LocalDate.now())
        form.requireView().findViewById<EditText>(R.id.textView29).setText("12.50")
        form.requireView().findViewById<EditText>(R.id.textView31).setText("Taxi to the venue")
        attach(form, R.id.cl_images, sampleFile("receipt.png", 2048))
        idleUntil { "receipt.png" in texts(form.requireView()) }
        form.requireView().findViewById<View>(R.id.appCompatButton2).performClick()
        idleUntil { "Expense added" in texts(act) }

        // Listed with the symbol of the chosen currency, then viewed.
        val back = current<ExpensesFragment>()
        idleUntil { "€ 12.50" in texts(back.requireView()) }
        row(back, "€ 12.50").performClick()
        val view = current<ViewExpenseFragment>()
        idleUntil { view.text(R.id.textView11) == "€12.50" }
        val shown = texts(view.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Meals", "Taxi to the venue", "Attachments (1)", "receipt.png", "2.00 Kb")))
        assertEquals("On " + SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date()), view.text(R.id.textView12))

        // The receipt is downloaded (notification) and previewed (image dialog).
        row(view, "receipt.png").findViewById<View>(R.id.iv_attachments_download).performClick()
        idleUntil { ShadowToast.showedToast("Downloaded") }
        val notices = shadowOf(act.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notices.any { it.extras.getString("android.title") == "receipt.png" })
        row(view, "receipt.png").performClick()
        idleUntil { dialogText(R.id.tv_image_title) == "receipt.png" }
        latestDialog().findViewById<View>(R.id.btn_image_back).performClick()

        // Edited; the saved receipt is removed on the server, a photo replaces it.
        view.requireView().findViewById<View>(R.id.appCompatButton).performClick()
        val edit = current<UpdateExpenseFragment>()
        idleUntil { edit.text(R.id.textView29) == "12.50" }
        expand(edit)
        assertTrue("2.00 Kb" in texts(edit.requireView()))
        row(edit, "receipt.png").findViewById<View>(R.id.iv_attachments_delete).performClick()
        idle()
        latestDialog().findViewById<View>(R.id.tv_dialog_confirmation_yes).performClick()
        idleUntil { "receipt.png" !in texts(edit.requireView()) }
        edit.requireView().findViewById<EditText>(R.id.textView29).setText("15")
        edit.requireView().findViewById<View>(R.id.appCompatButton2).performClick()
        assertTrue(ShadowToast.showedToast("Add attachment"))
        takePhoto(edit)
        idleUntil { texts(edit.requireView()).any { it.endsWith(".jpg") } }
        edit.requireView().findViewById<View>(R.id.appCompatButton2).performClick()
        val viewAgain = current<ViewExpenseFragment>()
        idleUntil { viewAgain.text(R.id.textView11) == "€15.00" }
        assertTrue(texts(viewAgain.requireView()).contains("Attachments (1)"))

        // Deleted from its view; the list no longer shows it.
        viewAgain.requireView().findViewById<View>(R.id.textView20).performClick()
        idle()
        latestDialog().findViewById<View>(R.id.yesBtn).performClick()
        val listAgain = current<ExpensesFragment>()
        AppTestSupport.idleFor(2000)
        assertFalse("€ 15.00" in texts(listAgain.requireView()))
    }

    /**
     * The create form's field checks and mileage rate: what the create form refuses, what its amount and
     * distance filters let through, and the mileage amount worked out in miles and in km.
     */
    @Test
    fun createFormChecksItsFieldsAndWorksOutMileage() {
        val list = openExpenses()
        list.requireView().findViewById<View>(R.id.fb_add_expense).performClick()
        var form = current<CreateExpenseFragment>()
        val save = { form.requireView().findViewById<View>(R.id.appCompatButton2).performClick(); idle() }
        save()
        assertEquals("Select a category", form.error(R.id.textView23))
        assertEquals("Choose a date", form.error(R.id.textView25))
        assertEquals("Amount field should not be empty", form.error(R.id.textView29))

        // Amount: two decimals at most, no minus; notes: no emoji.
        val amount = form.requireView().findViewById<EditText>(R.id.textView29)
        type(amount, "-12.345")
        assertEquals("12.34", amount.text.toString())
        val notes = form.requireView().findViewById<EditText>(R.id.textView31)
        notes.setText("Lunch \uD83D\uDE00")
        assertEquals("Lunch ", notes.text.toString())

        form.requireView().findViewById<View>(R.id.textView23).performClick()
        row(current<ExpenseCategoryFragment>(), "Meals").performClick()
        form = current()
        pickDate(form.requireView().findViewById(R.id.textView25), LocalDate.now())
        form.requireView().findViewById<EditText>(R.id.textView29).setText("0")
        save()
        assertEquals("Amount should be greater than 0", form.error(R.id.textView29))
        form.requireView().findViewById<EditText>(R.id.textView29).setText("9.99")
        save()
        assertTrue(ShadowToast.showedToast("Add attachment"))

        // Mileage: the amount is distance x the USR's rate (0.67), km being turned into miles
        // rounded to a quarter; over 2500 is refused; a unit must be chosen.
        form.requireView().findViewById<View>(R.id.textView23).performClick()
        row(current<ExpenseCategoryFragment>(), "Mileage").performClick()
        form = current()
        val distance = form.requireView().findViewById<EditText>(R.id.et_distance)
        assertFalse(form.requireView().findViewById<View>(R.id.textView29).isEnabled)
        distance.setText("10")
        save()
        assertEquals("Mileage type should be selected", form.error(R.id.textmilageTypeRadioGrp))
        form.requireView().findViewById<View>(R.id.isMileageMiles).performClick()
        assertEquals("6.70", form.text(R.id.textView29))
        form.requireView().findViewById<View>(R.id.isMileageKM).performClick()
        assertEquals("4.19", form.text(R.id.textView29))
        distance.setText("2600")
        idle()
        assertTrue(texts(act).contains("Exceeded Max Distance of 2500"))
        assertEquals("", distance.text.toString())
        assertEquals("", form.text(R.id.textView29))
    }

    /**
     * The attachment limits: the pickers ask for images or documents of the listed types only; a file over
     * 2120 KB is compressed when it can be, and kept with a warning when it cannot; the sheet closes when the screen is re-created.
     */
    @Test
    fun attachmentsAreLimitedByTypeAndSize() {
        val list = openExpenses()
        list.requireView().findViewById<View>(R.id.fb_add_expense).performClick()
        val form = current<CreateExpenseFragment>()

        val images = attach(form, R.id.cl_images, sampleFile("small.pdf", 1000))
        assertEquals(listOf("image/png", "image/jpg", "image/jpeg"),
            images.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        val documents = attach(form, R.id.cl_document, sampleFile("packed.pdf", 2300 * 1024))
        assertEquals(listOf("application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
            documents.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        idleUntil { "compressed_output_file" in texts(form.requireView()) }
        assertTrue("small.pdf" in texts(form.requireView()))

        val noise = sampleFile("noise.pdf", 2300 * 1024, random = true)
        attach(form, R.id.cl_document, noise)
        idleUntil { "noise.pdf" in texts(form.requireView()) }
        assertTrue(ShadowToast.showedToast("Unable to compress file to 2120KB."))
        assertEquals(" (3)", form.text(R.id.textView32Count))

        // The sheet is open when the screen is re-created, as on a rotation: it closes.
        form.requireView().findViewById<View>(R.id.ivAttachment).performClick()
        idle()
        act = screen.recreate().get()
        assertNull(current<CreateExpenseFragment>().childFragmentManager.findFragmentByTag("ExpenseBottomSheetFragment"))
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in, opens USR-24031 from the schedule list and its expenses tile. */
    private fun openExpenses(): ExpensesFragment {
        screen = AppTestSupport.signInController()
        act = screen.get()
        AppTestSupport.openUsr(act, "USR-24031")
        val detail = current<ScheduleDetailFragment>()
        idleUntil { detail.view?.findViewById<View>(R.id.cl_usr_details_expenses)?.isShown == true }
        idle()
        detail.requireView().findViewById<View>(R.id.cl_usr_details_expenses).performClick()
        return current()
    }

    private inline fun <reified T : Fragment> current(): T {
        var found: T? = null
        idleUntil {
            val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            found = host?.childFragmentManager?.primaryNavigationFragment as? T
            found?.view != null
        }
        idle()
        return found!!
    }

    private fun idle() = AppTestSupport.idleFor(300)

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.error(id: Int) = requireView().findViewById<TextView>(id).error?.toString()

    /** The row of [fragment]'s list that shows [text]. */
    private fun row(fragment: Fragment, text: String): View {
        var found: View? = null
        idleUntil {
            found = null
            fun walk(v: View) {
                if (found != null) return
                if (v is RecyclerView) {
                    for (i in 0 until v.childCount) if (text in texts(v.getChildAt(i))) found = v.getChildAt(i)
                } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(fragment.requireView())
            found != null
        }
        return found!!
    }

    /** Sets the filter drawer's range with its date pickers and searches. */
    private fun filter(list: Fragment, from: LocalDate, to: LocalDate) {
        list.requireView().findViewById<View>(R.id.iv_filter).performClick()
        idle()
        pickDate(act.findViewById(R.id.et_filter_start_date), from)
        pickDate(act.findViewById(R.id.et_filter_end_date), to)
        act.findViewById<View>(R.id.tv_search).performClick()
        idle()
    }

    /** Opens the form's attachment list when it is folded. */
    private fun expand(form: Fragment) {
        if (!form.requireView().findViewById<View>(R.id.rvAttachment).isShown) {
            form.requireView().findViewById<View>(R.id.textView32).performClick()
            idle()
        }
    }

    /** Types [text] one character at a time, as a keyboard does. */
    private fun type(field: EditText, text: String) {
        for (c in text) field.text.append(c)
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogText(id: Int): String? =
        latestDialog().takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    private fun sampleFile(name: String, size: Int, random: Boolean = false): File {
        val bytes = ByteArray(size).also { if (random) java.util.Random(7).nextBytes(it) }
        return File(act.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    }

    /** Opens the attachment sheet, taps [option], and answers the picker with [file]; returns the picker's intent. */
    private fun attach(form: Fragment, option: Int, file: File): Intent {
        form.requireView().findViewById<View>(R.id.ivAttachment).performClick()
        idle()
        val sheet = form.childFragmentManager.findFragmentByTag("ExpenseBottomSheetFragment") as DialogFragment
        sheet.requireView().findViewById<View>(option).performClick()
        val request = shadowOf(act).nextStartedActivityForResult
        val uri = FileProvider.getUriForFile(act, "com.alratec.vigilance.android.provider", file)
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return request.intent
    }

    /** The camera: writes a photo into the file the app handed over, then returns. */
    private fun takePhoto(form: Fragment) {
        form.requireView().findViewById<View>(R.id.ivAttachment).performClick()
        idle()
        val sheet = form.childFragmentManager.findFragmentByTag("ExpenseBottomSheetFragment") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.cl_capture).performClick()
        idle()
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        @Suppress("DEPRECATION")
        val out = request.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        act.contentResolver.openOutputStream(out)!!.use { it.write(ByteArray(4096) { 1 }) }
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }
}
