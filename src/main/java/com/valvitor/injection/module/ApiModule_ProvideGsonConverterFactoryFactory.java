/*
 * Dagger factory that yields the module's Gson converter factory, pulling a Gson from its provider
 * on every get().
 */
package com.valvitor.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideGsonConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactoryFactory(
      ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Nothing is cached here: each call asks the provider and the module again, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link ApiModule#provideGsonConverterFactory(Gson)}. */
  public static Converter.Factory proxyProvideGsonConverterFactory(ApiModule instance, Gson gson) {
    // Direct call for code that already holds a Gson; it skips the null check.
    return instance.provideGsonConverterFactory(gson);
  }
}
