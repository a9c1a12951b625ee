/*
 * Declares one method taking a CreateExpenseFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.expenses;

public interface CreateExpenseFragment_GeneratedInjector {
  void injectCreateExpenseFragment(CreateExpenseFragment createExpenseFragment);
}
