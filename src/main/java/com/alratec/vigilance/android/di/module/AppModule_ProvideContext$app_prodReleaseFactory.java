package com.alratec.vigilance.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_prodReleaseFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext$app_prodRelease();
  }

  public static AppModule_ProvideContext$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null Context from the module throws NullPointerException.
   */
  public static Context provideContext$app_prodRelease() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext$app_prodRelease());
  }

  /**
   * The holder class delays creating the one shared factory until create() first runs; class
   * initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideContext$app_prodReleaseFactory INSTANCE = new AppModule_ProvideContext$app_prodReleaseFactory();
  }
}
