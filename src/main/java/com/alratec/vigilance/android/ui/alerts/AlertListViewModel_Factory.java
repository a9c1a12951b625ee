/*
 * Creates AlertListViewModel objects. The factory keeps a Provider of AlertRepository, and get()
 * takes a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.alratec.vigilance.android.ui.alerts;

import com.alratec.vigilance.android.data.repository.alertList.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertListViewModel_Factory implements Factory<AlertListViewModel> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public AlertListViewModel_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public AlertListViewModel get() {
    // Takes a new provider value on every call, so each view model gets what the provider returns.
    return newInstance(alertRepositoryProvider.get());
  }

  public static AlertListViewModel_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new AlertListViewModel_Factory(alertRepositoryProvider);
  }

  /**
   * Static, so callers holding an AlertRepository need no Provider.
   */
  public static AlertListViewModel newInstance(AlertRepository alertRepository) {
    return new AlertListViewModel(alertRepository);
  }
}
