/*
 * Provides the AlertListViewModel key string as a Factory of String. get() defers to the static
 * provide(), which fails if KeyModule.provide() returns null.
 */
package com.alratec.vigilance.android.ui.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlertListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlertListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE when create() first touches this holder, and all later calls reuse it.
   */
  private static final class InstanceHolder {
    private static final AlertListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
