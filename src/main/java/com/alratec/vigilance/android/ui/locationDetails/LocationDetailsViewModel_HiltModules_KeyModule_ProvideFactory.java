/*
 * Gives Dagger the LocationDetailsViewModel key string through one shared factory. get() and
 * provide() both delegate to KeyModule.provide(), and a null result raises an error.
 */
package com.alratec.vigilance.android.ui.locationDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is created on the first create() call, with class
   * initialization making this thread-safe.
   */
  private static final class InstanceHolder {
    private static final LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
