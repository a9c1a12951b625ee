/*
 * Declares one method taking an ExpenseCurrencyFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface ExpenseCurrencyFragment_GeneratedInjector {
  void injectExpenseCurrencyFragment(ExpenseCurrencyFragment expenseCurrencyFragment);
}
