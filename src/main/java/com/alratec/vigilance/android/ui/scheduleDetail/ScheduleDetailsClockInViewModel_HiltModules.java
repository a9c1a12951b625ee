/*
 * Registers ScheduleDetailsClockInViewModel with Hilt's ViewModel lookup. BindsModule binds the
 * instance into the ViewModel map under the class's full name, and KeyModule contributes that same
 * name to the key set. The two string literals are identical and must stay in step whenever the
 * class is renamed or moved.
 */
package com.alratec.vigilance.android.ui.scheduleDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleDetailsClockInViewModel_HiltModules {
  private ScheduleDetailsClockInViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockInViewModel")
    public abstract ViewModel binds(ScheduleDetailsClockInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.scheduleDetail.ScheduleDetailsClockInViewModel";
    }
  }
}
