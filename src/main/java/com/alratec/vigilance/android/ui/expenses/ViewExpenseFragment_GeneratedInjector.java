/*
 * Declares one method taking a ViewExpenseFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface ViewExpenseFragment_GeneratedInjector {
  void injectViewExpenseFragment(ViewExpenseFragment viewExpenseFragment);
}
