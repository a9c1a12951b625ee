/*
 * Builds SOSViewModel instances through dagger's Factory contract. The factory keeps a Provider of
 * SOSRepository, and each get() takes a repository from it and hands it to newInstance, which runs
 * the constructor.
 */
package com.alratec.vigilance.android.ui.SOSAlert;

import com.alratec.vigilance.android.data.repository.SOSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOSViewModel_Factory implements Factory<SOSViewModel> {
  private final Provider<SOSRepository> sosRepositoryProvider;

  public SOSViewModel_Factory(Provider<SOSRepository> sosRepositoryProvider) {
    this.sosRepositoryProvider = sosRepositoryProvider;
  }

  @Override
  public SOSViewModel get() {
    return newInstance(sosRepositoryProvider.get());
  }

  public static SOSViewModel_Factory create(Provider<SOSRepository> sosRepositoryProvider) {
    return new SOSViewModel_Factory(sosRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the Provider.
   */
  public static SOSViewModel newInstance(SOSRepository sosRepository) {
    return new SOSViewModel(sosRepository);
  }
}
