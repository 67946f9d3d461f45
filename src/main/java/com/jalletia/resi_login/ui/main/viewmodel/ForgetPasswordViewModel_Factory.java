/*
 * Builds ForgetPasswordViewModel objects for Dagger from one dependency, the login API service.
 * The service is held as a provider, and get() reads it on each call before delegating to
 * newInstance.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<LoginApiService> apiServiceProvider;

  public ForgetPasswordViewModel_Factory(Provider<LoginApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<LoginApiService> apiServiceProvider) {
    return new ForgetPasswordViewModel_Factory(apiServiceProvider);
  }

  /**
   * Static path that takes an already resolved service; get() uses it, and callers with no
   * provider can use it too.
   */
  public static ForgetPasswordViewModel newInstance(LoginApiService apiService) {
    return new ForgetPasswordViewModel(apiService);
  }
}
