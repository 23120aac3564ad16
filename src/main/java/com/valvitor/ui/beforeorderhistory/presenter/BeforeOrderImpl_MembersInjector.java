/*
 * Sets the ApiInterface field of a BeforeOrderImpl from a Provider, following Dagger's
 * MembersInjector contract. Whichever ApiInterface the caller's Provider returns is the one
 * stored.
 */
package com.valvitor.ui.beforeorderhistory.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeforeOrderImpl_MembersInjector implements MembersInjector<BeforeOrderImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public BeforeOrderImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public void injectMembers(BeforeOrderImpl instance) {
    // A null target fails at once, before the provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static MembersInjector<BeforeOrderImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new BeforeOrderImpl_MembersInjector(apiInterfaceProvider);
  }

  /**
   * Sets the same field without the null check, calling the provider once per call.
   */
  public static void injectApiInterface(
      BeforeOrderImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
