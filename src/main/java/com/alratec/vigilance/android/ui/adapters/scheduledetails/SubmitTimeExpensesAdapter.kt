/*
 * Lists expenses in a RecyclerView, with one row per Expense showing its billing description,
 * date, amount with currency, status and an icon picked from the description. onBindViewHolder
 * passes the item at each position and the caller's listener to the holder's bind. bind fills the
 * views and reports row taps back through that listener. The list can be swapped by assigning a
 * new List to the var.
 */
package com.alratec.vigilance.android.ui.adapters.scheduledetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.expensemodel.Expense
import com.alratec.vigilance.android.databinding.LayoutSubmitExpenseItemBinding
import com.alratec.vigilance.android.utils.DateUtils

/**
 * Takes a Context used to load the row icons, the expenses to show, and a callback invoked with
 * the tapped Expense.
 */
class SubmitTimeExpensesAdapter(
    private val context: Context,
    var list: List<Expense>,
    private val clickListener: (data: Expense) -> Unit
) : RecyclerView.Adapter<SubmitTimeExpensesAdapter.ExpenseListHolder>() {

    inner class ExpenseListHolder(private val binding: LayoutSubmitExpenseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            data: Expense,
            clickListener: (data: Expense) -> Unit
        ) {
            with(binding) {
                // Format the server expense date using DateUtils
                val dateWithTimeStamp  = DateUtils.getDateWithServerTimeStamp(data.expensesDate)
                textView7.text = data.billingExpense // Set the Billing Expense description
                // Format the amount to two decimal places
                val formattedAmount = String.format("%.2f", data.amount.toFloat())
                // Display the currency symbol, or the currency code if there is no symbol, with the formatted amount
                if(data.currencySymbol.isEmpty())
                    // With an empty symbol and code USD, an amount of 12.5 reads "USD 12.50"; with
                    // symbol $, it reads "$ 12.50".
                    textView9.text = "${data.currencyCode} $formattedAmount" // Set the Currency Code and formatted amount
                else
                    textView9.text ="${data.currencySymbol} $formattedAmount"
                tvDate.text = dateWithTimeStamp // Set the formatted date
                textView8.text = data.status ?: "-" // Set the status or "-" if null

                // Determine the appropriate icon based on the Billing Expense description
                imageView3.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            data.billingExpense.contains("diem", true) -> R.drawable.ic_perdiem
                            // Transportation is tested before travel, so a description containing
                            // both words gets the transportation icon.
                            data.billingExpense.contains("transportation", true) -> R.drawable.ic_transportationblue
                            data.billingExpense.contains("travel", true) -> R.drawable.ic_travel_blue
                            data.billingExpense.contains("meals", true) -> R.drawable.ic_mealblue
                            data.billingExpense.contains("parking", true) -> R.drawable.ic_parkingblue
                            data.billingExpense.contains("mileage", true) -> R.drawable.ic_mileageblue
                            data.billingExpense.contains("lodging", true) -> R.drawable.ic_lodgingblue
                            data.billingExpense.contains("tolls", true) -> R.drawable.ic_tollblue
                            data.billingExpense.contains("other", true) -> R.drawable.ic_other_blue
                            else -> R.drawable.ic_expenses
                        }
                    )
                )
                // The listener receives the Expense this row was bound with.
                expenseView.setOnClickListener {
                    clickListener(data)// Handle click event
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseListHolder {
        val infBinding =
            LayoutSubmitExpenseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpenseListHolder(infBinding)
    }

    override fun onBindViewHolder(holder: ExpenseListHolder, position: Int) {
        holder.bind(context, list[position], clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each position gets its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
