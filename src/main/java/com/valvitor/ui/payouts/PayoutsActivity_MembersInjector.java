/*
 * Sets PayoutsActivity's presenter field from a Provider. This works either through an injector
 * instance built by create or through the static injectPresenter.
 */
package com.valvitor.ui.payouts;

import com.valvitor.ui.payouts.presenter.PayoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutsActivity_MembersInjector implements MembersInjector<PayoutsActivity> {
  private final Provider<PayoutPresenter> presenterProvider;

  public PayoutsActivity_MembersInjector(Provider<PayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayoutsActivity> create(
      Provider<PayoutPresenter> presenterProvider) {
    return new PayoutsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayoutsActivity instance) {
    // Only the instance method rejects a null target with this message. The static injectPresenter
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so whether activities share one presenter depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PayoutsActivity instance, Provider<PayoutPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
