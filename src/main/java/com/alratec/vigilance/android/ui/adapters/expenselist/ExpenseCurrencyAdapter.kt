/*
 * Lists currencies as rows showing the currency name and code, with a tick on the row whose code
 * equals currencyCode. Rows are inflated in onCreateViewHolder and filled from list in
 * onBindViewHolder. updateList swaps in a new list and redraws every row, and a tap hands that
 * row's currency to clickListener.
 */
package com.alratec.vigilance.android.ui.adapters.expenselist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseCurrencyData
import com.alratec.vigilance.android.databinding.LayoutCurrencyItemBinding

class ExpenseCurrencyAdapter(
    context: Context,
    currencyCode: String?,
    list: List<ExpenseCurrencyData>,
    clickListener: (ExpenseCurrencyData) -> Unit,
) :
    RecyclerView.Adapter<ExpenseCurrencyAdapter.ExpenseCurrencyHolder>() {

    private val context: Context
    var list: List<ExpenseCurrencyData>
    /**
     * Changing this moves the tick only after the rows are rebound, for example through updateList
     * or another notify call.
     */
    var currencyCode: String?
    private val clickListener: (ExpenseCurrencyData) -> Unit

    init {
        this.context = context
        this.currencyCode = currencyCode
        this.list = list
        this.clickListener = clickListener

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseCurrencyHolder {
        val binding = LayoutCurrencyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExpenseCurrencyHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpenseCurrencyHolder, position: Int) {
        holder.bind(context, list[position], clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * notifyDataSetChanged redraws all rows instead of working out item-level changes, which is
     * the lint warning suppressed here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(currencylist: List<ExpenseCurrencyData>) {
        this.list = currencylist
        this.notifyDataSetChanged()
    }

    inner class ExpenseCurrencyHolder(private val binding: LayoutCurrencyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            data: ExpenseCurrencyData,
            clickListener: (ExpenseCurrencyData) -> Unit
        ) {
            binding.tvTitle.text = data.currency
            binding.tvDesc.text = data.currencyCode
            // Case-sensitive; with a null currencyCode, only a row whose code is null gets the
            // tick. The else branch hides the tick, so a rebound holder does not keep one left
            // from earlier data.
            if (currencyCode.equals(data.currencyCode, ignoreCase = false)) {
                binding.ivTick.visibility = View.VISIBLE
            } else {
                binding.ivTick.visibility = View.GONE
            }
            binding.clCategory.setOnClickListener {
                clickListener(data)
            }
        }
    }

    /**
     * Each position is its own view type, so holders are pooled and reused per position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }


}
