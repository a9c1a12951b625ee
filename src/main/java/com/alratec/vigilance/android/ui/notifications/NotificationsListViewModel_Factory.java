/*
 * Creates NotificationsListViewModel objects for Dagger, reading a NotificationsRepository from
 * the stored provider; create() wraps a provider, and get() builds a new view model on each call.
 */
package com.alratec.vigilance.android.ui.notifications;

import com.alratec.vigilance.android.data.repository.notifications.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsListViewModel_Factory implements Factory<NotificationsListViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public NotificationsListViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public NotificationsListViewModel get() {
    // Fetching the repository per call lets its binding decide whether view models share one
    // repository.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsListViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new NotificationsListViewModel_Factory(notificationsRepositoryProvider);
  }

  /**
   * Static constructor path used when a repository is already in hand.
   */
  public static NotificationsListViewModel newInstance(
      NotificationsRepository notificationsRepository) {
    return new NotificationsListViewModel(notificationsRepository);
  }
}
