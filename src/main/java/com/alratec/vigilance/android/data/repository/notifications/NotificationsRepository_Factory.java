/*
 * Gives Dagger NotificationsRepository objects built around a NotificationsApiService. The factory
 * holds the service provider, get() resolves it at call time, and newInstance passes the service
 * to the repository constructor, so each get() yields a separate repository.
 */
package com.alratec.vigilance.android.data.repository.notifications;

import com.alratec.vigilance.android.data.remote.api.NotificationsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsApiService> notificationsApiServiceProvider;

  public NotificationsRepository_Factory(
      Provider<NotificationsApiService> notificationsApiServiceProvider) {
    this.notificationsApiServiceProvider = notificationsApiServiceProvider;
  }

  @Override
  public NotificationsRepository get() {
    return newInstance(notificationsApiServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor: the provider is kept as given and is not resolved.
   */
  public static NotificationsRepository_Factory create(
      Provider<NotificationsApiService> notificationsApiServiceProvider) {
    return new NotificationsRepository_Factory(notificationsApiServiceProvider);
  }

  public static NotificationsRepository newInstance(
      NotificationsApiService notificationsApiService) {
    return new NotificationsRepository(notificationsApiService);
  }
}
