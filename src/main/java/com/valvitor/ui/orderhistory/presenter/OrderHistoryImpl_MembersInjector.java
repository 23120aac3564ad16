/*
 * Dagger members injector for OrderHistoryImpl: it holds a provider of ApiInterface and writes a
 * value from it into the presenter's apiInterface field.
 */
package com.valvitor.ui.orderhistory.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryImpl_MembersInjector
    implements MembersInjector<OrderHistoryImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public OrderHistoryImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<OrderHistoryImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new OrderHistoryImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(OrderHistoryImpl instance) {
    // A null target fails at once with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether presenters share one ApiInterface depends on
    // the provider's scope.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      OrderHistoryImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
