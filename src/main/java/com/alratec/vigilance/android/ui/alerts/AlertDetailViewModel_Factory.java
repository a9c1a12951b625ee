/*
 * Produces AlertDetailViewModel objects. The constructor or static create stores a Provider of
 * AlertDetailRepository, and get() takes one repository from it per call and passes it to
 * newInstance.
 */
package com.alratec.vigilance.android.ui.alerts;

import com.alratec.vigilance.android.data.AlertDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDetailViewModel_Factory implements Factory<AlertDetailViewModel> {
  private final Provider<AlertDetailRepository> alertDetailRepositoryProvider;

  public AlertDetailViewModel_Factory(
      Provider<AlertDetailRepository> alertDetailRepositoryProvider) {
    this.alertDetailRepositoryProvider = alertDetailRepositoryProvider;
  }

  @Override
  public AlertDetailViewModel get() {
    // Fetches the repository at call time instead of caching it, so the provider's scoping decides
    // sharing.
    return newInstance(alertDetailRepositoryProvider.get());
  }

  public static AlertDetailViewModel_Factory create(
      Provider<AlertDetailRepository> alertDetailRepositoryProvider) {
    return new AlertDetailViewModel_Factory(alertDetailRepositoryProvider);
  }

  /**
   * Static path that skips the provider when a repository is already available.
   */
  public static AlertDetailViewModel newInstance(AlertDetailRepository alertDetailRepository) {
    return new AlertDetailViewModel(alertDetailRepository);
  }
}
