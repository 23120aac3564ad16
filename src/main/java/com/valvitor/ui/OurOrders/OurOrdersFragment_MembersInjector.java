/*
 * A Dagger MembersInjector that fills OurOrdersFragment.presenter from a Provider. injectMembers
 * rejects a null fragment and asks the provider once per call. The static injectPresenter makes
 * the same assignment with no null check.
 */
package com.valvitor.ui.OurOrders;

import com.valvitor.ui.OurOrders.Presenter.OurOrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OurOrdersFragment_MembersInjector implements MembersInjector<OurOrdersFragment> {
  private final Provider<OurOrdersPresenter> presenterProvider;

  public OurOrdersFragment_MembersInjector(Provider<OurOrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OurOrdersFragment> create(
      Provider<OurOrdersPresenter> presenterProvider) {
    return new OurOrdersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OurOrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared presenter is decided by the provider's binding, not
    // here.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OurOrdersFragment instance, Provider<OurOrdersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
