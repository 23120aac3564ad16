/*
 * Supplies SplashPresenter to injection by calling the module's providesSplashPresenter on each
 * get; a static proxy calls it without the null check.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.splash.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesSplashPresenterFactory
    implements Factory<SplashPresenter> {
  /**
   * The factory keeps only this module, so each get asks it again and sharing depends on the
   * module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    // A null from the module throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.providesSplashPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesSplashPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesSplashPresenter()}. */
  public static SplashPresenter proxyProvidesSplashPresenter(PresenterModule instance) {
    // The result, null included, is returned unchanged.
    return instance.providesSplashPresenter();
  }
}
