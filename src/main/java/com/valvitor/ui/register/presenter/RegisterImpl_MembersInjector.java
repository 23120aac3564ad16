/*
 * Fills RegisterImpl's apiInterface field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.valvitor.ui.register.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterImpl_MembersInjector implements MembersInjector<RegisterImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public RegisterImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<RegisterImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new RegisterImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(RegisterImpl instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails when the field
   * is written.
   */
  public static void injectApiInterface(RegisterImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
