/*
 * Sets the presenter field of a StartRideActivity from the StartRidePresenter provider held since
 * construction, implementing Dagger's MembersInjector.
 */
package com.valvitor.ui.StartRide;

import com.valvitor.ui.StartRide.presenter.StartRidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartRideActivity_MembersInjector implements MembersInjector<StartRideActivity> {
  private final Provider<StartRidePresenter> presenterProvider;

  public StartRideActivity_MembersInjector(Provider<StartRidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartRideActivity> create(
      Provider<StartRidePresenter> presenterProvider) {
    return new StartRideActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartRideActivity instance) {
    // A null target is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that makes the same assignment for one instance, without the null check.
   */
  public static void injectPresenter(
      StartRideActivity instance, Provider<StartRidePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
