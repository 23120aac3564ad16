/*
 * Gives injection its TransactionHistoryPresenter by delegating every get to the module's
 * providesTransactionHistoryPresenter, with a static proxy for the same call without the null
 * check.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesTransactionHistoryPresenterFactory
    implements Factory<TransactionHistoryPresenter> {
  /**
   * Nothing is cached, so each get reaches this module and any shared instance is the module's
   * doing.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesTransactionHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TransactionHistoryPresenter get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providesTransactionHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionHistoryPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesTransactionHistoryPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesTransactionHistoryPresenter()}. */
  public static TransactionHistoryPresenter proxyProvidesTransactionHistoryPresenter(PresenterModule instance) {
    // Null is passed through on this route.
    return instance.providesTransactionHistoryPresenter();
  }
}
