/*
 * Presenter that sends a DriverExistRequest to the backend and routes the reply to MainView.
 * attachView stores the view first and only then fills apiInterface, so driverExit must not run
 * before attachView. The request runs asynchronously through Retrofit's enqueue. Its callback
 * picks one view method from the status and duplicate_login strings, or hides progress when the
 * network call fails.
 */
package com.valvitor.ui.MainActivity.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.GetOnlineStatus;
import com.valvitor.ui.MainActivity.model.DriverExistRequest;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainImpl extends BasePresenter<MainView> implements MainPresenter {

    /**
     * The auth qualifier selects which ApiInterface binding the component supplies.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        // Each attach builds a fresh component and injects through it.
        DaggerAppComponent.create().inject(this);
    }


    @Override
    public void driverExit(DriverExistRequest request) {
        // When offline, no request is sent: the app's offline handler runs and progress is hidden
        // at once.
        if (App.getInstance().isOnline()) {
            apiInterface.checkDriverExit(request).enqueue(new Callback<GetOnlineStatus>() {
                @Override
                public void onResponse(Call<GetOnlineStatus> call, Response<GetOnlineStatus> response) {
                    // A non-successful HTTP code calls no view method.
                    if (response.isSuccessful()) {
                        // Strings are compared, not booleans. Status true with duplicate_login yes
                        // calls unauthorizeAccess, status true with any other value passes
                        // is_approve on, and any other status hands the whole body to driverExist.
                        if (response.body().getStatus().equals("true")) {
                            if (response.body().getDuplicate_login().equals("yes"))
                                getView().unauthorizeAccess();
                            else
                                getView().updateApproveStatus(response.body().getIs_approve());

                        } else
                            getView().driverExist(response.body());
                    }
                }

                @Override
                public void onFailure(Call<GetOnlineStatus> call, Throwable t) {
                    getView().hideProgress();
                }
            });
        } else {
            App.getInstance().offline();
            getView().hideProgress();
        }
    }
}
