/*
 * Declares the member-injection hook Dagger calls to fill SubmitTimeExpensesFragment's injected
 * fields.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

public interface SubmitTimeExpensesFragment_GeneratedInjector {
  void injectSubmitTimeExpensesFragment(SubmitTimeExpensesFragment submitTimeExpensesFragment);
}
