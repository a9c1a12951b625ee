/*
 * A multi-select spinner whose selection is held in the FilterModel objects it is given, not in
 * the view. setItems stores that list and redraws the one-line summary, and reset clears the
 * flags. A tap opens a dialog that works on a BooleanArray copy of the flags. The search box
 * narrows a list of indices, row taps and the All box flip entries in the copy, and the dialog
 * refuses any change that would push the count over a positive limit. Only OK writes the copy
 * back, redraws the summary and tells the listener.
 */
package com.alratec.vigilance.android.utils.multispinner

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.alratec.vigilance.android.data.remote.model.FilterModel
import com.alratec.vigilance.android.databinding.SpinnerAlertDialogBinding
import com.alratec.vigilance.android.databinding.SpinnerItemListviewBinding

/**
 * A spinner that picks several FilterModel items. Tapping it opens a dialog with a search box
 * over a checklist; OK keeps the checks and Cancel drops them. The spinner itself shows the
 * chosen descriptions joined by commas, or the placeholder when nothing is chosen. The selection
 * lives in each item's selected flag.
 */
class MultiSpinnerSearch : AppCompatSpinner {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Held by reference, not copied, so the confirmed selected flags are written straight into the
     * caller's FilterModel objects.
     */
    private var items: List<FilterModel> = emptyList()
    private var placeholder: String = ""
    /**
     * Every check uses limit > 0, so both -1 and 0 mean no cap.
     */
    private var limit: Int = -1
    private var listener: SpinnerListener? = null
    /**
     * Kept so a second tap can see a dialog is already open and detaching can dismiss it. OK and
     * Cancel dismiss it without clearing this, so performClick relies on isShowing.
     */
    private var dialog: AlertDialog? = null

    /** refCode of every selected item. */
    val selectedIds: List<String>
        get() = items.filter { it.selected }.map { it.refCode }

    /** masterValueId of every selected item; the country list keeps the country id there. */
    val selectedCountryIds: List<Int>
        get() = items.filter { it.selected }.map { it.masterValueId }

    private val selectedItems: List<FilterModel>
        get() = items.filter { it.selected }

    /**
     * Shows [items], keeping the selected flags they already carry. A positive [limit] caps how
     * many can be chosen; -1 means no cap.
     */
    fun setItems(
        items: List<FilterModel>,
        placeholder: String,
        limit: Int,
        listener: SpinnerListener
    ) {
        this.items = items
        this.placeholder = placeholder
        this.limit = limit
        this.listener = listener
        showSummary()
    }

    /** Clears the selection and shows the placeholder again. */
    fun reset() {
        items.forEach { it.selected = false }
        showSummary()
    }

    override fun performClick(): Boolean {
        // With nothing to pick, the tap falls back to the plain spinner click over the one-line
        // summary adapter.
        if (items.isEmpty()) return super.performClick()
        // Stops a double tap from opening a second dialog over the first.
        if (dialog?.isShowing == true) return true
        showDialog()
        return true
    }

    override fun onDetachedFromWindow() {
        // Dismissing here keeps the dialog from outliving the view's window.
        dialog?.dismiss()
        dialog = null
        super.onDetachedFromWindow()
    }

