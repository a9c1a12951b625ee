/*
 * Produces ScheduleRepository objects for Dagger, backed by a USRApiService provider that get()
 * resolves each time before constructing a new repository.
 */
package com.alratec.vigilance.android.data.repository.schedule;

import com.alratec.vigilance.android.data.remote.api.USRApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRepository_Factory implements Factory<ScheduleRepository> {
  /**
   * Kept unresolved so the service is requested only when a repository is actually built.
   */
  private final Provider<USRApiService> usrApiProvider;

  public ScheduleRepository_Factory(Provider<USRApiService> usrApiProvider) {
    this.usrApiProvider = usrApiProvider;
  }

  @Override
  public ScheduleRepository get() {
    return newInstance(usrApiProvider.get());
  }

  public static ScheduleRepository_Factory create(Provider<USRApiService> usrApiProvider) {
    return new ScheduleRepository_Factory(usrApiProvider);
  }

  public static ScheduleRepository newInstance(USRApiService usrApi) {
    return new ScheduleRepository(usrApi);
  }
}
