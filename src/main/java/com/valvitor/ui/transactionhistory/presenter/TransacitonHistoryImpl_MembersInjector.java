/*
 * Sets the apiInterface field of a TransacitonHistoryImpl from a provider, either through an
 * instance that holds the provider or through a static helper that takes one per call.
 */
package com.valvitor.ui.transactionhistory.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransacitonHistoryImpl_MembersInjector implements MembersInjector<TransacitonHistoryImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public TransacitonHistoryImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<TransacitonHistoryImpl> create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new TransacitonHistoryImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(TransacitonHistoryImpl instance) {
    // A null instance is rejected explicitly instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether instances share one client depends on
    // how it is scoped.
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectApiInterface(
      TransacitonHistoryImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
