/*
 * Fills the commonApiService field of a ShareLiveLocationService from a Provider. The constructor
 * or create keeps the provider, and each injectMembers call takes one CommonApiService from it and
 * passes it to the static setter.
 */
package com.alratec.vigilance.android.service;

import com.alratec.vigilance.android.data.remote.api.CommonApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareLiveLocationService_MembersInjector implements MembersInjector<ShareLiveLocationService> {
  private final Provider<CommonApiService> commonApiServiceProvider;

  public ShareLiveLocationService_MembersInjector(
      Provider<CommonApiService> commonApiServiceProvider) {
    this.commonApiServiceProvider = commonApiServiceProvider;
  }

  public static MembersInjector<ShareLiveLocationService> create(
      Provider<CommonApiService> commonApiServiceProvider) {
    return new ShareLiveLocationService_MembersInjector(commonApiServiceProvider);
  }

  @Override
  public void injectMembers(ShareLiveLocationService instance) {
    // Calls get() once for each injection, so the provider decides whether instances are reused.
    injectCommonApiService(instance, commonApiServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds a CommonApiService can set the field without a
   * Provider. The field must not be private for this assignment to compile.
   */
  public static void injectCommonApiService(ShareLiveLocationService instance,
      CommonApiService commonApiService) {
    instance.commonApiService = commonApiService;
  }
}
