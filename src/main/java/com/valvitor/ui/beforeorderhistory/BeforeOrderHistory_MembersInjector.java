/*
 * Fills the presenter field of a BeforeOrderHistory from a Provider, following Dagger's
 * MembersInjector contract.
 */
package com.valvitor.ui.beforeorderhistory;

import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeforeOrderHistory_MembersInjector implements MembersInjector<BeforeOrderHistory> {
  private final Provider<BeforeOrderPresenter> presenterProvider;

  public BeforeOrderHistory_MembersInjector(Provider<BeforeOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BeforeOrderHistory instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BeforeOrderHistory> create(
      Provider<BeforeOrderPresenter> presenterProvider) {
    return new BeforeOrderHistory_MembersInjector(presenterProvider);
  }

  /**
   * Sets the same field without the null check, calling the provider once per call.
   */
  public static void injectPresenter(
      BeforeOrderHistory instance, Provider<BeforeOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
