/*
 * Lists AlertDetailViewModel in Hilt's view-model lookup. BindsModule maps the view model as a
 * ViewModel under its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.alratec.vigilance.android.ui.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlertDetailViewModel_HiltModules {
  /**
   * Not meant to be instantiated; it only nests the modules.
   */
  private AlertDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.alerts.AlertDetailViewModel")
    public abstract ViewModel binds(AlertDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to BindsModule's @StringKey so the set entry matches the map entry.
      return "com.alratec.vigilance.android.ui.alerts.AlertDetailViewModel";
    }
  }
}
