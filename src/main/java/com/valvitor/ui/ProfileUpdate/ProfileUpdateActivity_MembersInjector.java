/*
 * Dagger members injector that assigns ProfileUpdateActivity.presenter from a Provider of
 * ProfilePresenter. injectMembers throws NullPointerException for a null activity before
 * assigning, while the static injectPresenter assigns without that check. Both take a fresh get()
 * from the provider on each call, so whether instances are shared depends on how that binding is
 * scoped.
 */
package com.valvitor.ui.ProfileUpdate;

import com.valvitor.ui.ProfileUpdate.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileUpdateActivity_MembersInjector
    implements MembersInjector<ProfileUpdateActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileUpdateActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileUpdateActivity> create(
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileUpdateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileUpdateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileUpdateActivity instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
