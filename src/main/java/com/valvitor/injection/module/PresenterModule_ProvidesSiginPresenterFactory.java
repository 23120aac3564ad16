/*
 * Hands out SiginPresenter for injection via the module's providesSiginPresenter, called on every
 * get, plus a static proxy for direct use.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.Signin.Presenter.SiginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesSiginPresenterFactory
    implements Factory<SiginPresenter> {
  /**
   * No result is stored; reuse between calls is the module's choice.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesSiginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SiginPresenter get() {
    // A null return throws a NullPointerException carrying this message instead of passing on.
    return Preconditions.checkNotNull(
        module.providesSiginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SiginPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesSiginPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesSiginPresenter()}. */
  public static SiginPresenter proxyProvidesSiginPresenter(PresenterModule instance) {
    // Null passes through here unchecked.
    return instance.providesSiginPresenter();
  }
}
