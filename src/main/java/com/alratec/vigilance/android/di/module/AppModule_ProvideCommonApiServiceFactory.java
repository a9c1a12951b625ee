/*
 * Produces a CommonApiService for injection. The Retrofit from retrofitProvider flows through
 * get() into the static provideCommonApiService, which delegates to AppModule.INSTANCE and rejects
 * a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.CommonApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideCommonApiServiceFactory implements Factory<CommonApiService> {
  /**
   * The Retrofit source is held as a Provider, so it is not resolved until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideCommonApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApiService get() {
    // No result is stored, so each get() asks the provider and the module again.
    return provideCommonApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideCommonApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideCommonApiServiceFactory(retrofitProvider);
  }

  public static CommonApiService provideCommonApiService(Retrofit retrofit) {
    // A null from the module method raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommonApiService(retrofit));
  }
}
