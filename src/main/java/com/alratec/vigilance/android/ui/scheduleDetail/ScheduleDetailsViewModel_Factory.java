/*
 * Supplies ScheduleDetailsViewModel instances to Dagger. get() resolves the stored
 * ScheduleDetailsRepository provider and passes the repository to newInstance, which runs the view
 * model constructor.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailsViewModel_Factory implements Factory<ScheduleDetailsViewModel> {
  private final Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider;

  public ScheduleDetailsViewModel_Factory(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    this.scheduleDetailsRepositoryProvider = scheduleDetailsRepositoryProvider;
  }

  @Override
  public ScheduleDetailsViewModel get() {
    // Each call resolves the provider again and builds a new view model.
    return newInstance(scheduleDetailsRepositoryProvider.get());
  }

  public static ScheduleDetailsViewModel_Factory create(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider) {
    return new ScheduleDetailsViewModel_Factory(scheduleDetailsRepositoryProvider);
  }

  /**
   * Builds the view model straight from a resolved repository, bypassing any provider.
   */
  public static ScheduleDetailsViewModel newInstance(
      ScheduleDetailsRepository scheduleDetailsRepository) {
    return new ScheduleDetailsViewModel(scheduleDetailsRepository);
  }
}
