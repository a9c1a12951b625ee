/*
 * Supplies ScheduleListViewModel instances to Dagger. The constructor only keeps the
 * ScheduleRepository provider, and get() resolves it and hands the result to newInstance, which
 * runs the view model constructor.
 */
package com.alratec.vigilance.android.ui.schedule;

import com.alratec.vigilance.android.data.repository.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleListViewModel_Factory implements Factory<ScheduleListViewModel> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public ScheduleListViewModel_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public ScheduleListViewModel get() {
    // Asks the provider again on every call, so whether two view models share one repository
    // depends on how ScheduleRepository is scoped.
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static ScheduleListViewModel_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new ScheduleListViewModel_Factory(scheduleRepositoryProvider);
  }

  /**
   * Static path that builds the view model directly from an already resolved repository, with no
   * provider involved.
   */
  public static ScheduleListViewModel newInstance(ScheduleRepository scheduleRepository) {
    return new ScheduleListViewModel(scheduleRepository);
  }
}
