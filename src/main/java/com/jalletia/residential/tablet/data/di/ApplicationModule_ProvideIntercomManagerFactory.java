/*
 * Produces a CallController from three inputs: a Context, a CallRequest and a SessionStore. The
 * CallRequest is the type the intercom build config factory yields. SessionStore is the type
 * BaseApplicationModule_ProvideSessionStoreFactory yields, and the OkHttpClient and smart controls
 * manager factories take it too. Each get() resolves all three providers and calls
 * ApplicationModule.provideIntercomManager again, so whether callers share one controller depends
 * on how this factory is wrapped.
 */
package com.jalletia.residential.tablet.data.di;

import app.intercom.call.CallController;
import app.intercom.call.CallRequest;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class ApplicationModule_ProvideIntercomManagerFactory implements Factory<CallController> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * This field holds the CallRequest supplier, passed to the module as its config argument.
   */
  private final Provider<CallRequest> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ApplicationModule_ProvideIntercomManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<CallRequest> configProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CallController get() {
    // Resolution order is Context, CallRequest, then SessionStore. An exception from an earlier
    // provider means the later ones and the module are never called.
    return provideIntercomManager(module, contextProvider.get(), configProvider.get(), sessionStoreProvider.get());
  }

  public static ApplicationModule_ProvideIntercomManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<CallRequest> configProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new ApplicationModule_ProvideIntercomManagerFactory(module, contextProvider, configProvider, sessionStoreProvider);
  }

  public static CallController provideIntercomManager(ApplicationModule instance, Context context,
      CallRequest config, SessionStore sessionStore) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomManager(context, config, sessionStore));
  }
}
