/*
 * Supplies the HttpLoggingInterceptor from BaseApplicationModule without any further inputs. The
 * OkHttpClient factory takes a Provider<HttpLoggingInterceptor> as one of its four inputs, so this
 * result reaches every client that factory builds. Each get() calls the module method anew, and no
 * interceptor is held here.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory(
      BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // With no providers to resolve, the only step is the module call and its null check.
    return getHttpLoggingInterceptor$apptablet_othctabletRelease(module);
  }

  public static BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_GetHttpLoggingInterceptor$apptablet_othctabletReleaseFactory(module);
  }

  /**
   * A null return fails with NullPointerException here, before it can reach any consumer of HttpLoggingInterceptor.
   */
  public static HttpLoggingInterceptor getHttpLoggingInterceptor$apptablet_othctabletRelease(
      BaseApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHttpLoggingInterceptor$apptablet_othctabletRelease());
  }
}
