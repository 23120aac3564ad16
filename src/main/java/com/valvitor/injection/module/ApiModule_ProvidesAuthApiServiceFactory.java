/*
 * Dagger factory for the ApiInterface from the module's providesAuthApiService, fed with a
 * Retrofit from its own provider.
 */
package com.valvitor.injection.module;

import com.valvitor.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAuthApiServiceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAuthApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Each get() repeats both the provider lookup and the module call, and throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.providesAuthApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Static equivalent of the constructor.
    return new ApiModule_ProvidesAuthApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#providesAuthApiService(Retrofit)}. */
  public static ApiInterface proxyProvidesAuthApiService(ApiModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check in get().
    return instance.providesAuthApiService(retrofit);
  }
}
