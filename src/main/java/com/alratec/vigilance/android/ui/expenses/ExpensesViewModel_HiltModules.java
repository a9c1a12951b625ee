/*
 * Lists ExpensesViewModel in Hilt's view-model registry: BindsModule maps the fully qualified
 * class name to the instance as a ViewModel, and KeyModule puts the same name into the key set.
 */
package com.alratec.vigilance.android.ui.expenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpensesViewModel_HiltModules {
  private ExpensesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alratec.vigilance.android.ui.expenses.ExpensesViewModel")
    public abstract ViewModel binds(ExpensesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the StringKey on binds have to be kept in step, since both identify the
      // same view model.
      return "com.alratec.vigilance.android.ui.expenses.ExpensesViewModel";
    }
  }
}
