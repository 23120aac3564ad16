/*
 * Exposes ApiModule.providesLoggingInterceptor as a Provider. Every get() builds a new header-less
 * interceptor and raises NullPointerException on a null result, while the static proxy calls the
 * module with no check.
 */
package com.valvitor.injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesLoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.providesLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingInterceptor> create(ApiModule module) {
    return new ApiModule_ProvidesLoggingInterceptorFactory(module);
  }

  /** Proxies {@link ApiModule#providesLoggingInterceptor()}. */
  public static LoggingInterceptor proxyProvidesLoggingInterceptor(ApiModule instance) {
    return instance.providesLoggingInterceptor();
  }
}
