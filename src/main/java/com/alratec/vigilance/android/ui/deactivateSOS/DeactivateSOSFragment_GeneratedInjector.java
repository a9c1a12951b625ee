/*
 * Declares one method taking a DeactivateSOSFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.deactivateSOS;

public interface DeactivateSOSFragment_GeneratedInjector {
  void injectDeactivateSOSFragment(DeactivateSOSFragment deactivateSOSFragment);
}
