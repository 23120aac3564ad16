/*
 * Supplies TaxiCashPresenter to injection through the module's providestaxiCashPresenter, called
 * on each get, plus a static proxy that calls it directly.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidestaxiCashPresenterFactory
    implements Factory<TaxiCashPresenter> {
  /**
   * The factory keeps no presenter, so each get reaches this module and sharing is the module's
   * choice.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidestaxiCashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TaxiCashPresenter get() {
    // A null result throws a NullPointerException carrying this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providestaxiCashPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiCashPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidestaxiCashPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providestaxiCashPresenter()}. */
  public static TaxiCashPresenter proxyProvidestaxiCashPresenter(PresenterModule instance) {
    // The null check done in get is skipped here.
    return instance.providestaxiCashPresenter();
  }
}
