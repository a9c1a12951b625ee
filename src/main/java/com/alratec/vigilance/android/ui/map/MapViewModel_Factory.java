/*
 * Creates MapViewModel objects for Dagger from a CommonRepository provider; each get() call builds
 * a new view model.
 */
package com.alratec.vigilance.android.ui.map;

import com.alratec.vigilance.android.data.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public MapViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // The repository is requested per call, leaving any sharing to its own binding.
    return newInstance(commonRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(Provider<CommonRepository> commonRepositoryProvider) {
    return new MapViewModel_Factory(commonRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository instance.
   */
  public static MapViewModel newInstance(CommonRepository commonRepository) {
    return new MapViewModel(commonRepository);
  }
}
