/*
 * Declares one method taking an UpdateExpenseFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface UpdateExpenseFragment_GeneratedInjector {
  void injectUpdateExpenseFragment(UpdateExpenseFragment updateExpenseFragment);
}
