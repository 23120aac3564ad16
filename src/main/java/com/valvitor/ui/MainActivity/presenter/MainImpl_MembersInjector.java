/*
 * Fills MainImpl's package-private apiInterface from a Provider, which is why it lives in
 * MainImpl's package. The instance method checks its target, and the static helper does the same
 * assignment without that check.
 */
package com.valvitor.ui.MainActivity.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainImpl_MembersInjector implements MembersInjector<MainImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MainImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<MainImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new MainImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(MainImpl instance) {
    // A null target fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks the provider again, so whether two presenters share one ApiInterface depends
    // on the provider's scope.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(MainImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
