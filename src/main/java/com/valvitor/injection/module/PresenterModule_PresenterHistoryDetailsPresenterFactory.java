/*
 * Dagger factory for HistoryDetailsPresenter that calls presenterHistoryDetailsPresenter on the
 * stored module.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.historydetails.presenter.HistoryDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterHistoryDetailsPresenterFactory
    implements Factory<HistoryDetailsPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterHistoryDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HistoryDetailsPresenter get() {
    // The module is asked again on every get(), nothing is cached here, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenterHistoryDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryDetailsPresenter> create(PresenterModule module) {
    // Static equivalent of the constructor.
    return new PresenterModule_PresenterHistoryDetailsPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterHistoryDetailsPresenter()}. */
  public static HistoryDetailsPresenter proxyPresenterHistoryDetailsPresenter(
      PresenterModule instance) {
    // Same module call as get() without the null check.
    return instance.presenterHistoryDetailsPresenter();
  }
}
