/*
 * Supplies CommonRepository objects to Dagger by holding a CommonApiService provider and resolving
 * it only when get() runs.
 */
package com.alratec.vigilance.android.data.repository;

import com.alratec.vigilance.android.data.remote.api.CommonApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonApiService> postApiProvider;

  public CommonRepository_Factory(Provider<CommonApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  @Override
  public CommonRepository get() {
    // The provider is asked again on every call, and a new CommonRepository is constructed each
    // time; this factory caches no instance.
    return newInstance(postApiProvider.get());
  }

  public static CommonRepository_Factory create(Provider<CommonApiService> postApiProvider) {
    return new CommonRepository_Factory(postApiProvider);
  }

  public static CommonRepository newInstance(CommonApiService postApi) {
    return new CommonRepository(postApi);
  }
}
