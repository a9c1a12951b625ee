/*
 * Declares the method that sets the injected fields of an EditIncidentReportFragment.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

public interface EditIncidentReportFragment_GeneratedInjector {
  void injectEditIncidentReportFragment(EditIncidentReportFragment editIncidentReportFragment);
}
