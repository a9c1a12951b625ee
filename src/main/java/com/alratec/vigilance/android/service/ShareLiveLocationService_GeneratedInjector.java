/*
 * Declares the method that sets the injected fields of a ShareLiveLocationService instance.
 */
package com.alratec.vigilance.android.service;

public interface ShareLiveLocationService_GeneratedInjector {
  void injectShareLiveLocationService(ShareLiveLocationService shareLiveLocationService);
}
