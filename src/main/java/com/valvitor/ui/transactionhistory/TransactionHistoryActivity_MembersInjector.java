/*
 * Injects the presenter field of TransactionHistoryActivity from a Provider, implementing Dagger's
 * MembersInjector. create wraps a provider in a new injector. injectMembers checks for a null
 * activity and then assigns, while the static injectPresenter assigns without that check.
 */
package com.valvitor.ui.transactionhistory;

import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private final Provider<TransactionHistoryPresenter> presenterProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<TransactionHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<TransactionHistoryPresenter> presenterProvider) {
    return new TransactionHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew; the provider, not this class, decides whether
    // activities share one presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers holding both the activity and the provider. A null instance fails on
   * the field write with a plain NullPointerException rather than the explicit message above.
   */
  public static void injectPresenter(TransactionHistoryActivity instance,
      Provider<TransactionHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
