/*
 * Provides a USRApiService for injection through the module method provideUSRListApiService. The
 * Retrofit flows from retrofitProvider through get() into the static method, which delegates to
 * AppModule.INSTANCE and rejects a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.USRApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUSRListApiServiceFactory implements Factory<USRApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUSRListApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public USRApiService get() {
    // Each invocation re-reads the provider and calls the module again, with no caching in
    // between.
    return provideUSRListApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideUSRListApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUSRListApiServiceFactory(retrofitProvider);
  }

  public static USRApiService provideUSRListApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module returns null, so this static method is
    // usable directly with any Retrofit and never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUSRListApiService(retrofit));
  }
}
