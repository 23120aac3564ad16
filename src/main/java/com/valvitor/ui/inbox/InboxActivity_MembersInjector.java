/*
 * Sets InboxActivity's inboxPresenter from a provider. It does this either through an instance
 * made by create and injectMembers, or through the static injectInboxPresenter. Each call asks the
 * provider for a fresh value, so whether the activity shares a presenter depends on how the
 * provider is bound.
 */
package com.valvitor.ui.inbox;

import com.valvitor.ui.inbox.presenter.InboxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  private final Provider<InboxPresenter> inboxPresenterProvider;

  public InboxActivity_MembersInjector(Provider<InboxPresenter> inboxPresenterProvider) {
    this.inboxPresenterProvider = inboxPresenterProvider;
  }

  public static MembersInjector<InboxActivity> create(Provider<InboxPresenter> inboxPresenterProvider) {
    return new InboxActivity_MembersInjector(inboxPresenterProvider);
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inboxPresenter = inboxPresenterProvider.get();
  }

  public static void injectInboxPresenter(InboxActivity instance, Provider<InboxPresenter> inboxPresenterProvider) {
    instance.inboxPresenter = inboxPresenterProvider.get();
  }
}
