/*
 * Declares the entry point a Dagger component uses to inject a MapsFragment.
 */
package com.alratec.vigilance.android.ui.map;

public interface MapsFragment_GeneratedInjector {
  void injectMapsFragment(MapsFragment mapsFragment);
}
