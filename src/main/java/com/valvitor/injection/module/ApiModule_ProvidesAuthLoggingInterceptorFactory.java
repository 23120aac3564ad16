/*
 * Exposes ApiModule.providesAuthLoggingInterceptor as a Provider. Every get() calls the module
 * again, so each interceptor reflects the sign-in table at that moment, and a null result raises
 * NullPointerException. The static proxy calls the module with no null check.
 */
package com.valvitor.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesAuthLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesAuthLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.providesAuthLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(ApiModule module) {
    return new ApiModule_ProvidesAuthLoggingInterceptorFactory(module);
  }

  /** Proxies {@link ApiModule#providesAuthLoggingInterceptor()}. */
  public static LoggingInterceptor proxyProvidesAuthLoggingInterceptor(ApiModule instance) {
    return instance.providesAuthLoggingInterceptor();
  }
}
