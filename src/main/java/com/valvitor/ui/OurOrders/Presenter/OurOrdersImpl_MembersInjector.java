/*
 * Dagger member injector for OurOrdersImpl: it holds a Provider for ApiInterface and assigns a
 * value from it straight into the presenter's package-private field. injectMembers and the static
 * injectApiInterface do the same assignment; only injectMembers rejects a null instance.
 */
package com.valvitor.ui.OurOrders.Presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OurOrdersImpl_MembersInjector
    implements MembersInjector<OurOrdersImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OurOrdersImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OurOrdersImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new OurOrdersImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OurOrdersImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether presenters share one ApiInterface depends on
    // the provider's scope.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(OurOrdersImpl instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
