/*
 * Provides PayoutPresenter for injection: every get calls the module's providesPayoutPresenter,
 * and a static proxy offers the same call without the check.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.payouts.presenter.PayoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesPayoutPresenterFactory
    implements Factory<PayoutPresenter> {
  /**
   * Get keeps no copy of the result, so each call reaches this module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesPayoutPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayoutPresenter get() {
    // A null return throws a NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providesPayoutPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayoutPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesPayoutPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesPayoutPresenter()}. */
  public static PayoutPresenter proxyProvidesPayoutPresenter(PresenterModule instance) {
    // Null is not checked on this route.
    return instance.providesPayoutPresenter();
  }
}
