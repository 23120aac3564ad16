/*
 * Dagger members injector for TaxiImpl. It holds a Provider of ApiInterface and writes
 * provider.get() into the instance's apiInterface field, through either injectMembers or the
 * static injectApiInterface.
 */
package com.valvitor.ui.TaxiFragment.Presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiImpl_MembersInjector implements MembersInjector<TaxiImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public TaxiImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<TaxiImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new TaxiImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(TaxiImpl instance) {
    // A null instance fails here, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form that skips the null check done in injectMembers.
   */
  public static void injectApiInterface(
      TaxiImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
