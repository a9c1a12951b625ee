/*
 * Supplies an AlertApiService for injection by taking a Retrofit from the injected provider and
 * passing it to AppModule's provideAlertApiService. Both get() and the static
 * provideAlertApiService follow that path, so a caller that already holds a Retrofit can skip the
 * provider.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.AlertApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAlertApiServiceFactory implements Factory<AlertApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAlertApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertApiService get() {
    // The Retrofit is resolved on every get() call rather than at construction, and nothing is
    // cached in this factory.
    return provideAlertApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideAlertApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAlertApiServiceFactory(retrofitProvider);
  }

  public static AlertApiService provideAlertApiService(Retrofit retrofit) {
    // If the module method returns null, the call fails here with an exception instead of passing
    // null to the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlertApiService(retrofit));
  }
}
