/*
 * Sets the apiInterface field of a SiginImpl from the ApiInterface provider supplied at
 * construction, implementing Dagger's MembersInjector.
 */
package com.valvitor.ui.Signin.Presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiginImpl_MembersInjector implements MembersInjector<SiginImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SiginImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SiginImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SiginImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SiginImpl instance) {
    // A null target fails fast with a NullPointerException. The static injectApiInterface makes
    // the same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      SiginImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
