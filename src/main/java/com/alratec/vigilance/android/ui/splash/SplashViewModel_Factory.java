/*
 * Dagger Factory for SplashViewModel. get() asks the CommonRepository provider for an instance and
 * passes it to newInstance, so every call builds a new view model. create() and newInstance() are
 * the static entry points for building the factory or the view model directly.
 */
package com.alratec.vigilance.android.ui.splash;

import com.alratec.vigilance.android.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public SplashViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(commonRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<CommonRepository> commonRepositoryProvider) {
    return new SplashViewModel_Factory(commonRepositoryProvider);
  }

  public static SplashViewModel newInstance(CommonRepository commonRepository) {
    return new SplashViewModel(commonRepository);
  }
}
