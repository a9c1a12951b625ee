/*
 * Declares the entry point a Dagger component uses to inject a NotificationsListFragment.
 */
package com.alratec.vigilance.android.ui.notifications;

public interface NotificationsListFragment_GeneratedInjector {
  void injectNotificationsListFragment(NotificationsListFragment notificationsListFragment);
}
