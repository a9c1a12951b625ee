/*
 * Declares the method that sets the injected fields of an AddIncidentReportFragment.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

public interface AddIncidentReportFragment_GeneratedInjector {
  void injectAddIncidentReportFragment(AddIncidentReportFragment addIncidentReportFragment);
}
