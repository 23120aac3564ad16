/*
 * Sets the apiInterface field of a HIstoryDetailsImpl from a provider. It can do this through an
 * instance built by create, or through the static injectApiInterface helper.
 */
package com.valvitor.ui.historydetails.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HIstoryDetailsImpl_MembersInjector implements MembersInjector<HIstoryDetailsImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HIstoryDetailsImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HIstoryDetailsImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new HIstoryDetailsImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(HIstoryDetailsImpl instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * This static path has no null check, unlike injectMembers.
   */
  public static void injectApiInterface(HIstoryDetailsImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
