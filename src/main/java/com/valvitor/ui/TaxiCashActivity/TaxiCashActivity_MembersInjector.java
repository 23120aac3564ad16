/*
 * Assigns TaxiCashActivity's presenter field from a Dagger Provider; this is how the inject call
 * in onCreate fills it. injectMembers throws NullPointerException for a null activity, while the
 * static injectPresenter assigns the field with no check. Each call makes a new get() on the
 * provider.
 */
package com.valvitor.ui.TaxiCashActivity;

import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiCashActivity_MembersInjector implements MembersInjector<TaxiCashActivity> {
  private final Provider<TaxiCashPresenter> presenterProvider;

  public TaxiCashActivity_MembersInjector(Provider<TaxiCashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiCashActivity> create(
      Provider<TaxiCashPresenter> presenterProvider) {
    return new TaxiCashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxiCashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaxiCashActivity instance, Provider<TaxiCashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
