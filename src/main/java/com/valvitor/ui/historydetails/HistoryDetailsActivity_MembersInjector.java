/*
 * Sets HistoryDetailsActivity's presenter field from a Provider, taking a value from it on every
 * injection. injectMembers rejects a null activity with a NullPointerException before assigning
 * anything. create only wraps the constructor, so both ways of building this injector behave the
 * same.
 */
package com.valvitor.ui.historydetails;

import com.valvitor.ui.historydetails.presenter.HistoryDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailsActivity_MembersInjector
    implements MembersInjector<HistoryDetailsActivity> {
  private final Provider<HistoryDetailsPresenter> presenterProvider;

  public HistoryDetailsActivity_MembersInjector(
      Provider<HistoryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryDetailsActivity> create(
      Provider<HistoryDetailsPresenter> presenterProvider) {
    return new HistoryDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This has no null check, so a null activity fails on the field write instead of with the
   * descriptive message above.
   */
  public static void injectPresenter(
      HistoryDetailsActivity instance, Provider<HistoryDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
