/*
 * Fills the presenter field of an IncomingRequestActivity from a Provider, so the activity gets
 * its IncomingPresenter without building one itself. create wraps a provider in an injector,
 * injectMembers assigns the field on a given activity, and injectPresenter does the same
 * assignment as a static call.
 */
package com.valvitor.ui.incomingrequest;

import com.valvitor.ui.incomingrequest.presenter.IncomingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingRequestActivity_MembersInjector implements MembersInjector<IncomingRequestActivity> {
  private final Provider<IncomingPresenter> presenterProvider;

  public IncomingRequestActivity_MembersInjector(Provider<IncomingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncomingRequestActivity> create(
      Provider<IncomingPresenter> presenterProvider) {
    return new IncomingRequestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IncomingRequestActivity instance) {
    // A null activity is rejected up front with a clear message instead of failing on the field
    // assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      IncomingRequestActivity instance, Provider<IncomingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
