/*
 * Dagger factory that hands out the module's OrderHistoryPresenter, with a null check, on each
 * get().
 */
package com.valvitor.injection.module;

import com.valvitor.ui.orderhistory.presenter.OrderHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterOrderHistoryPresenterFactory
    implements Factory<OrderHistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterOrderHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderHistoryPresenter get() {
    // Nothing is stored between calls, so any sharing of one presenter is up to the module method.
    return Preconditions.checkNotNull(
        module.presenterOrderHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderHistoryPresenter> create(PresenterModule module) {
    // Static equivalent of the constructor.
    return new PresenterModule_PresenterOrderHistoryPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterOrderHistoryPresenter()}. */
  public static OrderHistoryPresenter proxyPresenterOrderHistoryPresenter(
      PresenterModule instance) {
    // Calls the module directly; a null is returned as is.
    return instance.presenterOrderHistoryPresenter();
  }
}
