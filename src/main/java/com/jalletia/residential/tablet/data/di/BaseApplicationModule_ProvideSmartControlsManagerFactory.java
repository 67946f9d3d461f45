package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import config.DrarezaManager;
import config.ServerConfig;

import session.SessionStore;

/**
 * Produces DrarezaManager from a OkHttpClient, the ServerConfig and the SessionStore. Each get() resolves
 * all three and calls the module again, so sharing one manager depends on how this factory is
 * wrapped.
 */
@DaggerGenerated
public final class BaseApplicationModule_ProvideSmartControlsManagerFactory implements Factory<DrarezaManager> {
  private final BaseApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public BaseApplicationModule_ProvideSmartControlsManagerFactory(BaseApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ServerConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public DrarezaManager get() {
    // Arguments are evaluated left to right, so OkHttpClient is obtained before ServerConfig and
    // SessionStore. A throw from an earlier provider stops the rest.
    return provideSmartControlsManager(module, okHttpClientProvider.get(), configProvider.get(), sessionStoreProvider.get());
  }

  public static BaseApplicationModule_ProvideSmartControlsManagerFactory create(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new BaseApplicationModule_ProvideSmartControlsManagerFactory(module, okHttpClientProvider, configProvider, sessionStoreProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static DrarezaManager provideSmartControlsManager(BaseApplicationModule instance,
      OkHttpClient okHttpClient, ServerConfig config, SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsManager(okHttpClient, config, sessionStore));
  }
}
