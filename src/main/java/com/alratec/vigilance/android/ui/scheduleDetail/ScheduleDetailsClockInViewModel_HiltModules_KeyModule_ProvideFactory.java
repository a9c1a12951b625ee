/*
 * Gives Dagger the key string for ScheduleDetailsClockInViewModel. get() and the static provide()
 * both route through KeyModule.provide, with checkNotNullFromProvides rejecting a null value.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDetailsClockInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleDetailsClockInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDetailsClockInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder for the single shared factory. It is built the first time create() reads INSTANCE,
   * and class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ScheduleDetailsClockInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleDetailsClockInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
