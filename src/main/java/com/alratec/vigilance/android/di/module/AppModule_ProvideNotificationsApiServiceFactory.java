/*
 * Provides a NotificationsApiService for injection. The Retrofit from retrofitProvider goes
 * through get() into the static provideNotificationsApiService, which delegates to
 * AppModule.INSTANCE and rejects a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.NotificationsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationsApiService> {
  /**
   * Kept as a Provider so the Retrofit is obtained only when a NotificationsApiService is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNotificationsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApiService get() {
    // Nothing is memoised here, so each call repeats the provider lookup and the module call.
    return provideNotificationsApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideNotificationsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNotificationsApiServiceFactory(retrofitProvider);
  }

  public static NotificationsApiService provideNotificationsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws on a null module result, so every value returned from here
    // is non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationsApiService(retrofit));
  }
}
