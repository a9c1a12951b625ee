/*
 * Declares the entry point a Dagger component uses to inject a RequestDetailsFragment.
 */
package com.alratec.vigilance.android.ui.requestdetails;

public interface RequestDetailsFragment_GeneratedInjector {
  void injectRequestDetailsFragment(RequestDetailsFragment requestDetailsFragment);
}
