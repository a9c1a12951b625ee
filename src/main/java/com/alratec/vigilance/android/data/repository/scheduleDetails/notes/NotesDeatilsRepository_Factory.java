/*
 * Creates NotesDeatilsRepository instances for the dependency graph. The API service comes from a
 * Provider and is fetched on each get, not when the factory is made, so create only stores the
 * provider. newInstance holds the plain constructor call, which get delegates to and other callers
 * can use directly.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails.notes;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesDeatilsRepository_Factory implements Factory<NotesDeatilsRepository> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public NotesDeatilsRepository_Factory(Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  @Override
  public NotesDeatilsRepository get() {
    return newInstance(scheduleDetailsApiServiceProvider.get());
  }

  public static NotesDeatilsRepository_Factory create(Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new NotesDeatilsRepository_Factory(scheduleDetailsApiServiceProvider);
  }

  public static NotesDeatilsRepository newInstance(ScheduleDetailsApiService scheduleDetailsApiService) {
    return new NotesDeatilsRepository(scheduleDetailsApiService);
  }
}
