/*
 * Registers ScheduleDetailsViewModel with Hilt's ViewModel lookup. BindsModule binds the instance
 * into the map under the class's full name, and KeyModule adds that same name to the key set. Both
 * literals must keep matching the class's full name.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleDetailsViewModel_HiltModules {
  private ScheduleDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsViewModel")
    public abstract ViewModel binds(ScheduleDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsViewModel";
    }
  }
}
