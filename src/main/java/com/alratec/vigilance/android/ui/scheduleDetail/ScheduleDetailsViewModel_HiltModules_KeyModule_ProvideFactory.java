/*
 * Gives Dagger the key string for ScheduleDetailsViewModel via KeyModule.provide, with
 * checkNotNullFromProvides rejecting a null value.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same lazily built instance, since the factory holds no state.
   */
  public static ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
