/*
 * Feeds each paged snapshot of expenses from a flow into the fragment's paging adapter.
 */
package com.alratec.vigilance.android.ui.expenses

import android.util.Log
import androidx.paging.PagingData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import kotlinx.coroutines.flow.FlowCollector

/** Collector for `PagingData` submission from ExpensesFragment. */
private class ExpensesAllExpensesCollector(
    private val fragment: ExpensesFragment,
) : FlowCollector<PagingData<ExpenseData>> {
    override suspend fun emit(value: PagingData<ExpenseData>) {
        // fragment.adapter is read again on every emission, so each snapshot goes to the adapter
        // the fragment holds at that moment. submitData suspends, so the log line runs only after
        // it returns.
        fragment.adapter.submitData(value)
        Log.e("getAllExpensesNew", "collectLatest started")
    }
}
