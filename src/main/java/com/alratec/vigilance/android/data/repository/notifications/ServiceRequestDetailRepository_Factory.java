/*
 * Builds ServiceRequestDetailRepository objects for Dagger from a NotificationsApiService
 * provider, the same dependency type that NotificationsRepository_Factory uses. The provider is
 * stored at construction and resolved only inside get(), which then constructs a new repository
 * through newInstance.
 */
package com.alratec.vigilance.android.data.repository.notifications;

import com.alratec.vigilance.android.data.remote.api.NotificationsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRequestDetailRepository_Factory implements Factory<ServiceRequestDetailRepository> {
  private final Provider<NotificationsApiService> notificationsApiServiceProvider;

  public ServiceRequestDetailRepository_Factory(
      Provider<NotificationsApiService> notificationsApiServiceProvider) {
    this.notificationsApiServiceProvider = notificationsApiServiceProvider;
  }

  @Override
  public ServiceRequestDetailRepository get() {
    return newInstance(notificationsApiServiceProvider.get());
  }

  public static ServiceRequestDetailRepository_Factory create(
      Provider<NotificationsApiService> notificationsApiServiceProvider) {
    return new ServiceRequestDetailRepository_Factory(notificationsApiServiceProvider);
  }

  /**
   * Shared by get() and by any caller that already has a service, which makes it the single place
   * that calls the repository constructor.
   */
  public static ServiceRequestDetailRepository newInstance(
      NotificationsApiService notificationsApiService) {
    return new ServiceRequestDetailRepository(notificationsApiService);
  }
}
