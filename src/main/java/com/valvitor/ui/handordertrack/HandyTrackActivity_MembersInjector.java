/*
 * A Dagger members injector that sets a HandyTrackActivity's presenter field from a Provider each
 * time it is asked to inject.
 */
package com.valvitor.ui.handordertrack;

import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyTrackActivity_MembersInjector implements MembersInjector<HandyTrackActivity> {
    private final Provider<HandyManOrderTrackingPresenter> presenterProvider;

    public HandyTrackActivity_MembersInjector(Provider<HandyManOrderTrackingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HandyTrackActivity> create(Provider<HandyManOrderTrackingPresenter> presenterProvider) {
        return new HandyTrackActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HandyTrackActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * This static variant takes the provider per call and has no null check, so a null instance
     * fails on the assignment itself.
     */
    public static void injectPresenter(HandyTrackActivity instance, Provider<HandyManOrderTrackingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
