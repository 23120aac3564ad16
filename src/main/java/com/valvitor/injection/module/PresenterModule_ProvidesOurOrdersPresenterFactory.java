/*
 * Gives injection its OurOrdersPresenter by calling the module's providesOurOrdersPresenter on
 * each get, with a static proxy for the same call.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.OurOrders.Presenter.OurOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesOurOrdersPresenterFactory
    implements Factory<OurOrdersPresenter> {
  /**
   * No presenter is kept here; each get asks this module again, so sharing is decided by the
   * module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesOurOrdersPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OurOrdersPresenter get() {
    // Null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providesOurOrdersPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OurOrdersPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesOurOrdersPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesOurOrdersPresenter()}. */
  public static OurOrdersPresenter proxyProvidesOurOrdersPresenter(PresenterModule instance) {
    // This direct route returns whatever the module gives, null included.
    return instance.providesOurOrdersPresenter();
  }
}
