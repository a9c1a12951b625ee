/*
 * Creates SOSApiService instances for injection. get() resolves a Retrofit from retrofitProvider
 * and passes it to provideSOSApiService, which calls AppModule.INSTANCE and rejects a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.SOSApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSOSApiServiceFactory implements Factory<SOSApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSOSApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SOSApiService get() {
    // The Retrofit lookup and the module call are repeated on each get(), with no instance kept by
    // this factory.
    return provideSOSApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideSOSApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSOSApiServiceFactory(retrofitProvider);
  }

  public static SOSApiService provideSOSApiService(Retrofit retrofit) {
    // If AppModule's method yields null, checkNotNullFromProvides throws here and the null never
    // reaches the injected field.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSOSApiService(retrofit));
  }
}
