/*
 * Supplies ScheduleDetailsClockOutViewModel instances to Dagger. The stored
 * ScheduleDetailsRepository provider is resolved in get() and passed to newInstance, which invokes
 * the view model constructor. create() wraps a provider in a fresh factory.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailsClockOutViewModel_Factory implements Factory<ScheduleDetailsClockOutViewModel> {
  private final Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider;

  public ScheduleDetailsClockOutViewModel_Factory(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    this.scheduleDetailsRepositoryProvider = scheduleDetailsRepositoryProvider;
  }

  @Override
  public ScheduleDetailsClockOutViewModel get() {
    // Resolves the provider anew on each call. Any sharing of the repository between view models
    // therefore comes from its own binding scope.
    return newInstance(scheduleDetailsRepositoryProvider.get());
  }

  public static ScheduleDetailsClockOutViewModel_Factory create(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    return new ScheduleDetailsClockOutViewModel_Factory(scheduleDetailsRepositoryProvider);
  }

  public static ScheduleDetailsClockOutViewModel newInstance(
      ScheduleDetailsRepository scheduleDetailsRepository) {
    return new ScheduleDetailsClockOutViewModel(scheduleDetailsRepository);
  }
}
