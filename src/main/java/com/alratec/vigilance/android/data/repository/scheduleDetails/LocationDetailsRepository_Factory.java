/*
 * Creates LocationDetailsRepository objects for Dagger from a ScheduleDetailsApiService provider.
 * The provider is stored as given and resolved only in get(), which passes the service through
 * newInstance to the repository constructor.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDetailsRepository_Factory implements Factory<LocationDetailsRepository> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public LocationDetailsRepository_Factory(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  @Override
  public LocationDetailsRepository get() {
    // Each call resolves the provider again and returns a distinct repository, so whether
    // repositories share one service depends on how the provider is bound.
    return newInstance(scheduleDetailsApiServiceProvider.get());
  }

  public static LocationDetailsRepository_Factory create(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new LocationDetailsRepository_Factory(scheduleDetailsApiServiceProvider);
  }

  public static LocationDetailsRepository newInstance(
      ScheduleDetailsApiService scheduleDetailsApiService) {
    return new LocationDetailsRepository(scheduleDetailsApiService);
  }
}
