/*
 * Supplies an IncidentReportListApiService by feeding the Retrofit from retrofitProvider into
 * AppModule's provideIncidentReportListApiService. The instance get() and the static method share
 * one route, and only the instance side needs a provider; the static side accepts a Retrofit
 * directly.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideIncidentReportListApiServiceFactory implements Factory<IncidentReportListApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideIncidentReportListApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    // The provider is stored unresolved, so building the factory does not yet require a Retrofit.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncidentReportListApiService get() {
    // A fresh lookup of the provider and a fresh module call happen on every invocation.
    return provideIncidentReportListApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideIncidentReportListApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideIncidentReportListApiServiceFactory(retrofitProvider);
  }

  public static IncidentReportListApiService provideIncidentReportListApiService(
      Retrofit retrofit) {
    // Guards the module's return value: null causes an exception instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIncidentReportListApiService(retrofit));
  }
}
