/*
 * Function object that passes a tapped expense row to the fragment's listItemClicked method.
 */
package com.alratec.vigilance.android.ui.expenses

import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData

private class ListItemClickedHandler(private val fragment: ExpensesFragment) : (ExpenseData) -> Unit {
    override fun invoke(selectedItem: ExpenseData) {
        fragment.listItemClicked(selectedItem)
    }
}
