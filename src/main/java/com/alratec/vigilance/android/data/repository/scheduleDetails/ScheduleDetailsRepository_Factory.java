/*
 * Supplies ScheduleDetailsRepository objects to Dagger by wrapping a ScheduleDetailsApiService
 * provider. create() and the constructor only store the provider; get() resolves it, and
 * newInstance builds the repository with the resulting service.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailsRepository_Factory implements Factory<ScheduleDetailsRepository> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public ScheduleDetailsRepository_Factory(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  @Override
  public ScheduleDetailsRepository get() {
    return newInstance(scheduleDetailsApiServiceProvider.get());
  }

  public static ScheduleDetailsRepository_Factory create(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new ScheduleDetailsRepository_Factory(scheduleDetailsApiServiceProvider);
  }

  /**
   * Being static, it can build a repository without a factory object, taking the service directly
   * instead of through a provider.
   */
  public static ScheduleDetailsRepository newInstance(
      ScheduleDetailsApiService scheduleDetailsApiService) {
    return new ScheduleDetailsRepository(scheduleDetailsApiService);
  }
}
