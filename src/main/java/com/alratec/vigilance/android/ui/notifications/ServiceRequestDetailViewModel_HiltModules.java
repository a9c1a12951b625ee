/*
 * Registers ServiceRequestDetailViewModel with Hilt: BindsModule contributes the instance to the
 * view-model map under its fully qualified class name, and KeyModule contributes the same string
 * to the key set, so the two literals have to change together.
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

public final class ServiceRequestDetailViewModel_HiltModules {
  /**
   * Private constructor; the class only hosts the nested modules.
   */
  private ServiceRequestDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.notifications.ServiceRequestDetailViewModel")
    public abstract ViewModel binds(ServiceRequestDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.notifications.ServiceRequestDetailViewModel";
    }
  }
}
