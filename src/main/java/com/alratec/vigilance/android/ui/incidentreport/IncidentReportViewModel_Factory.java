/*
 * Produces IncidentReportViewModel objects for Dagger, each wired to an IncidentReportRepository
 * taken from the stored provider. Callers either use the instance path through get(), or the
 * static newInstance() path when the repository is already in hand.
 */
package com.alratec.vigilance.android.ui.incidentreport;

import com.alratec.vigilance.android.data.repository.incidentreport.IncidentReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentReportViewModel_Factory implements Factory<IncidentReportViewModel> {
  /**
   * The provider is kept rather than a repository, so the repository is resolved late, at each
   * get() call, not when the factory is built.
   */
  private final Provider<IncidentReportRepository> incidentReportRepositoryProvider;

  public IncidentReportViewModel_Factory(
      Provider<IncidentReportRepository> incidentReportRepositoryProvider) {
    this.incidentReportRepositoryProvider = incidentReportRepositoryProvider;
  }

  @Override
  public IncidentReportViewModel get() {
    // Each call builds a new view model; whether successive ones share a repository depends only
    // on the provider's scope.
    return newInstance(incidentReportRepositoryProvider.get());
  }

  public static IncidentReportViewModel_Factory create(
      Provider<IncidentReportRepository> incidentReportRepositoryProvider) {
    return new IncidentReportViewModel_Factory(incidentReportRepositoryProvider);
  }

  /**
   * Constructs the view model directly from the given repository without touching any provider.
   */
  public static IncidentReportViewModel newInstance(
      IncidentReportRepository incidentReportRepository) {
    return new IncidentReportViewModel(incidentReportRepository);
  }
}
