/*
 * Wraps ApiModule.provideRetrofit as a Provider of Retrofit. Each get() pulls a client and a
 * converter factory from its providers and builds a new Retrofit through the module, so nothing is
 * cached. A null result becomes a NullPointerException with the message below, while the static
 * proxy returns the module's result unchecked.
 */
package com.valvitor.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> factoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The client used is whatever the constructor's provider supplies; the non-auth qualifier is not
   * checked here.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(httpClientProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> factoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, httpClientProvider, factoryProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(OkHttpClient, Converter.Factory)}. */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, Converter.Factory factory) {
    return instance.provideRetrofit(okHttpClient, factory);
  }
}
