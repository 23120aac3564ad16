/*
 * Fetches the status of a request and reports it to the attached HandyManOrderTrackingView.
 * attachView must run before getStatus, because that is where the Dagger component fills
 * apiInterface. getStatus checks connectivity and enqueues an asynchronous Retrofit call. A
 * successful body goes to sucessStatus; an HTTP error or a transport failure goes to failure with
 * the same message.
 */
package com.valvitor.ui.handordertrack.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.handordertrack.model.HandyManResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class HandyManOrderTrackingImpl extends BasePresenter<HandyManOrderTrackingView> implements HandyManOrderTrackingPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(HandyManOrderTrackingView baseView) {
        super.attachView(baseView);
        // Injection happens here rather than in a constructor, so apiInterface stays null until a
        // view is attached.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getStatus(String serviceType, String requestId) {
        if (App.getInstance().isOnline()) {
            apiInterface.getHistoryDetailsHandy(serviceType, requestId).enqueue(new Callback<HandyManResponse>() {
                @Override
                public void onResponse(Call<HandyManResponse> call, Response<HandyManResponse> response) {
                    if (response.isSuccessful()) {
                        getView().sucessStatus(response.body());
                    } else {
                        getView().failure("Response Failure");
                    }
                }

                @Override
                public void onFailure(Call<HandyManResponse> call, Throwable t) {
                    Log.e(TAG, "onFailure: "+t.toString() );

                    getView().failure("Response Failure");
                }
            });
        } else {
            // When offline, no request is made and the view gets no callback; App handles the
            // offline case.
            App.getInstance().offline();
        }
    }
}
