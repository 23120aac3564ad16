/*
 * Hands FoodPresenter instances to dependency injection by calling the module's
 * providesFoodPresenter on every get, with a static proxy for direct calls.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.foodOrdersActivity.presenter.FoodPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesFoodPresenterFactory implements Factory<FoodPresenter> {
  /**
   * The factory keeps no presenter of its own, so whether get returns a fresh or a shared object
   * depends only on the module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidesFoodPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FoodPresenter get() {
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches an injected field.
    return Preconditions.checkNotNull(
        module.providesFoodPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvidesFoodPresenterFactory(module);
  }

  /** Proxies {@link PresenterModule#providesFoodPresenter()}. */
  public static FoodPresenter proxyProvidesFoodPresenter(PresenterModule instance) {
    // Unlike get, this route passes a null result through unchecked.
    return instance.providesFoodPresenter();
  }
}
