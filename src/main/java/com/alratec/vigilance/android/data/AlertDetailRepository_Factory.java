/*
 * Builds AlertDetailRepository objects for Dagger. The factory keeps a provider of the
 * alert-detail API service, and each get() pulls a service from it and hands it to the
 * repository's constructor through newInstance, so every call yields a new repository.
 */
package com.alratec.vigilance.android.data;

import com.alratec.vigilance.android.data.remote.api.AlertDetailApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDetailRepository_Factory implements Factory<AlertDetailRepository> {
  private final Provider<AlertDetailApiService> postApiProvider;

  public AlertDetailRepository_Factory(Provider<AlertDetailApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  @Override
  public AlertDetailRepository get() {
    return newInstance(postApiProvider.get());
  }

  public static AlertDetailRepository_Factory create(
      Provider<AlertDetailApiService> postApiProvider) {
    return new AlertDetailRepository_Factory(postApiProvider);
  }

  public static AlertDetailRepository newInstance(AlertDetailApiService postApi) {
    return new AlertDetailRepository(postApi);
  }
}
