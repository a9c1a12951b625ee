/*
 * Declares one method taking an ExpensesFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface ExpensesFragment_GeneratedInjector {
  void injectExpensesFragment(ExpensesFragment expensesFragment);
}
