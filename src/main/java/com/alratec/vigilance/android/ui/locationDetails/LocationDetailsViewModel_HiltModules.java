/*
 * Registers LocationDetailsViewModel with Hilt in two modules: one adds the class to the
 * string-keyed ViewModel map, and the other puts the same fully qualified name into the key set.
 */
package com.alratec.vigilance.android.ui.locationDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationDetailsViewModel_HiltModules {
  private LocationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key keeps the mixed-case locationDetails package segment and must equal
     * KeyModule.provide() exactly for lookup to succeed.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.locationDetails.LocationDetailsViewModel")
    public abstract ViewModel binds(LocationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Adds this class name as one entry in the key set that pairs with the map binding above.
      return "com.alratec.vigilance.android.ui.locationDetails.LocationDetailsViewModel";    }
  }
}
