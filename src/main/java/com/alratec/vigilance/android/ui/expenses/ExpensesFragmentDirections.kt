/*
 * Describes two navigation actions that leave the expenses screen: one to create an expense and
 * one to view an existing expense. Callers use the companion factories, which wrap their arguments
 * in private data classes and return them only as NavDirections. When navigation reads
 * `arguments`, each object copies its fields into a Bundle. The keys in that Bundle match the
 * property names, which the destination screens must read back under the same keys.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor means no instances can be made; only the companion factories are used.
 */
class ExpensesFragmentDirections private constructor() {
  private data class ActionExpensesFragmentToCreateExpenseFragment(
    public val expenseType: String? = null,
    public val expenseCode: String? = null,
    public val currency: String? = null,
    public val currencyCode: String? = null,
    public val date: String? = null,
    public val notes: String? = null,
    public val amount: String? = null,
    public val usrAssignmentDetailId: Int = 0,
    public val isRequired: Boolean = true,
    public val distance: Float = 0f,
    public val currencyId: String? = null,
    public val currencyName: String? = null,
    public val currencyCodeNew: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_expensesFragment_to_createExpenseFragment

    /**
     * The getter builds a new Bundle on every read. Null strings are still stored under their
     * keys, so every key is always present.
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
      // isRequired defaults to true, so an omitted flag reaches the destination as true rather
      // than absent.
      result.putBoolean("isRequired", this.isRequired)
      result.putFloat("distance", this.distance)
      result.putString("currencyId", this.currencyId)
      result.putString("currencyName", this.currencyName)
      result.putString("currencyCodeNew", this.currencyCodeNew)
      return result
    }
  }

  /**
   * Unlike the create action, usrAgentExpensesId has no default, so a caller must always supply
   * the expense id.
   */
  private data class ActionExpensesFragmentToViewExpenseFragment(
    public val usrAgentExpensesId: Int,
    public val isSubmitted: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_expensesFragment_to_viewExpenseFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
      result.putBoolean("isSubmitted", this.isSubmitted)
      return result
    }
  }

  companion object {
    /**
     * For example, calling this with only amount = "12.50" yields a Bundle with amount "12.50",
     * usrAssignmentDetailId 0, isRequired true, distance 0f, and every other string null.
     */
    public fun actionExpensesFragmentToCreateExpenseFragment(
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
      currencyCodeNew: String? = null
    ): NavDirections = ActionExpensesFragmentToCreateExpenseFragment(expenseType, expenseCode,
        currency, currencyCode, date, notes, amount, usrAssignmentDetailId, isRequired, distance,
        currencyId, currencyName, currencyCodeNew)

    /**
     * Calling this with 7 yields a Bundle {usrAgentExpensesId = 7, isSubmitted = false}.
     */
    public fun actionExpensesFragmentToViewExpenseFragment(usrAgentExpensesId: Int,
        isSubmitted: Boolean = false): NavDirections =
        ActionExpensesFragmentToViewExpenseFragment(usrAgentExpensesId, isSubmitted)
  }
}
