/*
 * Registers ScheduleDetailsClockOutViewModel with Hilt's ViewModel lookup. BindsModule maps the
 * instance under the class's full name, and KeyModule adds that name to the key set. The two
 * identical strings must be changed together if the class is renamed or moved.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleDetailsClockOutViewModel_HiltModules {
  private ScheduleDetailsClockOutViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockOutViewModel")
    public abstract ViewModel binds(ScheduleDetailsClockOutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockOutViewModel";
    }
  }
}
