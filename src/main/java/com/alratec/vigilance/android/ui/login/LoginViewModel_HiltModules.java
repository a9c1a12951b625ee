/*
 * Registers LoginViewModel with Hilt: BindsModule adds the instance to a view-model map under its
 * fully qualified class name, and KeyModule adds that same string to the key set, so the two
 * literals are kept identical.
 */
package com.alratec.vigilance.android.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alratec.vigilance.android.ui.login.LoginViewModel";
    }
  }
}
