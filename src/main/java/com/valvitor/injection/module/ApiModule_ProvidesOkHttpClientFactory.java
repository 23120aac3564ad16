/*
 * Dagger factory that yields the OkHttpClient from the module's providesOkHttpClient, taking the
 * LoggingInterceptor from a provider.
 */
package com.valvitor.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * Queried afresh on each get(); the factory stores only the provider.
   */
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvidesOkHttpClientFactory(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // No caching happens in this class, and a null result from the module stops with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    // Static equivalent of the constructor.
    return new ApiModule_ProvidesOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  /** Proxies {@link ApiModule#providesOkHttpClient(LoggingInterceptor)}. */
  public static OkHttpClient proxyProvidesOkHttpClient(
      ApiModule instance, LoggingInterceptor loggingInterceptor) {
    // Calls the module with a caller-supplied interceptor and no null check.
    return instance.providesOkHttpClient(loggingInterceptor);
  }
}
