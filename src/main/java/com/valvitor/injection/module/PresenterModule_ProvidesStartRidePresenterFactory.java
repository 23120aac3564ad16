/*
 * Provides StartRidePresenter for injection: each get calls the module's
 * providesStartRidePresenter, and a static proxy makes the same call without checks.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.StartRide.presenter.StartRidePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesStartRidePresenterFactory
    implements Factory<StartRidePresenter> {
  /**
   * No presenter is kept here, so whether callers share one object is decided by the module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesStartRidePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StartRidePresenter get() {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // handing null on.
    return Preconditions.checkNotNull(
        module.providesStartRidePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartRidePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesStartRidePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesStartRidePresenter()}. */
  public static StartRidePresenter proxyProvidesStartRidePresenter(PresenterModule instance) {
    // This path does no null check.
    return instance.providesStartRidePresenter();
  }
}
