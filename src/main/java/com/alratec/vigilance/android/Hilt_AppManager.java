/*
 * Owns the application's singleton dependency graph and injects AppManager's fields at start-up.
 * ApplicationComponentManager builds the graph from the supplier when it is first asked, and the
 * supplier passes this Application in as the app context. componentManager and generatedComponent
 * then expose that graph to the rest of Hilt.
 */
package com.alratec.vigilance.android;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** The base class Hilt's processor generates for @HiltAndroidApp AppManager. */
public abstract class Hilt_AppManager extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppManager_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_AppManager.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are set before anything the superclass call
    // runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns later calls into no-ops, so a subclass that calls this again cannot inject
    // twice.
    if (!injected) {
      injected = true;
      ((AppManager_GeneratedInjector) generatedComponent()).injectAppManager(UnsafeCasts.<AppManager>unsafeCast(this));
    }
  }
}
