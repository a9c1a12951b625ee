/*
 * Fills the postApi field of an existing LocationRepository for Dagger instead of passing the
 * service through a constructor. injectMembers resolves the CommonApiService provider on each call
 * and delegates to injectPostApi, which assigns the field directly.
 */
package com.alratec.vigilance.android.data.repository.location;

import com.alratec.vigilance.android.data.remote.api.CommonApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LocationRepository}
 **/
public final class LocationRepository_MembersInjector implements MembersInjector<LocationRepository> {
  private final Provider<CommonApiService> postApiProvider;

  public LocationRepository_MembersInjector(Provider<CommonApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<LocationRepository> create(
      Provider<CommonApiService> postApiProvider) {
    return new LocationRepository_MembersInjector(postApiProvider);
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    injectPostApi(instance, postApiProvider.get());
  }

  public static void injectPostApi(LocationRepository instance, CommonApiService postApi) {
    // Overwrites any value already in the field, so a repeated injection replaces it with the
    // latest service.
    instance.postApi = postApi;
  }
}
