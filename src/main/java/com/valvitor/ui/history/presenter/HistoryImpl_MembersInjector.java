/*
 * Sets HistoryImpl's apiInterface field from a Provider, taking a value from it on every
 * injection. injectMembers rejects a null instance with a NullPointerException before assigning.
 * create only wraps the constructor.
 */
package com.valvitor.ui.history.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryImpl_MembersInjector implements MembersInjector<HistoryImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public HistoryImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HistoryImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new HistoryImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(HistoryImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write
   * instead.
   */
  public static void injectApiInterface(
      HistoryImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