    private fun showSummary() {
        val chosen = selectedItems
        val text =
            if (chosen.isEmpty()) placeholder else chosen.joinToString(", ") { it.description }
        // The adapter always holds exactly one string, so the spinner shows the summary and never
        // a list; two chosen items described A and B show "A, B".
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf(text))
    }

    private fun showDialog() {
        // Working copy indexed like items. Rows and the All box change only this array, so Cancel
        // or dismissing the dialog leaves the items' flags as they were.
        val checked = BooleanArray(items.size) { items[it].selected }
        val dialogBinding = SpinnerAlertDialogBinding.inflate(LayoutInflater.from(context))
        val listAdapter = ChecklistAdapter(checked, dialogBinding)

        dialogBinding.txtFilterTitle.text = placeholder
        dialogBinding.alertSearchListView.adapter = listAdapter
        // The empty view shows when the search matches nothing.
        dialogBinding.alertSearchListView.emptyView = dialogBinding.empty
        dialogBinding.alertSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each change rebuilds the visible index list; an empty or blank query shows every
                // row.
                listAdapter.filter(s?.toString().orEmpty())
            }
        })
        dialogBinding.alertSearchListView.setOnItemClickListener { _, _, position, _ ->
            val index = listAdapter.getItem(position)
            // The row position is mapped through getItem to an index into items. A new check is
            // refused once a positive limit is reached, for example limit 3 with three already
            // checked, while unchecking is always allowed.
            if (!checked[index] && limit > 0 && checked.count { it } >= limit) {
                Toast.makeText(context, "You can select up to $limit items", Toast.LENGTH_SHORT)
                    .show()
            } else {
                checked[index] = !checked[index]
                // Besides redrawing the rows, this resyncs the All box through the adapter's
                // override.
                listAdapter.notifyDataSetChanged()
            }
        }
        // "All" checks or clears every item the search shows, staying within the limit.
        dialogBinding.allCheckbox.setOnClickListener {
            val checkAll = dialogBinding.allCheckbox.isChecked
            // Trace: limit 5, two checked, four visible rows of which one is checked, gives 2 + 3
            // = 5, not over 5, so all are checked. A fifth unchecked visible row would make 6, and
            // nothing changes.
            if (checkAll && limit > 0 &&
                checked.count { it } + listAdapter.visible.count { !checked[it] } > limit
            ) {
                Toast.makeText(context, "You can select up to $limit items", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Only visible rows change; items hidden by the search keep their state.
                listAdapter.visible.forEach { checked[it] = checkAll }
            }
            // Runs on both branches, so after a refused check-all the box is set back from the
            // real state.
            listAdapter.notifyDataSetChanged()
        }

        // show() builds and displays the dialog in one step. OK and Cancel are wired afterwards so
        // they can dismiss this instance.
        val shown = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .show()
        dialog = shown
        dialogBinding.btnOk.setOnClickListener {
            // checked was sized from items when the dialog opened, so the indexes line up only
            // while setItems is not called in between.
            items.forEachIndexed { index, item -> item.selected = checked[index] }
            showSummary()
            // The listener gets the full selection, not just what changed.
            listener?.onItemsSelected(selectedItems)
            shown.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener { shown.dismiss() }
    }

    /** The checklist rows; each row maps to an index into [items] that matches the search. */
    private inner class ChecklistAdapter(
        private val checked: BooleanArray,
        private val dialogBinding: SpinnerAlertDialogBinding
    ) : BaseAdapter() {
        /**
         * Indices into items, in their original order; it starts with all of them, so the first
         * render shows every row.
         */
        var visible: List<Int> = items.indices.toList()
            private set

        fun filter(query: String) {
            val text = query.trim()
            visible = items.indices.filter {
                text.isEmpty() || items[it].description.contains(text, ignoreCase = true)
            }
            notifyDataSetChanged()
        }

        override fun notifyDataSetChanged() {
            // Checked only when at least one row is visible and every visible row is checked.
            // Setting isChecked does not fire the box's click listener, so this cannot loop.
            dialogBinding.allCheckbox.isChecked = visible.isNotEmpty() && visible.all { checked[it] }
            super.notifyDataSetChanged()
        }

        override fun getCount(): Int = visible.size

        /**
         * Returns the index into items, not a FilterModel; the row click handler depends on that.
         */
        override fun getItem(position: Int): Int = visible[position]

        override fun getItemId(position: Int): Long = visible[position].toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rebinds a recycled row when there is one, else inflates a new row.
            val row = convertView?.let { SpinnerItemListviewBinding.bind(it) }
                ?: SpinnerItemListviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val index = visible[position]
            row.alertTextView.text = items[index].description
            // The row handles the tap; the box only shows the state.
            row.alertCheckbox.isClickable = false
            row.alertCheckbox.isFocusable = false
            // State comes from checked on every bind, so a recycled row never keeps another item's
            // check.
            row.alertCheckbox.isChecked = checked[index]
            return row.root
        }
    }
}
