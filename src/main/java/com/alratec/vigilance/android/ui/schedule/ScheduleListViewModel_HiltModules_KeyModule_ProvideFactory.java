/*
 * Hands ScheduleListViewModel's key string to Dagger by forwarding to KeyModule.provide. A null
 * result is rejected through checkNotNullFromProvides.
 */
package com.alratec.vigilance.android.ui.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the one shared factory until create() first reads INSTANCE. Java
   * class initialization makes sure that creation runs only once.
   */
  private static final class InstanceHolder {
    private static final ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
