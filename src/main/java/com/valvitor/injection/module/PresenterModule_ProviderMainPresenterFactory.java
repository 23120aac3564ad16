/*
 * Dagger factory that returns the module's MainPresenter from providerMainPresenter on each get().
 */
package com.valvitor.injection.module;

import com.valvitor.ui.MainActivity.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProviderMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProviderMainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    // A null result throws NullPointerException with this message instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.providerMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(PresenterModule module) {
    // Static equivalent of the constructor.
    return new PresenterModule_ProviderMainPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providerMainPresenter()}. */
  public static MainPresenter proxyProviderMainPresenter(PresenterModule instance) {
    // Same call without the check.
    return instance.providerMainPresenter();
  }
}
