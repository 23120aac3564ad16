/*
 * Profile-screen presenter. attachView hands the view to BasePresenter and then fills apiInterface
 * through the Dagger component, so nothing may use apiInterface before attaching.
 */
package com.valvitor.ui.ProfileUpdate.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileImpl extends BasePresenter<ProfileView> implements ProfilePresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ProfileView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }
}
