/*
 * Presenter that reads and changes a status through the API and reports results to TaxiView.
 * attachView stores the view and injects apiInterface, so it has to come first. getStatus shows
 * progress and routes a successful reply by its status string: "false" goes to
 * callStatusOfProivder, and any other value goes to sucess. sendStatus and updateStatus show no
 * progress and pass a successful UpdateStatusResponse to the view's getStatus. Their failures are
 * only logged, and a non-2xx reply or an offline state leads to no view call at all.
 */
package com.valvitor.ui.TaxiFragment.Presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxiImpl extends BasePresenter<TaxiView> implements TaxiPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;
    @Override
    public void attachView(TaxiView view) {
        super.attachView(view);
        // A new component is created on each attach, which re-injects apiInterface.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getStatus(String serviceType) {
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            apiInterface.getStatus(serviceType).enqueue(new Callback<CheckResponse>() {
                @Override
                public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                    if (response.isSuccessful()) {
                        getView().hideProgress();
                        // The comparison ignores case, so "FALSE" and "False" also lead to
                        // callStatusOfProivder. Body and status are dereferenced directly at this
                        // point.
                        if (response.body().getStatus().equalsIgnoreCase("false")){
                            getView().callStatusOfProivder();
                        }else{
                            getView().sucess(response.body());
                        }
                    }
                    else {
                        // For a non-2xx reply, only progress is hidden; the view receives neither
                        // sucess nor callStatusOfProivder.
                        getView().hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<CheckResponse> call, Throwable t) {
                    // Network or processing errors also just hide progress, with no callback that
                    // carries an error.
                    getView().hideProgress();
                }
            });

        }  else{
            // Progress was not shown on this path; hideProgress runs regardless.
            App.getInstance().offline();
            getView().hideProgress();
        }

    }

    @Override
    public void sendStatus(UpdateStatusRequest updateStatusRequest) {
        // There is no offline branch, so when offline this method does nothing, not even calling
        // App's offline handler.
        if (App.getInstance().isOnline()) {
            apiInterface.getUpdateStatus(updateStatusRequest).enqueue(new Callback<UpdateStatusResponse>() {
                @Override
                public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                    // Only 2xx replies reach the view; any other code is dropped silently.
                    if (response.isSuccessful()) {
                        getView().getStatus(response.body());
                    }
                }

                @Override
                public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                    // Failures are written to the log only and are not passed to the view.
                    Log.e("Sam ", "onFailure: "+t.toString() );
                }
            });

        }
    }

    @Override
    public void updateStatus(String serviceType) {
        // Handled the same way as sendStatus, except the request carries only the service type and
        // goes to the UpdateStatus endpoint.
        if (App.getInstance().isOnline()) {
            apiInterface.UpdateStatus(serviceType).enqueue(new Callback<UpdateStatusResponse>() {
                @Override
                public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                    if (response.isSuccessful()) {
                        getView().getStatus(response.body());
                    }
                }

                @Override
                public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                    Log.e("Sam ", "onFailure: "+t.toString() );
                }
            });

        }
    }

}
