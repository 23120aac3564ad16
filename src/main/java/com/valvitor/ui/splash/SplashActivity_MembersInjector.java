/*
 * Fills the presenter field of a SplashActivity from a Provider, implementing Dagger's
 * MembersInjector. create wraps a provider in a new injector, and the static injectPresenter does
 * the same field write for a caller that already holds both the activity and the provider.
 */
package com.valvitor.ui.splash;

import com.valvitor.ui.splash.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with an explicit message before the provider is ever asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity instance,
      Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
