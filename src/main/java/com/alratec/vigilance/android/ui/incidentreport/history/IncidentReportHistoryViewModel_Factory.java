/*
 * Creates IncidentReportHistoryViewModel objects, each built on an IncidentReportRepository
 * obtained from the held provider. The instance method get() resolves that repository itself,
 * while the static newInstance() takes one already resolved and skips the provider entirely.
 */
package com.alratec.vigilance.android.ui.incidentreport.history;

import com.alratec.vigilance.android.data.repository.incidentreport.IncidentReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentReportHistoryViewModel_Factory implements Factory<IncidentReportHistoryViewModel> {
  /**
   * Storing the provider defers resolving the repository until a view model is actually requested.
   */
  private final Provider<IncidentReportRepository> incidentReportRepositoryProvider;

  public IncidentReportHistoryViewModel_Factory(
      Provider<IncidentReportRepository> incidentReportRepositoryProvider) {
    this.incidentReportRepositoryProvider = incidentReportRepositoryProvider;
  }

  @Override
  public IncidentReportHistoryViewModel get() {
    // Asks the provider on every call, so each view model is new; a repository is shared between
    // them only if the provider's scope makes it so.
    return newInstance(incidentReportRepositoryProvider.get());
  }

  public static IncidentReportHistoryViewModel_Factory create(
      Provider<IncidentReportRepository> incidentReportRepositoryProvider) {
    return new IncidentReportHistoryViewModel_Factory(incidentReportRepositoryProvider);
  }

  /**
   * Builds the view model from the given repository directly, with no provider involved.
   */
  public static IncidentReportHistoryViewModel newInstance(
      IncidentReportRepository incidentReportRepository) {
    return new IncidentReportHistoryViewModel(incidentReportRepository);
  }
}
