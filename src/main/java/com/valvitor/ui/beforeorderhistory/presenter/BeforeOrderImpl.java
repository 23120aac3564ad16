/*
 * Presenter that fetches history for a provider type and reports the result to the attached view.
 * attachView injects the ApiInterface named "auth", so it must run before getDetails. getDetails
 * shows progress, checks connectivity, then enqueues an asynchronous getDriverHistory call whose
 * outcome goes to the view's sucess or failure.
 */
package com.valvitor.ui.beforeorderhistory.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.history.model.HistoryResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeforeOrderImpl extends BasePresenter<BeforeOrderView> implements BeforeOrderPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(BeforeOrderView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getDetails(String type) {
        getView().showProgress();
        if (App.getInstance().isOnline()) {
            apiInterface.getDriverHistory(type)
                    .enqueue(new Callback<HistoryResponse>() {
                        @Override
                        public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                            // Only a 2xx status reaches sucess, and the body is passed through as
                            // is. Any other HTTP status, or a transport error in onFailure, ends
                            // in the fixed message "Api Failure".
                            if (response.isSuccessful()) {
                                getView().hideProgress();
                                getView().sucess(response.body());
                            } else {
                                getView().hideProgress();
                                getView().failure("Api Failure");
                            }
                        }

                        @Override
                        public void onFailure(Call<HistoryResponse> call, Throwable t) {
                            getView().hideProgress();
                            getView().failure("Api Failure");
                        }
                    });
        } else {
            // When offline, the app-level offline handler runs and the view receives an empty
            // failure message.
            App.getInstance().offline();
            getView().failure("");
        }
    }
}
