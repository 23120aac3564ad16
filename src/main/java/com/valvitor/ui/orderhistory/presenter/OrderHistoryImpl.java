/*
 * Presenter that fetches one order's detail and reports it to an OrderHistoryView. attachView
 * stores the view and then fills apiInterface through a new Dagger component, so getStatus works
 * only after attachView. getStatus checks connectivity, shows progress, and queues an asynchronous
 * Retrofit call. Its callbacks hide progress and pass either the response body or a fixed message
 * to the view.
 */
package com.valvitor.ui.orderhistory.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryImpl extends BasePresenter<OrderHistoryView> implements OrderHistoryPresenter {
    /**
     * Null until attachView runs injection, which supplies the ApiInterface bound under the auth
     * qualifier.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(OrderHistoryView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getStatus(String type, String requestId) {
        // When offline, no request is made and no progress is shown; the app-level offline handler
        // runs instead.
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            Call<OrderTrackingResponse> call = apiInterface.getHistoryDetail(type, requestId);
            call.enqueue(new Callback<OrderTrackingResponse>() {
                @Override
                public void onResponse(Call<OrderTrackingResponse> call, Response<OrderTrackingResponse> response) {
                    // Non-2xx statuses arrive here rather than in onFailure, and both paths give
                    // the view the same message.
                    if (response.isSuccessful()) {
                        getView().hideProgress();
                        getView().sucess(response.body());
                    } else {
                        getView().hideProgress();
                        getView().failure("Api failure");
                    }
                }

                @Override
                public void onFailure(Call<OrderTrackingResponse> call, Throwable t) {
                    getView().failure("Api failure");
                    getView().hideProgress();
                    Log.e("Dana", "onFailure: " + t.toString());
                }
            });
        } else {
            App.getInstance().offline();
        }
    }
}
