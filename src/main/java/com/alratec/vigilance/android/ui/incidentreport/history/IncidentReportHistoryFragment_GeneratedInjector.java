/*
 * Declares the one method a dependency injector calls to supply IncidentReportHistoryFragment's
 * injected members.
 */
package com.alratec.vigilance.android.ui.incidentreport.history;

public interface IncidentReportHistoryFragment_GeneratedInjector {
  void injectIncidentReportHistoryFragment(
      IncidentReportHistoryFragment incidentReportHistoryFragment);
}
