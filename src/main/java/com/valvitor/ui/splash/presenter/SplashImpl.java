/*
 * Presenter for the splash screen that asks the server whether the installed app version must be
 * updated. attachView stores the view through BasePresenter and then injects the "non-auth"
 * ApiInterface, so attachView has to run before checkForceUpdation or apiInterface is still null.
 * The request runs asynchronously through Retrofit's enqueue, and only a successful reply whose
 * status string is "true" is passed back to the view.
 */
package com.valvitor.ui.splash.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashImpl extends BasePresenter<SplashView> implements SplashPresenter {

    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
        // Builds a fresh component on every attach and fills this presenter's apiInterface field
        // from it.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void checkForceUpdation(int appVersionCode, String deviceToken, String deviceType) {
        apiInterface.checkForceUpdation(appVersionCode, deviceToken, deviceType).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // An HTTP error, or a status other than "true" such as "false", leaves the view
                // without a callback.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().checkForceUdationResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }


}
