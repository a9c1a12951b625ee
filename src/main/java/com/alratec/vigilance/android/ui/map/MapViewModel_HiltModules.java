/*
 * Registers MapViewModel with Hilt through two modules: BindsModule maps the instance under its
 * fully qualified class name, while KeyModule contributes that same name to the key set, so the
 * two literals are kept equal.
 */
package com.alratec.vigilance.android.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private MapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.map.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.map.MapViewModel";
    }
  }
}
