/*
 * Declares one method taking an ExpenseCategoryFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface ExpenseCategoryFragment_GeneratedInjector {
  void injectExpenseCategoryFragment(ExpenseCategoryFragment expenseCategoryFragment);
}
