/*
 * Exposes the AddIncidentReportViewModel key string as a Factory of String. get() and provide()
 * both return KeyModule.provide(), and a null from that call fails through
 * checkNotNullFromProvides.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddIncidentReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddIncidentReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddIncidentReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder lazily on the first create(), so INSTANCE is built once and shared.
   */
  private static final class InstanceHolder {
    private static final AddIncidentReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddIncidentReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
