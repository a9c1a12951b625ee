/*
 * Supplies IncidentReportRepository objects to Dagger from a provider of
 * IncidentReportListApiService. Nothing is built at construction: get() resolves the provider, and
 * newInstance calls the repository constructor, giving a new repository per call.
 */
package com.alratec.vigilance.android.data.repository.incidentreport;

import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentReportRepository_Factory implements Factory<IncidentReportRepository> {
  private final Provider<IncidentReportListApiService> incidentReportListApiServiceProvider;

  public IncidentReportRepository_Factory(
      Provider<IncidentReportListApiService> incidentReportListApiServiceProvider) {
    this.incidentReportListApiServiceProvider = incidentReportListApiServiceProvider;
  }

  @Override
  public IncidentReportRepository get() {
    return newInstance(incidentReportListApiServiceProvider.get());
  }

  public static IncidentReportRepository_Factory create(
      Provider<IncidentReportListApiService> incidentReportListApiServiceProvider) {
    return new IncidentReportRepository_Factory(incidentReportListApiServiceProvider);
  }

  /**
   * Can be called directly with an IncidentReportListApiService already in hand, skipping the
   * provider lookup that get() performs.
   */
  public static IncidentReportRepository newInstance(
      IncidentReportListApiService incidentReportListApiService) {
    return new IncidentReportRepository(incidentReportListApiService);
  }
}
