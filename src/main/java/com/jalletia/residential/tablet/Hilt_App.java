/*
 * Application base class that owns the app-wide Hilt singleton component and injects App before
 * startup continues. An ApplicationComponentManager holds a supplier that assembles the component
 * from the application context plus three modules. generatedComponent() obtains the component from
 * that manager, and onCreate casts it to AppEntryPoint to inject this instance before calling the
 * superclass.
 */
package com.jalletia.residential.tablet;

import com.jalletia.resi_login.data.di.LoginModule;
import com.jalletia.residential.tablet.data.di.ApplicationModule;
import com.jalletia.residential.tablet.data.di.BaseApplicationModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      DaggerApp_HiltComponents_SingletonC.SingletonComponentBuilder builder = DaggerApp_HiltComponents_SingletonC.builder();
      ApplicationContextModule module = new ApplicationContextModule(Hilt_App.this);
      // The assignment stores the context module on the builder and also feeds it to both checks.
      // Those checks throw if the module is null.
      Preconditions.checkBuilderRequirement(builder.applicationContextModule = Preconditions.checkNotNull(module),
          ApplicationContextModule.class);
      // Modules not supplied explicitly fall back to default instances
      if (builder.applicationModule == null) {
        builder.applicationModule = new ApplicationModule();
      }
      if (builder.baseApplicationModule == null) {
        builder.baseApplicationModule = new BaseApplicationModule();
      }
      if (builder.loginModule == null) {
        builder.loginModule = new LoginModule();
      }
      // Arguments must follow the component constructor's order: context, application, base
      // application, login module.
      return new DaggerApp_HiltComponents_SingletonC(builder.applicationContextModule, builder.applicationModule,
          builder.baseApplicationModule, builder.loginModule);
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    ((AppEntryPoint) generatedComponent()).injectApp(((App) UnsafeCasts.<App>unsafeCast(this)));
    // This runs after injection, so App's injected fields are already set when BaseApp's onCreate
    // executes.
    super.onCreate();
  }
}
