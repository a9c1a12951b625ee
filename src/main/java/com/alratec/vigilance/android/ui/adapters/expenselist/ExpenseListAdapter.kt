/*
 * Shows a paged list of expense entries, each with a category icon, a formatted amount, a status,
 * a date and a delete control. PagingDataAdapter supplies items through getItem and uses
 * COMPARATOR to diff successive pages. onBindViewHolder passes each item, with the click and
 * delete callbacks, to ExpenseListHolder.bind, which fills the row. Tapping the row calls
 * clickListener and tapping the delete icon calls deleteListener, both with that row's
 * ExpenseData.
 */
package com.alratec.vigilance.android.ui.adapters.expenselist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import com.alratec.vigilance.android.databinding.LayoutExpenseItemBinding
import com.alratec.vigilance.android.utils.DateUtils

class ExpenseListAdapter(
    private val context: Context,
    private val list: List<ExpenseData>,
    private val clickListener: (ExpenseData) -> Unit,
    private val deleteListener: (ExpenseData) -> Unit
) :
    PagingDataAdapter<ExpenseData, ExpenseListAdapter.ExpenseListHolder>(COMPARATOR) {


    /**
     * Builds an adapter with an empty list and callbacks that do nothing, so taps on a row or on
     * its delete icon have no effect.
     */
    constructor(
        context: Context
    ) : this(context, emptyList<ExpenseData>(), { expenseData -> }, { expenseData -> })

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<ExpenseData>() {
            // Items count as the same entry when usrAssignmentDetailId matches; their contents are
            // then compared with equals to decide whether the row must be rebound.
            override fun areItemsTheSame(oldItem: ExpenseData, newItem: ExpenseData): Boolean =
                oldItem.usrAssignmentDetailId == newItem.usrAssignmentDetailId

            override fun areContentsTheSame(oldItem: ExpenseData, newItem: ExpenseData): Boolean =
                oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseListHolder {
        val binding = LayoutExpenseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExpenseListHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpenseListHolder, position: Int) {
        // getItem returns null for a placeholder position and the !! throws in that case, so every
        // bound position must hold a loaded item.
        val item = getItem(position)
        holder.bind(context, item!!, clickListener, deleteListener)
    }


    inner class ExpenseListHolder(private val binding: LayoutExpenseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            data: ExpenseData,
            clickListener: (ExpenseData) -> Unit,
            deleteListener: (ExpenseData) -> Unit
        ) {
            // Turns the server timestamp into display text through DateUtils; the result is put on
            // screen near the end of bind.
            val expenensedate = DateUtils.getDateWithServerTimeStamp(data.expensesDate)
            binding.textView7.text = data.billingExpense
            // Formats to two decimals in the device's default locale, e.g. an amount of 12.5
            // becomes "12.50".
            val amount =
                String.format("%.2f", data.amount.toFloat())
            // Falls back to the currency code when the symbol is empty, e.g. "USD 12.50" instead
            // of "$ 12.50".
            if (data.currencySymbol.isEmpty()) {
                binding.textView9.text = data.currencyCode + " " + amount
            } else {
                binding.textView9.text = data.currencySymbol + " " + amount
            }
            var image: Int = 0
            // Case-insensitive substring checks run in order and the first hit wins. "Per Diem"
            // gets the per diem icon, and "Travel Meals" gets the travel icon because travel is
            // tested before meals. A name that matches none of them yields 0.
            image = if (data.billingExpense.contains("diem", true)) {
                R.drawable.ic_perdiem
            } else if (data.billingExpense.contains("transportation", true)) {
                R.drawable.ic_transportationblue
            } else if (data.billingExpense.contains("travel", true)) {
                R.drawable.ic_travel_blue
            } else if (data.billingExpense.contains("meals", true)) {
                R.drawable.ic_mealblue
            } else if (data.billingExpense.contains("parking", true)) {
                R.drawable.ic_parkingblue
            } else if (data.billingExpense.contains("mileage", true)) {
                R.drawable.ic_mileageblue
            } else if (data.billingExpense.contains("lodging", true)) {
                R.drawable.ic_lodgingblue
            } else if (data.billingExpense.contains("tolls", true)) {
                R.drawable.ic_tollblue
            } else if (data.billingExpense.contains("other", true)) {
                R.drawable.ic_other_blue
            } else {
                0
            }
            // 0 means no category matched, so the generic expenses icon is shown instead.
            if (image != 0) {
                binding.ivExpenseCategory.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        image
                    )
                )
            } else {
                binding.ivExpenseCategory.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_expenses
                    )
                )
            }
            // Hides the delete icon for submitted, approved or rejected entries and for any status
            // containing pending. Other statuses leave its visibility as it was.
            if (data.status.equals(
                    "submitted",
                    ignoreCase = true
                ) || data.status.equals("approved", ignoreCase = true) || data.status.equals(
                    "rejected",
                    ignoreCase = true
                ) || data.status.contains("pending", ignoreCase = true)
            ) {
                binding.imageView4.visibility = View.GONE
            }
            Log.d("data.billingExpense =>", data.billingExpense)

            val status: String
            // Unlike the icon checks, this is an exact, case-sensitive name match. For example,
            // status "Approved" with unit "km" shows "Approved (km)", while "mileage" shows the
            // status alone.
            if (data.billingExpense == "Mileage") {
                status = data.status + " (" + data.unit + ")"
            } else {
                status = data.status
            }
            binding.textView8.text = status
            binding.tvDate.text = expenensedate
            binding.imageView4.setOnClickListener {
                deleteListener(data)
            }
            binding.expenseView.setOnClickListener {
                clickListener(data)
            }
        }
    }


    /**
     * Gives each position its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

}
