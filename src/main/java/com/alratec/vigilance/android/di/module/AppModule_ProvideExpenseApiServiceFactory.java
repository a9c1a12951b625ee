/*
 * Creates the ExpenseApiService binding: get() takes a Retrofit from retrofitProvider and hands it
 * to provideExpenseApiService. That static method calls AppModule.INSTANCE and rejects a null
 * result, so it can also be used directly when a Retrofit is already at hand.
 */
package com.alratec.vigilance.android.di.module;

import com.alratec.vigilance.android.data.remote.api.ExpenseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideExpenseApiServiceFactory implements Factory<ExpenseApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideExpenseApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpenseApiService get() {
    // The provider is queried on every call and this class caches nothing, so any reuse of the
    // service depends on what the provider and module return.
    return provideExpenseApiService(retrofitProvider.get());
  }

  public static AppModule_ProvideExpenseApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideExpenseApiServiceFactory(retrofitProvider);
  }

  public static ExpenseApiService provideExpenseApiService(Retrofit retrofit) {
    // A null from the module triggers an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExpenseApiService(retrofit));
  }
}
