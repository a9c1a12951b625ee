/*
 * Registers ScheduleListViewModel with Hilt's ViewModel lookup. BindsModule places the instance
 * into a ViewModel map under the class's full name, and KeyModule adds that same name to a key
 * set. The two strings are identical and must be edited together if the class is moved or renamed.
 */
package com.alratec.vigilance.android.ui.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleListViewModel_HiltModules {
  private ScheduleListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.schedule.ScheduleListViewModel")
    public abstract ViewModel binds(ScheduleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.schedule.ScheduleListViewModel";
    }
  }
}
