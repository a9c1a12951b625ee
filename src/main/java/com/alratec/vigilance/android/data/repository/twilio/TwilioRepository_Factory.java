/*
 * Supplies TwilioRepository to the dependency graph. create only wraps the
 * ScheduleDetailsApiService provider. Each get asks that provider for the service and passes it to
 * newInstance, so every call builds a new repository around whatever the provider returns at that
 * moment.
 */
package com.alratec.vigilance.android.data.repository.twilio;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioRepository_Factory implements Factory<TwilioRepository> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public TwilioRepository_Factory(Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  @Override
  public TwilioRepository get() {
    return newInstance(scheduleDetailsApiServiceProvider.get());
  }

  public static TwilioRepository_Factory create(Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new TwilioRepository_Factory(scheduleDetailsApiServiceProvider);
  }

  /**
   * Static, so the constructor call can also be made without a factory instance.
   */
  public static TwilioRepository newInstance(ScheduleDetailsApiService scheduleDetailsApiService) {
    return new TwilioRepository(scheduleDetailsApiService);
  }
}
