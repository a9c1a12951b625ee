/*
 * Builds the navigation requests that leave the expense-update screen for one of three
 * destinations: the expense list, the category picker or the currency picker. Each private data
 * class stores argument values and implements NavDirections, pairing a fixed action resource id
 * with a Bundle assembled from its fields. Callers reach these classes only through the companion
 * factories, which return the NavDirections interface. A navigation controller then reads actionId
 * and arguments, so every Bundle key must match the argument name the destination expects.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor stops instantiation; only the companion object is meant to be used.
 */
class UpdateExpenseFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal argument values compare equal.
     */
    private data class ActionUpdateExpenseFragmentToExpensesFragment(
        val usrAssignmentDetailId: Int = 0,
        val currencyId: String? = null,
        val currencyName: String? = null,
        val currencyCode: String? = null
    ) : NavDirections {
        /**
         * Fixed per class, so the argument values never change which destination is reached.
         */
        override val actionId: Int = R.id.action_updateExpenseFragment_to_expensesFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle does not
                // affect later reads or the stored fields.
                val result = Bundle()
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                // A null string is still stored under its key as a null value, so the destination
                // sees the key as present.
                result.putString("currencyId", this.currencyId)
                result.putString("currencyName", this.currencyName)
                result.putString("currencyCode", this.currencyCode)
                return result
            }
    }

    /**
     * Carries the whole expense draft, text fields, ids and distance, so the category picker
     * receives the values being edited.
     */
    private data class ActionUpdateExpenseFragmentToExpenseCategoryFragment(
        val expenseType: String? = null,
        val expenseCode: String? = null,
        val currency: String? = null,
        val currencyCode: String? = null,
        val date: String? = null,
        val notes: String? = null,
        val amount: String? = null,
        val flag: Boolean = false,
        val usrAgentExpensesId: Int = 0,
        val usrAssignmentDetailId: Int = 0,
        val distance: Float = 0.0f
    ) : NavDirections {
        override val actionId: Int = R.id.action_updateExpenseFragment_to_expenseCategoryFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("expenseType", this.expenseType)
                result.putString("expenseCode", this.expenseCode)
                result.putString("currency", this.currency)
                result.putString("currencyCode", this.currencyCode)
                result.putString("date", this.date)
                result.putString("notes", this.notes)
                result.putString("amount", this.amount)
                // Defaults to false when the caller leaves it out.
                result.putBoolean("flag", this.flag)
                result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                // Distance travels as a float; an omitted value arrives as 0.0.
                result.putFloat("distance", this.distance)
                return result
            }
    }

    /**
     * Same fields as the category direction plus isRequired, which defaults to true, unlike flag.
     */
    private data class ActionUpdateExpenseFragmentToExpenseCurrencyFragment(
        val expenseType: String? = null,
        val expenseCode: String? = null,
        val currency: String? = null,
        val currencyCode: String? = null,
        val date: String? = null,
        val notes: String? = null,
        val amount: String? = null,
        val flag: Boolean = false,
        val usrAgentExpensesId: Int = 0,
        val usrAssignmentDetailId: Int = 0,
        val isRequired: Boolean = true,
        val distance: Float = 0.0f
    ) : NavDirections {
        override val actionId: Int = R.id.action_updateExpenseFragment_to_expenseCurrencyFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("expenseType", this.expenseType)
                result.putString("expenseCode", this.expenseCode)
                result.putString("currency", this.currency)
                result.putString("currencyCode", this.currencyCode)
                result.putString("date", this.date)
                result.putString("notes", this.notes)
                result.putString("amount", this.amount)
                result.putBoolean("flag", this.flag)
                result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                // Stored as a boolean under "isRequired" next to the shared fields, so the
                // destination can read it separately from flag.
                result.putBoolean("isRequired", this.isRequired)
                result.putFloat("distance", this.distance)
                return result
            }
    }

    /**
     * Factories whose defaults match the data class defaults, so a call with no arguments sends 0,
     * false or null, with isRequired true.
     */
    companion object {
        /**
         * The declared return type hides the private class; for example, a call with only
         * usrAssignmentDetailId = 5 yields a Bundle holding 5 and three null currency strings.
         */
        public fun actionUpdateExpenseFragmentToExpensesFragment(
            usrAssignmentDetailId: Int = 0,
            currencyId: String? = null,
            currencyName: String? = null,
            currencyCode: String? = null
        ): NavDirections =
                ActionUpdateExpenseFragmentToExpensesFragment(usrAssignmentDetailId, currencyId,
                        currencyName, currencyCode)

        /**
         * Arguments are passed by position, so the order here must match the constructor; several
         * neighbouring parameters share the String type, and a swap would not stop the build.
         */
        public fun actionUpdateExpenseFragmentToExpenseCategoryFragment(
            expenseType: String? = null,
            expenseCode: String? = null,
            currency: String? = null,
            currencyCode: String? = null,
            date: String? = null,
            notes: String? = null,
            amount: String? = null,
            flag: Boolean = false,
            usrAgentExpensesId: Int = 0,
            usrAssignmentDetailId: Int = 0,
            distance: Float = 0.0f
        ): NavDirections =
                ActionUpdateExpenseFragmentToExpenseCategoryFragment(expenseType,
                        expenseCode, currency, currencyCode, date, notes,
                        amount, flag, usrAgentExpensesId, usrAssignmentDetailId, distance)

        /**
         * Also passed by position; isRequired sits between usrAssignmentDetailId and distance and
         * must stay there.
         */
        public fun actionUpdateExpenseFragmentToExpenseCurrencyFragment(
            expenseType: String? = null,
            expenseCode: String? = null,
            currency: String? = null,
            currencyCode: String? = null,
            date: String? = null,
            notes: String? = null,
            amount: String? = null,
            flag: Boolean = false,
            usrAgentExpensesId: Int = 0,
            usrAssignmentDetailId: Int = 0,
            isRequired: Boolean = true,
            distance: Float = 0.0f
        ): NavDirections =
                ActionUpdateExpenseFragmentToExpenseCurrencyFragment(expenseType,
                        expenseCode, currency, currencyCode, date, notes,
                        amount, flag, usrAgentExpensesId, usrAssignmentDetailId,
                        isRequired, distance)
    }
}
