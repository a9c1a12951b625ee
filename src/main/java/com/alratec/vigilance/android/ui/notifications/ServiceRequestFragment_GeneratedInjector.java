/*
 * Declares the entry point a Dagger component uses to inject a ServiceRequestFragment.
 */
package com.alratec.vigilance.android.ui.notifications;

public interface ServiceRequestFragment_GeneratedInjector {
  void injectServiceRequestFragment(ServiceRequestFragment serviceRequestFragment);
}
