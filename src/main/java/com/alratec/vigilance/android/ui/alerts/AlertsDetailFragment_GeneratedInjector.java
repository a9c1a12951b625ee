/*
 * Declares the method that sets the injected fields of an AlertsDetailFragment.
 */
package com.alratec.vigilance.android.ui.alerts;

public interface AlertsDetailFragment_GeneratedInjector {
  void injectAlertsDetailFragment(AlertsDetailFragment alertsDetailFragment);
}
