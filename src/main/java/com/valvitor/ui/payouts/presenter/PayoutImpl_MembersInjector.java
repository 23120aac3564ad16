/*
 * Sets PayoutImpl's apiInterface from a Provider. This works through an injector made by create or
 * through the static injectApiInterface, and only the instance path checks for a null target.
 */
package com.valvitor.ui.payouts.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutImpl_MembersInjector implements MembersInjector<PayoutImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public PayoutImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<PayoutImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new PayoutImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(PayoutImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so the provider's scoping decides whether
    // presenters share one API client.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      PayoutImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
