/*
 * Dagger factory returning the module's HistoryPresenter on each get(), with no other dependencies
 * to resolve.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.history.presenter.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PresenterHistoryPresenterFactory
    implements Factory<HistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_PresenterHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HistoryPresenter get() {
    // A null from presenterHistoryPresenter throws NullPointerException; non-null values pass
    // through unchanged and are not stored.
    return Preconditions.checkNotNull(
        module.presenterHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryPresenter> create(PresenterModule module) {
    // Static equivalent of the constructor.
    return new PresenterModule_PresenterHistoryPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#presenterHistoryPresenter()}. */
  public static HistoryPresenter proxyPresenterHistoryPresenter(PresenterModule instance) {
    // Unchecked direct call for code holding the module instance.
    return instance.presenterHistoryPresenter();
  }
}
