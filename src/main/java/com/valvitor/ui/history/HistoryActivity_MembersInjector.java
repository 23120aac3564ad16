/*
 * Dagger members injector that assigns HistoryActivity's presenter field from a Provider, either
 * in a full injectMembers call or through the static injectPresenter.
 */
package com.valvitor.ui.history;

import com.valvitor.ui.history.presenter.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryActivity_MembersInjector(Provider<HistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls a value from the provider again, so whether activities share a
    // presenter depends on its scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HistoryActivity instance, Provider<HistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
