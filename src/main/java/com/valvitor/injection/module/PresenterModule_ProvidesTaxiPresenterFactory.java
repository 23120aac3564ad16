/*
 * Serves TaxiPresenter to injection by calling the module's providesTaxiPresenter on each get,
 * with a static proxy for direct calls.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.TaxiFragment.Presenter.TaxiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesTaxiPresenterFactory implements Factory<TaxiPresenter> {
  /**
   * Only the module is held; every get asks it again, so reuse is up to the module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesTaxiPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TaxiPresenter get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesTaxiPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesTaxiPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesTaxiPresenter()}. */
  public static TaxiPresenter proxyProvidesTaxiPresenter(PresenterModule instance) {
    // Returns the module's value unchecked.
    return instance.providesTaxiPresenter();
  }
}
