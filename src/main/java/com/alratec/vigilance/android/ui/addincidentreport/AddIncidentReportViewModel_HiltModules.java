/*
 * Makes AddIncidentReportViewModel reachable through Hilt's view-model map. BindsModule binds the
 * class into a map of ViewModel keyed by its fully qualified name, and KeyModule adds that same
 * name to a key set.
 */
package com.alratec.vigilance.android.ui.addincidentreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddIncidentReportViewModel_HiltModules {
  /**
   * Private constructor: the outer class is only a container for the two modules.
   */
  private AddIncidentReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.addincidentreport.AddIncidentReportViewModel")
    public abstract ViewModel binds(AddIncidentReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the @StringKey string in BindsModule exactly, or the key set and the map
      // diverge.
      return "com.alratec.vigilance.android.ui.addincidentreport.AddIncidentReportViewModel";
    }
  }
}
