/*
 * Declares the one method a dependency injector calls to supply LocationDetailsFragment's injected
 * members.
 */
package com.alratec.vigilance.android.ui.locationDetails;

public interface LocationDetailsFragment_GeneratedInjector {
  void injectLocationDetailsFragment(LocationDetailsFragment locationDetailsFragment);
}
