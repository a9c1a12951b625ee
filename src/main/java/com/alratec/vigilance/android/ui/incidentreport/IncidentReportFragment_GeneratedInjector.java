/*
 * Declares the one method a dependency injector calls to supply IncidentReportFragment's injected
 * members.
 */
package com.alratec.vigilance.android.ui.incidentreport;

public interface IncidentReportFragment_GeneratedInjector {
  void injectIncidentReportFragment(IncidentReportFragment incidentReportFragment);
}
