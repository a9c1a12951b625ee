/*
 * Creates LoginViewModel objects for Dagger, taking a CommonRepository from the stored provider on
 * each request, so every get() returns a new view model.
 */
package com.alratec.vigilance.android.ui.login;

import com.alratec.vigilance.android.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public LoginViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository is fetched per call, not in the constructor, so its own binding decides
    // whether it is shared.
    return newInstance(commonRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new LoginViewModel_Factory(commonRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the view model directly.
   */
  public static LoginViewModel newInstance(CommonRepository commonRepository) {
    return new LoginViewModel(commonRepository);
  }
}
