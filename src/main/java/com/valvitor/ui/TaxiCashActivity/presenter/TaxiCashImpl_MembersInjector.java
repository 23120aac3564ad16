/*
 * Dagger members injector for TaxiCashImpl. It keeps a Provider of ApiInterface and, through
 * injectMembers or the static injectApiInterface, writes the result of provider.get() into the
 * instance's apiInterface field.
 */
package com.valvitor.ui.TaxiCashActivity.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiCashImpl_MembersInjector implements MembersInjector<TaxiCashImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public TaxiCashImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<TaxiCashImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new TaxiCashImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(TaxiCashImpl instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form that assigns the field directly; unlike injectMembers, it does not check instance
   * for null.
   */
  public static void injectApiInterface(
      TaxiCashImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
