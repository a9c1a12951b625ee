/*
 * Registers NotificationsListViewModel with Hilt: BindsModule inserts the instance into the
 * view-model map keyed by its fully qualified class name, and KeyModule places that identical
 * string in the key set, so both literals need to change together.
 */
package com.alratec.vigilance.android.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsListViewModel_HiltModules {
  /**
   * Private so the class cannot be created from outside; it only hosts the modules.
   */
  private NotificationsListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.notifications.NotificationsListViewModel")
    public abstract ViewModel binds(NotificationsListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.notifications.NotificationsListViewModel";
    }
  }
}
