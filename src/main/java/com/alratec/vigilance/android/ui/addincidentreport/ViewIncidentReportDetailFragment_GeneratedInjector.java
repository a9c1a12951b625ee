/*
 * Declares the method that sets the injected fields of a ViewIncidentReportDetailFragment
 * instance.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

public interface ViewIncidentReportDetailFragment_GeneratedInjector {
  void injectViewIncidentReportDetailFragment(
      ViewIncidentReportDetailFragment viewIncidentReportDetailFragment);
}
