/*
 * Builds an AlertDetailApiService from a Retrofit. get() pulls the Retrofit from retrofitProvider,
 * and the static provideAlertDetailApiService hands it to AppModule's method of the same name and
 * rejects a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.AlertDetailApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAlertDetailApiServiceFactory implements Factory<AlertDetailApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAlertDetailApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertDetailApiService get() {
    // Each call looks up the provider again and goes back through the module, so this class keeps
    // no instance of its own.
    return provideAlertDetailApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideAlertDetailApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAlertDetailApiServiceFactory(retrofitProvider);
  }

  public static AlertDetailApiService provideAlertDetailApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module returns null, so callers of this static
    // method never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlertDetailApiService(retrofit));
  }
}
