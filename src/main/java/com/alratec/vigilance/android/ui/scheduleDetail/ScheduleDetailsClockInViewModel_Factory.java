/*
 * Supplies ScheduleDetailsClockInViewModel instances to Dagger from two dependencies, a
 * ScheduleDetailsRepository and a NotesDeatilsRepository. The constructor only stores the two
 * providers. get() resolves both and passes them to newInstance, which calls the view model
 * constructor with the arguments in the same order. create() is the static entry point that wraps
 * the providers in a new factory.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import com.alratec.vigilance.android.data.repository.scheduleDetails.ScheduleDetailsRepository;
import com.alratec.vigilance.android.data.repository.scheduleDetails.notes.NotesDeatilsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDetailsClockInViewModel_Factory implements Factory<ScheduleDetailsClockInViewModel> {
  private final Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider;

  private final Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider;

  public ScheduleDetailsClockInViewModel_Factory(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider,
      Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider) {
    this.scheduleDetailsRepositoryProvider = scheduleDetailsRepositoryProvider;
    this.notesDeatilsRepositoryProvider = notesDeatilsRepositoryProvider;
  }

  @Override
  public ScheduleDetailsClockInViewModel get() {
    // Resolves the schedule-details provider before the notes provider. Each call asks both
    // providers again, so reuse of the repositories follows their own scoping and not this
    // factory's.
    return newInstance(scheduleDetailsRepositoryProvider.get(), notesDeatilsRepositoryProvider.get());
  }

  public static ScheduleDetailsClockInViewModel_Factory create(
      Provider<ScheduleDetailsRepository> scheduleDetailsRepositoryProvider,
      Provider<NotesDeatilsRepository> notesDeatilsRepositoryProvider) {
    return new ScheduleDetailsClockInViewModel_Factory(scheduleDetailsRepositoryProvider, notesDeatilsRepositoryProvider);
  }

  public static ScheduleDetailsClockInViewModel newInstance(
      ScheduleDetailsRepository scheduleDetailsRepository,
      NotesDeatilsRepository notesDeatilsRepository) {
    // Argument order here must match the view model constructor. Both parameters are repositories,
    // so a swap would only compile if the types also matched.
    return new ScheduleDetailsClockInViewModel(scheduleDetailsRepository, notesDeatilsRepository);
  }
}
