/*
 * Dagger members injector that sets OurOrdersFMImpl.apiInterface from a Provider. injectMembers
 * rejects a null instance with NullPointerException, while the static injectApiInterface makes the
 * same assignment without that check. Each call takes a fresh get() from the provider.
 */
package com.valvitor.ui.OurOrdersFM.Presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OurOrdersFMImpl_MembersInjector implements MembersInjector<OurOrdersFMImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OurOrdersFMImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OurOrdersFMImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new OurOrdersFMImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OurOrdersFMImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      OurOrdersFMImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
