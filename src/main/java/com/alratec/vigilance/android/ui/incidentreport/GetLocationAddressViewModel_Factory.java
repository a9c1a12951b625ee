/*
 * Creates GetLocationAddressViewModel objects on request, fetching a CommonRepository from the
 * supplied provider for each one; get() and the static newInstance() share the same constructor
 * call.
 */
package com.alratec.vigilance.android.ui.incidentreport;

import com.alratec.vigilance.android.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationAddressViewModel_Factory implements Factory<GetLocationAddressViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public GetLocationAddressViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public GetLocationAddressViewModel get() {
    // Resolves the repository anew on every call, so each get() yields a fresh view model even if
    // the provider returns a shared repository.
    return newInstance(commonRepositoryProvider.get());
  }

  public static GetLocationAddressViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new GetLocationAddressViewModel_Factory(commonRepositoryProvider);
  }

  /**
   * Builds the view model straight from an already resolved repository, with no provider lookup.
   */
  public static GetLocationAddressViewModel newInstance(CommonRepository commonRepository) {
    return new GetLocationAddressViewModel(commonRepository);
  }
}
