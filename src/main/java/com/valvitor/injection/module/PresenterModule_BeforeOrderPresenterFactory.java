/*
 * Exposes PresenterModule.beforeOrderPresenter as a Provider. Each get() asks the module for a new
 * BeforeOrderImpl and turns a null result into a NullPointerException with the message shown,
 * while the static proxy returns the module's result with no check.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_BeforeOrderPresenterFactory
    implements Factory<BeforeOrderPresenter> {
  private final PresenterModule module;

  public PresenterModule_BeforeOrderPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * No caching here: two get() calls yield two separate presenters, matching the unscoped binding.
   */
  @Override
  public BeforeOrderPresenter get() {
    return Preconditions.checkNotNull(
        module.beforeOrderPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeforeOrderPresenter> create(PresenterModule module) {
    return new PresenterModule_BeforeOrderPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#beforeOrderPresenter()}. */
  public static BeforeOrderPresenter proxyBeforeOrderPresenter(PresenterModule instance) {
    return instance.beforeOrderPresenter();
  }
}
