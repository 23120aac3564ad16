/*
 * Dagger members injector that sets SigninActivity.presenter from a Provider of SiginPresenter.
 * injectMembers throws NullPointerException on a null activity, and the static injectPresenter
 * makes the same assignment unchecked. Each call takes a fresh get() from the provider.
 */
package com.valvitor.ui.Signin;

import com.valvitor.ui.Signin.Presenter.SiginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninActivity_MembersInjector implements MembersInjector<SigninActivity> {
  private final Provider<SiginPresenter> presenterProvider;

  public SigninActivity_MembersInjector(Provider<SiginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SigninActivity> create(Provider<SiginPresenter> presenterProvider) {
    return new SigninActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SigninActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SigninActivity instance, Provider<SiginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
