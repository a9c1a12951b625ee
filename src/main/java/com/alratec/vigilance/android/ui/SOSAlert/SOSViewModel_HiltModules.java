/*
 * Registers SOSViewModel for Hilt's view-model lookup through two modules. BindsModule puts the
 * view model into a ViewModel map, and KeyModule adds a string to a key set. Both use the same
 * fully qualified class name, so a rename must change both strings.
 */
package com.alratec.vigilance.android.ui.SOSAlert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SOSViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private SOSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.SOSAlert.SOSViewModel")
    public abstract ViewModel binds(SOSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the @StringKey on BindsModule.binds.
      return "com.alratec.vigilance.android.ui.SOSAlert.SOSViewModel";
    }
  }
}
