/*
 * Feeds RegisterPresenter into injection by calling the module's providesRegisterPresenter on each
 * get, with a static proxy for the same call without checks.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.register.presenter.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesRegisterPresenterFactory
    implements Factory<RegisterPresenter> {
  /**
   * Nothing is cached; each get reaches this module, so one shared presenter happens only if the
   * module returns one.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesRegisterPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterPresenter get() {
    // Null from the module throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.providesRegisterPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesRegisterPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesRegisterPresenter()}. */
  public static RegisterPresenter proxyProvidesRegisterPresenter(PresenterModule instance) {
    // No null check on this path.
    return instance.providesRegisterPresenter();
  }
}
