/*
 * Provides AddIncidentReportRepository objects to Dagger, built on the same
 * IncidentReportListApiService dependency that the incident report list repository factory uses.
 * The factory stores only the provider; each get() asks it for a service and constructs a new
 * repository around it.
 */
package com.alratec.vigilance.android.data.repository.incidentreport;

import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIncidentReportRepository_Factory implements Factory<AddIncidentReportRepository> {
  private final Provider<IncidentReportListApiService> incidentReportListApiServiceProvider;

  public AddIncidentReportRepository_Factory(
      Provider<IncidentReportListApiService> incidentReportListApiServiceProvider) {
    this.incidentReportListApiServiceProvider = incidentReportListApiServiceProvider;
  }

  @Override
  public AddIncidentReportRepository get() {
    return newInstance(incidentReportListApiServiceProvider.get());
  }

  /**
   * Static counterpart to the constructor that performs no lookup, so the provider is not touched
   * until get() runs.
   */
  public static AddIncidentReportRepository_Factory create(
      Provider<IncidentReportListApiService> incidentReportListApiServiceProvider) {
    return new AddIncidentReportRepository_Factory(incidentReportListApiServiceProvider);
  }

  public static AddIncidentReportRepository newInstance(
      IncidentReportListApiService incidentReportListApiService) {
    return new AddIncidentReportRepository(incidentReportListApiService);
  }
}
