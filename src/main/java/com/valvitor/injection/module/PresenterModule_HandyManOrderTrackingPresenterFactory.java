/*
 * Dagger factory that returns the module's HandyManOrderTrackingPresenter; it takes no
 * dependencies, so get() only calls the module.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_HandyManOrderTrackingPresenterFactory
    implements Factory<HandyManOrderTrackingPresenter> {
  private final PresenterModule module;

  public PresenterModule_HandyManOrderTrackingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public HandyManOrderTrackingPresenter get() {
    // Each call gets whatever the module returns at that moment; a null throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.handyManOrderTrackingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandyManOrderTrackingPresenter> create(PresenterModule module) {
    // Static equivalent of the constructor.
    return new PresenterModule_HandyManOrderTrackingPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#handyManOrderTrackingPresenter()}. */
  public static HandyManOrderTrackingPresenter proxyHandyManOrderTrackingPresenter(
      PresenterModule instance) {
    // Direct module call without the null check.
    return instance.handyManOrderTrackingPresenter();
  }
}
