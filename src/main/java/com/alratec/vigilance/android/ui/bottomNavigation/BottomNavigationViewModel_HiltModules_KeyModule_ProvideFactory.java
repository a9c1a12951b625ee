/*
 * Supplies the BottomNavigationViewModel key string from KeyModule as a Dagger Factory; one shared
 * instance, created lazily by the holder class, serves every create call.
 */
package com.alratec.vigilance.android.ui.bottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(BottomNavigationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
