/*
 * Builds ProfilePresenter values for injection by delegating each get to the module's
 * providesProfilePresenter; the static proxy calls it straight.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.ProfileUpdate.presenter.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesProfilePresenterFactory
    implements Factory<ProfilePresenter> {
  /**
   * The only state; each get asks this module anew, so any sharing comes from the module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesProfilePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ProfilePresenter get() {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesProfilePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilePresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesProfilePresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesProfilePresenter()}. */
  public static ProfilePresenter proxyProvidesProfilePresenter(PresenterModule instance) {
    // Returns the module's result unchecked, null included.
    return instance.providesProfilePresenter();
  }
}
