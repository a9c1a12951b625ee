/*
 * Produces AlertRepository objects for Dagger, turning a provider of AlertApiService into a ready
 * repository each time get() is called.
 */
package com.alratec.vigilance.android.data.repository.alertList;

import com.alratec.vigilance.android.data.remote.api.AlertApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertRepository_Factory implements Factory<AlertRepository> {
  private final Provider<AlertApiService> postApiProvider;

  public AlertRepository_Factory(Provider<AlertApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  @Override
  public AlertRepository get() {
    // The provider is resolved only here, so a failure in it surfaces at this call rather than
    // when the factory is built.
    return newInstance(postApiProvider.get());
  }

  public static AlertRepository_Factory create(Provider<AlertApiService> postApiProvider) {
    return new AlertRepository_Factory(postApiProvider);
  }

  public static AlertRepository newInstance(AlertApiService postApi) {
    return new AlertRepository(postApi);
  }
}
