/*
 * Profile screen that injects its ProfilePresenter, attaches itself as the presenter's view, and
 * routes its progress calls to a ProgressUtils made in onCreate.
 */
package com.valvitor.ui.ProfileUpdate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.ProfileUpdate.presenter.ProfilePresenter;
import com.valvitor.ui.ProfileUpdate.presenter.ProfileView;

import javax.inject.Inject;

public class ProfileUpdateActivity extends AppCompatActivity implements ProfileView {
    @Inject
    ProfilePresenter presenter;
    ProgressUtils progressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.create().inject(this);
        // The view is attached before progressUtils is created, so showProgress and hideProgress
        // work only once onCreate has finished.
        presenter.attachView(this);
        progressUtils = new ProgressUtils(this);
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }
}
