package com.valvitor.injection.module;

import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesPayoutHistoryFactory
    implements Factory<TransactionHistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesPayoutHistoryFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TransactionHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPayoutHistory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionHistoryPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesPayoutHistoryFactory(module);
  }

  /** Proxies {@link PresenterModule#providesPayoutHistory()}. */
  public static TransactionHistoryPresenter proxyProvidesPayoutHistory(PresenterModule instance) {
    return instance.providesPayoutHistory();
  }
}
