/*
 * Sets FoodImpl's apiInterface field, taking a new value from the Provider on each call.
 * injectMembers throws NullPointerException for a null FoodImpl. The static injectApiInterface
 * writes the same field without that explicit check.
 */
package com.valvitor.ui.foodOrdersActivity.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodImpl_MembersInjector implements MembersInjector<FoodImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public FoodImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<FoodImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new FoodImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(FoodImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      FoodImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
