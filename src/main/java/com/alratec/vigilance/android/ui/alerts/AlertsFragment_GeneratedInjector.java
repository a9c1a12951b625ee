/*
 * Declares the method that sets the injected fields of an AlertsFragment.
 */
package com.alratec.vigilance.android.ui.alerts;

public interface AlertsFragment_GeneratedInjector {
  void injectAlertsFragment(AlertsFragment alertsFragment);
}
