/*
 * Serves the SOSViewModel key string as a Factory. get() goes through the static provide(), which
 * calls KeyModule.provide() and fails if that call returns null.
 */
package com.alratec.vigilance.android.ui.SOSAlert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SOSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SOSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SOSViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE the first time create() touches this holder, so every call shares one
   * stateless factory.
   */
  private static final class InstanceHolder {
    private static final SOSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SOSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
