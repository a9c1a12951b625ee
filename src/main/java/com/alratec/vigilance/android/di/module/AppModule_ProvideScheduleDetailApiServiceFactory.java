/*
 * Supplies a ScheduleDetailsApiService. The method names say ScheduleDetail while the type is
 * ScheduleDetailsApiService. get() takes a Retrofit from retrofitProvider, and the static
 * provideScheduleDetailApiService passes it to AppModule.INSTANCE and rejects a null result.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideScheduleDetailApiServiceFactory implements Factory<ScheduleDetailsApiService> {
  /**
   * Left unresolved until get(), so the Retrofit is only built when this service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideScheduleDetailApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleDetailsApiService get() {
    // The provider and the module are both consulted on every call, because this class stores no
    // result.
    return provideScheduleDetailApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideScheduleDetailApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideScheduleDetailApiServiceFactory(retrofitProvider);
  }

  public static ScheduleDetailsApiService provideScheduleDetailApiService(Retrofit retrofit) {
    // A null from the module method causes an exception rather than a null service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduleDetailApiService(retrofit));
  }
}
