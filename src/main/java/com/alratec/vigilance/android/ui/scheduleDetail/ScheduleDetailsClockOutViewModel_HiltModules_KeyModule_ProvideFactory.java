/*
 * Gives Dagger the key string for ScheduleDetailsClockOutViewModel by delegating to
 * KeyModule.provide, with checkNotNullFromProvides rejecting a null value.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDetailsClockOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleDetailsClockOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path that Dagger can call without a factory instance. get() also routes through here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDetailsClockOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScheduleDetailsClockOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleDetailsClockOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
