/*
 * Serves InboxPresenter to injection by delegating each get to the module's
 * providesInboxPresenter, with a static proxy for the same call.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.inbox.presenter.InboxPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesInboxPresenterFactory
    implements Factory<InboxPresenter> {
  /**
   * Held for the factory's lifetime; every get goes back to this module instance.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesInboxPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InboxPresenter get() {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than injecting null.
    return Preconditions.checkNotNull(
        module.providesInboxPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesInboxPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesInboxPresenter()}. */
  public static InboxPresenter proxyProvidesInboxPresenter(PresenterModule instance) {
    // A null result is returned as is here.
    return instance.providesInboxPresenter();
  }
}
