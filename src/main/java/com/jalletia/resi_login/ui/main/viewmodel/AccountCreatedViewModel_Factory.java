/*
 * Builds AccountCreatedViewModel objects for Dagger from two dependencies, the login API service
 * and the build config. The constructor stores a provider for each. Each get() call reads both
 * providers and passes the results to the static newInstance, which callers that already hold the
 * values can also use.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountCreatedViewModel_Factory implements Factory<AccountCreatedViewModel> {
  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public AccountCreatedViewModel_Factory(Provider<LoginApiService> apiServiceProvider,
      Provider<config.LoginBuildConfig> configProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountCreatedViewModel get() {
    // Each call reads both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(apiServiceProvider.get(), configProvider.get());
  }

  public static AccountCreatedViewModel_Factory create(
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    return new AccountCreatedViewModel_Factory(apiServiceProvider, configProvider);
  }

  public static AccountCreatedViewModel newInstance(LoginApiService apiService,
      config.LoginBuildConfig config) {
    return new AccountCreatedViewModel(apiService, config);
  }
}
