/*
 * Creates AddIncidentReportViewModel objects. The factory holds a Provider of
 * AddIncidentReportRepository, and get() takes a repository from it and forwards it to the static
 * newInstance, which calls the constructor. create wraps a provider in a new factory and does no
 * other work.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

import com.alratec.vigilance.android.data.repository.incidentreport.AddIncidentReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIncidentReportViewModel_Factory implements Factory<AddIncidentReportViewModel> {
  private final Provider<AddIncidentReportRepository> addIncidentReportRepositoryProvider;

  public AddIncidentReportViewModel_Factory(
      Provider<AddIncidentReportRepository> addIncidentReportRepositoryProvider) {
    this.addIncidentReportRepositoryProvider = addIncidentReportRepositoryProvider;
  }

  @Override
  public AddIncidentReportViewModel get() {
    // Asks the provider for a repository on every call, so each view model gets whatever the
    // provider returns at that moment.
    return newInstance(addIncidentReportRepositoryProvider.get());
  }

  public static AddIncidentReportViewModel_Factory create(
      Provider<AddIncidentReportRepository> addIncidentReportRepositoryProvider) {
    return new AddIncidentReportViewModel_Factory(addIncidentReportRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already in hand.
   */
  public static AddIncidentReportViewModel newInstance(
      AddIncidentReportRepository addIncidentReportRepository) {
    return new AddIncidentReportViewModel(addIncidentReportRepository);
  }
}
