/*
 * Lets Dagger create SOSRepository objects: create() wraps an SOSApiService provider in this
 * factory, and get() resolves that provider and hands the service to newInstance.
 */
package com.alratec.vigilance.android.data.repository;

import com.alratec.vigilance.android.data.remote.api.SOSApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOSRepository_Factory implements Factory<SOSRepository> {
  private final Provider<SOSApiService> postApiProvider;

  public SOSRepository_Factory(Provider<SOSApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  @Override
  public SOSRepository get() {
    return newInstance(postApiProvider.get());
  }

  public static SOSRepository_Factory create(Provider<SOSApiService> postApiProvider) {
    return new SOSRepository_Factory(postApiProvider);
  }

  /**
   * Can be called without a provider when the caller already has the service in hand.
   */
  public static SOSRepository newInstance(SOSApiService postApi) {
    return new SOSRepository(postApi);
  }
}
