/*
 * Dagger members injector for TaxiFragment. It holds a Provider of TaxiPresenter and assigns
 * provider.get() to the fragment's presenter field, through either injectMembers or the static
 * injectPresenter.
 */
package com.valvitor.ui.TaxiFragment;

import com.valvitor.ui.TaxiFragment.Presenter.TaxiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiFragment_MembersInjector implements MembersInjector<TaxiFragment> {
  private final Provider<TaxiPresenter> presenterProvider;

  public TaxiFragment_MembersInjector(Provider<TaxiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiFragment> create(Provider<TaxiPresenter> presenterProvider) {
    return new TaxiFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxiFragment instance) {
    // Rejects a null fragment before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that assigns presenter directly, without the null check.
   */
  public static void injectPresenter(
      TaxiFragment instance, Provider<TaxiPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
