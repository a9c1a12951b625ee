/*
 * Wraps KeyModule's NotificationsListViewModel key string in a Dagger Factory; create() hands back
 * the same lazily built instance each time.
 */
package com.alratec.vigilance.android.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the @Provides method yields null, so a null key does
    // not reach the set.
    return Preconditions.checkNotNullFromProvides(NotificationsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
