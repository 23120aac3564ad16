/*
 * Gives a RegisterContinueActivity a RegisterPresenter drawn from the held Dagger Provider and
 * stored in its presenter field. injectMembers checks for null and then assigns. The static
 * injectPresenter writes the field from any provider it is passed.
 */
package com.valvitor.ui.register;

import com.valvitor.ui.register.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterContinueActivity_MembersInjector implements MembersInjector<RegisterContinueActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterContinueActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterContinueActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterContinueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterContinueActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RegisterContinueActivity instance,
      Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
