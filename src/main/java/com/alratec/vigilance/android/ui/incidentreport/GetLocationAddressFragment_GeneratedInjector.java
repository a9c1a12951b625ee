/*
 * Declares the one method a dependency injector calls to supply GetLocationAddressFragment's
 * injected members.
 */
package com.alratec.vigilance.android.ui.incidentreport;

public interface GetLocationAddressFragment_GeneratedInjector {
  void injectGetLocationAddressFragment(GetLocationAddressFragment getLocationAddressFragment);
}
