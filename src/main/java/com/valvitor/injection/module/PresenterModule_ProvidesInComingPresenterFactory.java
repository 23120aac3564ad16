/*
 * Supplies IncomingPresenter objects for injection by asking the module's
 * providesInComingPresenter each time get is called, plus a static proxy that calls it directly.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.incomingrequest.presenter.IncomingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesInComingPresenterFactory
    implements Factory<IncomingPresenter> {
  /**
   * Nothing is cached here, so any reuse of one presenter between calls is up to the module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesInComingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IncomingPresenter get() {
    // A null result throws a NullPointerException with this message instead of being handed out.
    return Preconditions.checkNotNull(
        module.providesInComingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IncomingPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesInComingPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesInComingPresenter()}. */
  public static IncomingPresenter proxyProvidesInComingPresenter(PresenterModule instance) {
    // There is no null check on this path.
    return instance.providesInComingPresenter();
  }
}
