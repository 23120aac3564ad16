/*
 * Fills OurOrdersFMFragment's presenter field from a Dagger Provider; injectMembers rejects a null
 * fragment, while the static injectPresenter sets the same field with no null check.
 */
package com.valvitor.ui.OurOrdersFM;

import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OurOrdersFMFragment_MembersInjector implements MembersInjector<OurOrdersFMFragment> {
    private final Provider<OurOrdersFMPresenter> presenterProvider;

    public OurOrdersFMFragment_MembersInjector(Provider<OurOrdersFMPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OurOrdersFMFragment> create(Provider<OurOrdersFMPresenter> presenterProvider) {
        return new OurOrdersFMFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OurOrdersFMFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so whether fragments share one presenter
        // depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OurOrdersFMFragment instance, Provider<OurOrdersFMPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
