/*
 * Dagger factory that builds the ApiInterface by handing a Retrofit from its provider to the
 * module's providesApiService.
 */
package com.valvitor.injection.module;

import com.valvitor.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // The Retrofit provider is queried on each call, so whether one Retrofit is shared depends on
    // how that provider is scoped; null results throw.
    return Preconditions.checkNotNull(
        module.providesApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#providesApiService(Retrofit)}. */
  public static ApiInterface proxyProvidesApiService(ApiModule instance, Retrofit retrofit) {
    // Static form for callers that already hold a Retrofit; no null check.
    return instance.providesApiService(retrofit);
  }
}
