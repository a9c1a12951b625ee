/*
 * Function object that forwards a delete click on an expense row to the fragment's
 * deleteItemClicked method.
 */
package com.alratec.vigilance.android.ui.expenses

import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData

private class DeleteItemClickedHandler(private val fragment: ExpensesFragment) : (ExpenseData) -> Unit {
    override fun invoke(selectedItem: ExpenseData) {
        fragment.deleteItemClicked(selectedItem)
    }
}
