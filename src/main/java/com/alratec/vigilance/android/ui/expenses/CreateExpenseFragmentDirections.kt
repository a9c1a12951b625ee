/*
 * Builds the navigation requests that leave the create-expense screen for three destinations: the
 * expenses list, the expense category picker and the expense currency picker. Each destination has
 * a private data class that holds its argument values and implements NavDirections by pairing a
 * fixed action id with a Bundle of those values. Callers never see these classes. They call the
 * matching companion factory, which returns the plain NavDirections interface, and hand the result
 * to a NavController. Every argument has a default, so a caller passes only the values it knows.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor blocks instances, so the companion factories are the only way in.
 */
class CreateExpenseFragmentDirections private constructor() {
  /**
   * Holds the four values for going back to the expenses list. As a data class, two requests with
   * equal values compare equal.
   */
  private data class ActionCreateExpenseFragmentToExpensesFragment(
    val usrAssignmentDetailId: Int = 0,
    val currencyId: String? = null,
    val currencyName: String? = null,
    val currencyCode: String? = null
  ) : NavDirections {
    /**
     * The NavController uses this id to find the action in the navigation graph, and that action
     * decides the destination.
     */
    override val actionId: Int = R.id.action_createExpenseFragment_to_expensesFragment

    /**
     * A custom getter makes a new Bundle on every read, so changing a returned Bundle never
     * changes this object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        // A null currency value is still stored under its key as null rather than left out of the
        // Bundle.
        result.putString("currencyId", this.currencyId)
        result.putString("currencyName", this.currencyName)
        result.putString("currencyCode", this.currencyCode)
        return result
      }
  }

  /**
   * Carries every field of the expense form plus the two ids, so the category screen receives the
   * whole draft in one Bundle.
   */
  private data class ActionCreateExpenseFragmentToExpenseCategoryFragment(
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
    val distance: Float = 0f
  ) : NavDirections {
    override val actionId: Int = R.id.action_createExpenseFragment_to_expenseCategoryFragment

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
        // The distance defaults to 0f, so an expense with no distance still arrives with a numeric
        // value.
        result.putFloat("distance", this.distance)
        return result
      }
  }

  /**
   * Has the same fields as the category action plus isRequired, which defaults to true, unlike
   * flag, which defaults to false.
   */
  private data class ActionCreateExpenseFragmentToExpenseCurrencyFragment(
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
    val distance: Float = 0f
  ) : NavDirections {
    override val actionId: Int = R.id.action_createExpenseFragment_to_expenseCurrencyFragment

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
        // This value is true unless the caller passes false.
        result.putBoolean("isRequired", this.isRequired)
        result.putFloat("distance", this.distance)
        return result
      }
  }

  companion object {
    /**
     * Returns the interface type, so callers depend only on actionId and arguments and never on
     * the private class.
     */
    public fun actionCreateExpenseFragmentToExpensesFragment(
      usrAssignmentDetailId: Int = 0,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCode: String? = null,
    ): NavDirections = ActionCreateExpenseFragmentToExpensesFragment(
      usrAssignmentDetailId,
      currencyId,
      currencyName,
      currencyCode
    )

    /**
     * Arguments are positional in the constructor call, so a new parameter must go in the same
     * place in both lists. For example, passing only amount = "12.50" yields a Bundle with amount
     * "12.50", the other strings null, flag false, both ids 0 and distance 0.0.
     */
    public fun actionCreateExpenseFragmentToExpenseCategoryFragment(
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
      distance: Float = 0f,
    ): NavDirections = ActionCreateExpenseFragmentToExpenseCategoryFragment(
      expenseType,
      expenseCode,
      currency,
      currencyCode,
      date,
      notes,
      amount,
      flag,
      usrAgentExpensesId,
      usrAssignmentDetailId,
      distance
    )

    /**
     * The same call with only amount = "12.50" also puts isRequired true into the Bundle.
     */
    public fun actionCreateExpenseFragmentToExpenseCurrencyFragment(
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
      distance: Float = 0f,
    ): NavDirections = ActionCreateExpenseFragmentToExpenseCurrencyFragment(
      expenseType,
      expenseCode,
      currency,
      currencyCode,
      date,
      notes,
      amount,
      flag,
      usrAgentExpensesId,
      usrAssignmentDetailId,
      isRequired,
      distance
    )
  }
}
