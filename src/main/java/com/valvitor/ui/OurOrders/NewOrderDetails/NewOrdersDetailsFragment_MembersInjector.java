/*
 * Supplies a NewOrdersDetailsFragment with its ApiInterface. The injector holds a provider, and
 * injectMembers copies one value from it into the fragment's apiInterface field.
 */
package com.valvitor.ui.OurOrders.NewOrderDetails;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrdersDetailsFragment_MembersInjector implements MembersInjector<NewOrdersDetailsFragment> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public NewOrdersDetailsFragment_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<NewOrdersDetailsFragment> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new NewOrdersDetailsFragment_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(NewOrdersDetailsFragment instance) {
    // A null fragment is rejected up front with a clear message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form of the same assignment, for callers that have a provider but no injector. Each
   * call asks the provider for a value.
   */
  public static void injectApiInterface(NewOrdersDetailsFragment instance,
      Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
