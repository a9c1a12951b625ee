/*
 * Creates LocationDetailsViewModel objects, each backed by a LocationDetailsRepository taken from
 * the stored provider. get() resolves the repository and forwards it to newInstance(), the shared
 * construction point that callers can also use when they already have a repository.
 */
package com.alratec.vigilance.android.ui.locationDetails;

import com.alratec.vigilance.android.data.repository.scheduleDetails.LocationDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDetailsViewModel_Factory implements Factory<LocationDetailsViewModel> {
  /**
   * The repository type comes from the scheduleDetails data package even though the view model
   * sits under ui.locationDetails.
   */
  private final Provider<LocationDetailsRepository> locationDetailsRepositoryProvider;

  public LocationDetailsViewModel_Factory(
      Provider<LocationDetailsRepository> locationDetailsRepositoryProvider) {
    this.locationDetailsRepositoryProvider = locationDetailsRepositoryProvider;
  }

  @Override
  public LocationDetailsViewModel get() {
    // Resolves the repository at every call, so each view model is new; how the repository is
    // shared depends on the provider.
    return newInstance(locationDetailsRepositoryProvider.get());
  }

  public static LocationDetailsViewModel_Factory create(
      Provider<LocationDetailsRepository> locationDetailsRepositoryProvider) {
    return new LocationDetailsViewModel_Factory(locationDetailsRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a resolved repository, with no provider lookup.
   */
  public static LocationDetailsViewModel newInstance(
      LocationDetailsRepository locationDetailsRepository) {
    return new LocationDetailsViewModel(locationDetailsRepository);
  }
}
