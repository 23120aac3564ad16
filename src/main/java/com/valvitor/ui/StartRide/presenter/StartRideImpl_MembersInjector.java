/*
 * Sets the apiInterface field of a StartRideImpl from the ApiInterface provider given at
 * construction, implementing Dagger's MembersInjector.
 */
package com.valvitor.ui.StartRide.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartRideImpl_MembersInjector implements MembersInjector<StartRideImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public StartRideImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<StartRideImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new StartRideImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(StartRideImpl instance) {
    // Injecting into a null instance throws a NullPointerException before the field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Static form of the same assignment for a single instance, skipping the null check.
   */
  public static void injectApiInterface(
      StartRideImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
