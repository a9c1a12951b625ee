/*
 * Builds the navigation requests that move from the expense-viewing screen to one of three
 * destinations, packing each destination's inputs into a Bundle. The outer class cannot be
 * instantiated. Callers use the companion functions, which copy their parameters into a private
 * data class implementing NavDirections. Each data class pairs a fixed action ID with an arguments
 * getter that writes every property under a key spelled exactly like the property name, so the
 * receiving screen must read those same keys.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class ViewExpenseFragmentDirections private constructor() {
    /**
     * Only usrAgentExpensesId has no default. Every other argument may be omitted, and isRequired
     * defaults to true while the other booleans default to false.
     */
    private data class ActionViewExpenseFragmentToUpdateExpenseFragment(
        val usrAgentExpensesId: Int,
        val expenseType: String? = null,
        val expenseCode: String? = null,
        val currency: String? = null,
        val currencyCode: String? = null,
        val date: String? = null,
        val notes: String? = null,
        val amount: String? = null,
        val flag: Boolean = false,
        val isSubmitted: Boolean = false,
        val isRequired: Boolean = true,
        val distance: Float = 0.0f
    ) : NavDirections {
        /**
         * NavController looks this ID up in the navigation graph, so the action must be declared
         * there for navigation to succeed.
         */
        override val actionId: Int = R.id.action_viewExpenseFragment_to_updateExpenseFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() {
                // A fresh Bundle is built on every read of arguments, so changing a returned
                // bundle does not alter what later reads produce.
                val result = Bundle()
                result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
                // Null strings are still written, so the key is present with a null value and the
                // receiver reads null rather than a missing key.
                result.putString("expenseType", this.expenseType)
                result.putString("expenseCode", this.expenseCode)
                result.putString("currency", this.currency)
                result.putString("currencyCode", this.currencyCode)
                result.putString("date", this.date)
                result.putString("notes", this.notes)
                result.putString("amount", this.amount)
                result.putBoolean("flag", this.flag)
                result.putBoolean("isSubmitted", this.isSubmitted)
                result.putBoolean("isRequired", this.isRequired)
                // The value is stored as a Float, so the receiver must read it as a float under
                // this key, or it gets the type's default instead.
                result.putFloat("distance", this.distance)
                return result
            }
    }

    /**
     * Every argument has a default, so this action can be created with no inputs;
     * usrAssignmentDetailId is then written as 0.
     */
    private data class ActionViewExpenseFragmentToExpensesFragment(
        val usrAssignmentDetailId: Int = 0,
        val currencyId: String? = null,
        val currencyName: String? = null,
        val currencyCode: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_viewExpenseFragment_to_expensesFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() {
                val result = Bundle()
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                result.putString("currencyId", this.currencyId)
                result.putString("currencyName", this.currencyName)
                result.putString("currencyCode", this.currencyCode)
                return result
            }
    }

    /**
     * Carries the same twelve keys and defaults as the first update action and differs only in
     * actionId. A key renamed in one class must be renamed in the other if both destinations read
     * the same names.
     */
    private data class ActionViewExpenseFragmentToUpdateExpenseFragment2(
        val usrAgentExpensesId: Int,
        val expenseType: String? = null,
        val expenseCode: String? = null,
        val currency: String? = null,
        val currencyCode: String? = null,
        val date: String? = null,
        val notes: String? = null,
        val amount: String? = null,
        val flag: Boolean = false,
        val isSubmitted: Boolean = false,
        val isRequired: Boolean = true,
        val distance: Float = 0.0f
    ) : NavDirections {
        override val actionId: Int = R.id.action_viewExpenseFragment_to_updateExpenseFragment2

        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() {
                val result = Bundle()
                result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
                result.putString("expenseType", this.expenseType)
                result.putString("expenseCode", this.expenseCode)
                result.putString("currency", this.currency)
                result.putString("currencyCode", this.currencyCode)
                result.putString("date", this.date)
                result.putString("notes", this.notes)
                result.putString("amount", this.amount)
                result.putBoolean("flag", this.flag)
                result.putBoolean("isSubmitted", this.isSubmitted)
                result.putBoolean("isRequired", this.isRequired)
                result.putFloat("distance", this.distance)
                return result
            }
    }

    /**
     * These functions are the only way to obtain the private action classes. Their NavDirections
     * return type hides which concrete class was built.
     */
    companion object {
        /**
         * Example: calling this with only 5 yields a bundle with usrAgentExpensesId=5, all seven
         * strings null, flag=false, isSubmitted=false, isRequired=true and distance=0.0.
         */
        fun actionViewExpenseFragmentToUpdateExpenseFragment(
            usrAgentExpensesId: Int,
            expenseType: String? = null,
            expenseCode: String? = null,
            currency: String? = null,
            currencyCode: String? = null,
            date: String? = null,
            notes: String? = null,
            amount: String? = null,
            flag: Boolean = false,
            isSubmitted: Boolean = false,
            isRequired: Boolean = true,
            distance: Float = 0.0f
        ): NavDirections = ActionViewExpenseFragmentToUpdateExpenseFragment(
                usrAgentExpensesId = usrAgentExpensesId,
                expenseType = expenseType,
                expenseCode = expenseCode,
                currency = currency,
                currencyCode = currencyCode,
                date = date,
                notes = notes,
                amount = amount,
                flag = flag,
                isSubmitted = isSubmitted,
                isRequired = isRequired,
                distance = distance
            )

        /**
         * With no arguments this returns directions whose bundle holds usrAssignmentDetailId=0 and
         * three null currency strings.
         */
        fun actionViewExpenseFragmentToExpensesFragment(
            usrAssignmentDetailId: Int = 0,
            currencyId: String? = null,
            currencyName: String? = null,
            currencyCode: String? = null
        ): NavDirections = ActionViewExpenseFragmentToExpensesFragment(
                usrAssignmentDetailId = usrAssignmentDetailId,
                currencyId = currencyId,
                currencyName = currencyName,
                currencyCode = currencyCode
            )

        /**
         * Takes the same parameters and defaults as the first update function and passes them
         * through unchanged, so only the target action differs.
         */
        fun actionViewExpenseFragmentToUpdateExpenseFragment2(
            usrAgentExpensesId: Int,
            expenseType: String? = null,
            expenseCode: String? = null,
            currency: String? = null,
            currencyCode: String? = null,
            date: String? = null,
            notes: String? = null,
            amount: String? = null,
            flag: Boolean = false,
            isSubmitted: Boolean = false,
            isRequired: Boolean = true,
            distance: Float = 0.0f
        ): NavDirections = ActionViewExpenseFragmentToUpdateExpenseFragment2(
                usrAgentExpensesId = usrAgentExpensesId,
                expenseType = expenseType,
                expenseCode = expenseCode,
                currency = currency,
                currencyCode = currencyCode,
                date = date,
                notes = notes,
                amount = amount,
                flag = flag,
                isSubmitted = isSubmitted,
                isRequired = isRequired,
                distance = distance
            )
    }
}
