/*
 * Exposes KeyModule's ServiceRequestDetailViewModel key as a Dagger Factory; create() returns one
 * shared instance held by InstanceHolder.
 */
package com.alratec.vigilance.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, so the key set does not receive a null.
    return Preconditions.checkNotNullFromProvides(ServiceRequestDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ServiceRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
