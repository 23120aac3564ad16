/*
 * Dagger factory that yields an OkHttpClient from the module's providesAuthOkHttpClient, given a
 * LoggingInterceptor from its provider.
 */
package com.valvitor.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Resolved lazily, only when get() runs, not when the factory is built.
   */
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidesAuthOkHttpClientFactory(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached in this class: every get() calls the module again, and a null client
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesAuthOkHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    // Static equivalent of the constructor.
    return new ApiModule_ProvidesAuthOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  /** Proxies {@link ApiModule#providesAuthOkHttpClient(LoggingInterceptor)}. */
  public static OkHttpClient proxyProvidesAuthOkHttpClient(
      ApiModule instance, LoggingInterceptor loggingInterceptor) {
    // Bypasses the provider and the null check.
    return instance.providesAuthOkHttpClient(loggingInterceptor);
  }
}
