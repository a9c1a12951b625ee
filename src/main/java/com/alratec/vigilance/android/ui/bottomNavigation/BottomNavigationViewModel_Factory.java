/*
 * Builds BottomNavigationViewModel instances for Dagger: the factory holds a provider of
 * CommonRepository, and each get call asks that provider for a repository and passes it to
 * newInstance, which calls the constructor directly.
 */
package com.alratec.vigilance.android.ui.bottomNavigation;

import com.alratec.vigilance.android.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public BottomNavigationViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public BottomNavigationViewModel get() {
    // Each call builds a new view model; the provider alone decides whether the repository is
    // shared.
    return newInstance(commonRepositoryProvider.get());
  }

  public static BottomNavigationViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new BottomNavigationViewModel_Factory(commonRepositoryProvider);
  }

  public static BottomNavigationViewModel newInstance(CommonRepository commonRepository) {
    return new BottomNavigationViewModel(commonRepository);
  }
}
