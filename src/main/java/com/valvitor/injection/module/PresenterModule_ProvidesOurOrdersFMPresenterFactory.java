/*
 * Creates OurOrdersFMPresenter objects for injection through the module's
 * providesOurOrdersFMPresenter, called again on each get; the static proxy makes the same call
 * without checks.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOurOrdersFMPresenterFactory
    implements Factory<OurOrdersFMPresenter> {
  /**
   * The factory stores no result, so repeated get calls ask the module every time.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesOurOrdersFMPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OurOrdersFMPresenter get() {
    // A null from the module becomes a NullPointerException carrying this message, so the injected
    // field is never left null by this path.
    return Preconditions.checkNotNull(
        module.providesOurOrdersFMPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OurOrdersFMPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOurOrdersFMPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesOurOrdersFMPresenter()}. */
  public static OurOrdersFMPresenter proxyProvidesOurOrdersFMPresenter(PresenterModule instance) {
    // Skips the null check that get performs.
    return instance.providesOurOrdersFMPresenter();
  }
}
