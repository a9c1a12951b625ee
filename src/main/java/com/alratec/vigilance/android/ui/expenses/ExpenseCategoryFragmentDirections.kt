/*
 * Describes the two navigation actions that lead from the expense category screen to the
 * create-expense and update-expense screens. Callers use the companion factory functions, which
 * return each action as a plain NavDirections so the private data classes stay hidden. A
 * navigation controller reads actionId to pick the destination and reads arguments to get a Bundle
 * of the fields. The Bundle keys must match the argument names that the destination reads.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor blocks instances of the outer class, so the companion functions are the
 * only entry point.
 */
class ExpenseCategoryFragmentDirections private constructor() {
  /**
   * As a data class, two create actions holding the same values compare equal and share a hash
   * code.
   */
  private data class ActionExpenseCategoryFragmentToCreateExpenseFragment(
    val expenseType: String? = null,
    val expenseCode: String? = null,
    val currency: String? = null,
    val currencyCode: String? = null,
    val date: String? = null,
    val notes: String? = null,
    val amount: String? = null,
    val usrAssignmentDetailId: Int = 0,
    val isRequired: Boolean = true,
    val distance: Float = 0f,
    val currencyId: String? = null,
    val currencyName: String? = null,
    val currencyCodeNew: String? = null
  ) : NavDirections {
    /**
     * The resource id is fixed for each instance and does not depend on any field.
     */
    override val actionId: Int = R.id.action_expenseCategoryFragment_to_createExpenseFragment

    /**
     * Each read builds a new Bundle. Null strings are stored as null under their keys. Defaults
     * such as usrAssignmentDetailId 0 and isRequired true are written even when the caller omits
     * them.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("expenseType", this.expenseType)
      result.putString("expenseCode", this.expenseCode)
      result.putString("currency", this.currency)
      result.putString("currencyCode", this.currencyCode)
      result.putString("date", this.date)
      result.putString("notes", this.notes)
      result.putString("amount", this.amount)
      result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
      result.putBoolean("isRequired", this.isRequired)
      result.putFloat("distance", this.distance)
      result.putString("currencyId", this.currencyId)
      result.putString("currencyName", this.currencyName)
      result.putString("currencyCodeNew", this.currencyCodeNew)
      return result
    }
  }

  /**
   * usrAgentExpensesId has no default, so every update action must carry an expense id.
   */
  private data class ActionExpenseCategoryFragmentToUpdateExpenseFragment(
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
    val distance: Float = 0f
  ) : NavDirections {
    override val actionId: Int = R.id.action_expenseCategoryFragment_to_updateExpenseFragment

    /**
     * Every field is written on each read, so the receiver always finds all twelve keys.
     */
    override val arguments: Bundle get() {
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

  companion object {
    /**
     * All thirteen parameters are optional, so a call with no arguments gives null strings, 0,
     * true and 0f.
     */
    fun actionExpenseCategoryFragmentToCreateExpenseFragment(
      expenseType: String? = null,
      expenseCode: String? = null,
      currency: String? = null,
      currencyCode: String? = null,
      date: String? = null,
      notes: String? = null,
      amount: String? = null,
      usrAssignmentDetailId: Int = 0,
      isRequired: Boolean = true,
      distance: Float = 0f,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCodeNew: String? = null,
    ): NavDirections = ActionExpenseCategoryFragmentToCreateExpenseFragment(
      expenseType,
      expenseCode,
      currency,
      currencyCode,
      date,
      notes,
      amount,
      usrAssignmentDetailId,
      isRequired,
      distance,
      currencyId,
      currencyName,
      currencyCodeNew
    )

    /**
     * For example, a call with just 5 yields usrAgentExpensesId 5, flag false, isSubmitted false,
     * isRequired true, distance 0.0 and null for each string key.
     */
    fun actionExpenseCategoryFragmentToUpdateExpenseFragment(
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
      distance: Float = 0f,
    ): NavDirections = ActionExpenseCategoryFragmentToUpdateExpenseFragment(
      usrAgentExpensesId,
      expenseType,
      expenseCode,
      currency,
      currencyCode,
      date,
      notes,
      amount,
      flag,
      isSubmitted,
      isRequired,
      distance
    )
  }
}
