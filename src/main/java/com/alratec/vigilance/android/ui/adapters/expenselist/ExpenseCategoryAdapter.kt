/*
 * Shows a list of expense categories, one row each, with the category's type name and a tick when
 * its code matches the adapter's expenseCode. RecyclerView calls onCreateViewHolder to inflate a
 * row, then onBindViewHolder to fill it from list. Tapping a row passes that row's data to
 * clickListener.
 */
package com.alratec.vigilance.android.ui.adapters.expenselist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpensesCodeData
import com.alratec.vigilance.android.databinding.LayoutCategoryItemBinding

class ExpenseCategoryAdapter(
    context: Context,
    expenseCode: String?,
    list: List<ExpensesCodeData>,
    clickListener: (ExpensesCodeData) -> Unit
) :
    RecyclerView.Adapter<ExpenseCategoryAdapter.ExpenseCategoryHolder>() {

    private val context: Context
    /**
     * Public and mutable, but assigning a new list does not redraw the rows by itself; the
     * RecyclerView only shows the change after a notify call.
     */
    var list: List<ExpensesCodeData>
    var expenseCode: String?
    private val clickListener: (ExpensesCodeData) -> Unit

    init {
        this.context = context
        this.expenseCode = expenseCode
        this.list = list
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseCategoryHolder {
        val binding = LayoutCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExpenseCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpenseCategoryHolder, position: Int) {
        holder.bind(context, list[position], clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ExpenseCategoryHolder(private val binding: LayoutCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            data: ExpensesCodeData,
            clickListener: (ExpensesCodeData) -> Unit
        ) {
            binding.tvTitle.text = data.billingExpensesType
            // Case-sensitive comparison through Kotlin's nullable equals, so a null expenseCode
            // ticks only the rows whose code is also null.
            if (expenseCode.equals(data.billingExpensesCode, ignoreCase = false)) {
                binding.ivTick.visibility = View.VISIBLE
            }
            binding.clCategory.setOnClickListener {
                clickListener(data)
            }
        }
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

}
