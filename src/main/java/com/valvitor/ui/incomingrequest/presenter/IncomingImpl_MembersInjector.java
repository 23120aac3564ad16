/*
 * Sets the apiInterface field of an IncomingImpl from a Provider. create wraps a provider,
 * injectMembers assigns the field after rejecting a null instance, and injectApiInterface performs
 * the same assignment as a static call. Each injection asks the provider again, so repeated
 * injection can replace the instance already held.
 */
package com.valvitor.ui.incomingrequest.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingImpl_MembersInjector implements MembersInjector<IncomingImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public IncomingImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<IncomingImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new IncomingImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(IncomingImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      IncomingImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
