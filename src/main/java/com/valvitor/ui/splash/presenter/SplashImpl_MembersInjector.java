/*
 * Assigns SplashImpl's apiInterface field from a Provider of ApiInterface, as Dagger's
 * MembersInjector. The instance method checks for null first, while the static injectApiInterface
 * writes the field directly without that check.
 */
package com.valvitor.ui.splash.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashImpl_MembersInjector implements MembersInjector<SplashImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SplashImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SplashImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SplashImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Which ApiInterface the provider supplies is decided where this injector is built; the target
    // field carries the "non-auth" qualifier.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(SplashImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
