/*
 * Declares one method taking a BottomNavigationActivity so its dependencies can be injected.
 */
package com.alratec.vigilance.android.ui.bottomNavigation;

public interface BottomNavigationActivity_GeneratedInjector {
  void injectBottomNavigationActivity(BottomNavigationActivity bottomNavigationActivity);
}
