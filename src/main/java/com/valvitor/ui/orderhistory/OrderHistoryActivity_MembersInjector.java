/*
 * Fills the activity's presenter field from a provider. It does this either through the
 * MembersInjector instance or through the static injectPresenter helper. Both ask the provider for
 * a value on every call.
 */
package com.valvitor.ui.orderhistory;

import com.valvitor.ui.orderhistory.presenter.OrderHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector
    implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryPresenter> presenterProvider;

  public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(
      Provider<OrderHistoryPresenter> presenterProvider) {
    return new OrderHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    // Only this path rejects a null activity, and injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderHistoryActivity instance, Provider<OrderHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
