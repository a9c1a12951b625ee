/*
 * Hands Dagger DocumentsRepository objects that depend on ScheduleDetailsApiService, the same
 * service type used by the location-details and schedule-details repository factories. get()
 * resolves the stored provider, and newInstance builds the repository.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsRepository_Factory implements Factory<DocumentsRepository> {
  private final Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider;

  public DocumentsRepository_Factory(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    this.scheduleDetailsApiServiceProvider = scheduleDetailsApiServiceProvider;
  }

  @Override
  public DocumentsRepository get() {
    // A new DocumentsRepository is constructed on every call; this factory keeps no instance
    // between calls.
    return newInstance(scheduleDetailsApiServiceProvider.get());
  }

  public static DocumentsRepository_Factory create(
      Provider<ScheduleDetailsApiService> scheduleDetailsApiServiceProvider) {
    return new DocumentsRepository_Factory(scheduleDetailsApiServiceProvider);
  }

  public static DocumentsRepository newInstance(
      ScheduleDetailsApiService scheduleDetailsApiService) {
    return new DocumentsRepository(scheduleDetailsApiService);
  }
}
