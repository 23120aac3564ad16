/*
 * Dagger members injector for InboxImpl. It holds a provider of ApiInterface, and each
 * injectMembers call takes an instance from that provider and writes it into the apiInterface
 * field. A null target throws NullPointerException. The static injectApiInterface makes the same
 * assignment without that check.
 */
package com.valvitor.ui.inbox.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxImpl_MembersInjector implements MembersInjector<InboxImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public InboxImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<InboxImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new InboxImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(InboxImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      InboxImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
