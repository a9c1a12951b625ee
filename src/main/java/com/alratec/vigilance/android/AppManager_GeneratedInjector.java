/*
 * Declares the one method through which a component fills an AppManager instance's injected
 * dependencies.
 */
package com.alratec.vigilance.android;

public interface AppManager_GeneratedInjector {
  void injectAppManager(AppManager appManager);
}
