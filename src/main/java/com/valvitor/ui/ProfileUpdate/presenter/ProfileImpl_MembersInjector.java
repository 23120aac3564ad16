/*
 * Dagger members injector that writes ProfileImpl.apiInterface from a Provider of ApiInterface.
 * injectMembers refuses a null instance with NullPointerException, and injectApiInterface is the
 * static form with no null check. Each call takes a new get() from the provider.
 */
package com.valvitor.ui.ProfileUpdate.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileImpl_MembersInjector implements MembersInjector<ProfileImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ProfileImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ProfileImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ProfileImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      ProfileImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
