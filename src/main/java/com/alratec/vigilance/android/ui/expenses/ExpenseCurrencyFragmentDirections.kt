/*
 * Builds the navigation actions that leave the expense currency screen for either the
 * create-expense or the update-expense screen. Callers use the two companion factories, which
 * return a private data class typed only as NavDirections. The navigation controller then reads
 * actionId to pick the destination and arguments to get a Bundle whose keys match the parameter
 * names. No state is shared between calls; each factory call makes a new immutable value.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor leaves the companion factories as the only way in, so nothing creates an
 * instance of the outer class.
 */
class ExpenseCurrencyFragmentDirections private constructor() {
  /**
   * Being a data class, two actions built with equal arguments compare equal and share a hash
   * code.
   */
  private data class ActionExpenseCurrencyFragmentToCreateExpenseFragment(
    public val expenseType: String? = null,
    public val expenseCode: String? = null,
    public val currency: String? = null,
    public val currencyCode: String? = null,
    public val date: String? = null,
    public val notes: String? = null,
    public val amount: String? = null,
    public val usrAssignmentDetailId: Int = 0,
    public val isRequired: Boolean = true,
    public val distance: Float = 0.0f,
    public val currencyId: String? = null,
    public val currencyName: String? = null,
    public val currencyCodeNew: String? = null
  ) : NavDirections {
    /**
     * The destination chosen here has to accept every key the arguments getter writes, or the
     * receiving screen finds nothing under that key.
     */
    public override val actionId: Int =
        R.id.action_expenseCurrencyFragment_to_createExpenseFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes to one returned Bundle do not reach later
        // reads. A null string is still written under its key, so the key is present with a null
        // value.
        val result = Bundle()
        result.putString("expenseType", this.expenseType)
        result.putString("expenseCode", this.expenseCode)
        result.putString("currency", this.currency)
        result.putString("currencyCode", this.currencyCode)
        result.putString("date", this.date)
        result.putString("notes", this.notes)
        result.putString("amount", this.amount)
        // For example, calling the create factory with only amount = "12.50" gives amount "12.50",
        // usrAssignmentDetailId 0, isRequired true, distance 0.0 and null for all other string
        // keys.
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
   * Unlike the create action, usrAgentExpensesId has no default, so a caller must name the record
   * to update. This action also carries flag and isSubmitted, which the create action lacks, and
   * it has no currencyId, currencyName or currencyCodeNew.
   */
  private data class ActionExpenseCurrencyFragmentToUpdateExpenseFragment(
    public val usrAgentExpensesId: Int,
    public val expenseType: String? = null,
    public val expenseCode: String? = null,
    public val currency: String? = null,
    public val currencyCode: String? = null,
    public val date: String? = null,
    public val notes: String? = null,
    public val amount: String? = null,
    public val flag: Boolean = false,
    public val isSubmitted: Boolean = false,
    public val isRequired: Boolean = true,
    public val distance: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_expenseCurrencyFragment_to_updateExpenseFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The required id is written first. Each remaining field goes under a key equal to its
        // property name, so the receiver reads them by those exact strings.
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

  public companion object {
    /**
     * Parameters go to the constructor in declared order. Default values mirror the data class, so
     * omitting a value here gives the same Bundle entry as omitting it there.
     */
    public fun actionExpenseCurrencyFragmentToCreateExpenseFragment(
      expenseType: String? = null,
      expenseCode: String? = null,
      currency: String? = null,
      currencyCode: String? = null,
      date: String? = null,
      notes: String? = null,
      amount: String? = null,
      usrAssignmentDetailId: Int = 0,
      isRequired: Boolean = true,
      distance: Float = 0.0f,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCodeNew: String? = null
    ): NavDirections = ActionExpenseCurrencyFragmentToCreateExpenseFragment(expenseType, expenseCode,
        currency, currencyCode, date, notes, amount, usrAssignmentDetailId, isRequired, distance,
        currencyId, currencyName, currencyCodeNew)

    /**
     * Returns the private update action typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    public fun actionExpenseCurrencyFragmentToUpdateExpenseFragment(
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
    ): NavDirections = ActionExpenseCurrencyFragmentToUpdateExpenseFragment(usrAgentExpensesId,
        expenseType, expenseCode, currency, currencyCode, date, notes, amount, flag, isSubmitted,
        isRequired, distance)
  }
}
