/*
 * Yields the OkHttpClient built by AppModule's provideOkhttpClient and rejects a null result with
 * an exception. Having no inputs, it is reached through a single shared factory instance.
 */
package com.alratec.vigilance.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Calls the module each time, so this factory itself adds no caching of the client.
    return provideOkhttpClient();
  }

  public static AppModule_ProvideOkhttpClientFactory create() {
    // InstanceHolder's class is initialised on first access, which creates the instance lazily and
    // returns the same object on every later call.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkhttpClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkhttpClient());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideOkhttpClientFactory INSTANCE = new AppModule_ProvideOkhttpClientFactory();
  }
}
