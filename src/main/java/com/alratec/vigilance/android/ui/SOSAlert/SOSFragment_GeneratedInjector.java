/*
 * Declares the method that sets the injected fields of an SOSFragment.
 */
package com.alratec.vigilance.android.ui.SOSAlert;

public interface SOSFragment_GeneratedInjector {
  void injectSOSFragment(SOSFragment sOSFragment);
}
