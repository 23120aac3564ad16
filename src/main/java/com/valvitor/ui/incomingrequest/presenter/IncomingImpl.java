/*
 * Presenter for an incoming service request. It fetches trip details, accepts a request and
 * rejects one through the authenticated ApiInterface, then reports each outcome to the attached
 * IncomingView. attachView must run first, because that is where apiInterface gets injected, and
 * every later call uses that field. All calls are asynchronous Retrofit enqueues, so view
 * callbacks arrive later, and progress is shown before accept and reject and then hidden on each
 * completion path.
 */
package com.valvitor.ui.incomingrequest.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.TaxiFragment.model.RejectRequest;
import com.valvitor.ui.TaxiFragment.model.RejectResponse;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsRequest;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomingImpl  extends BasePresenter<IncomingView> implements IncomingPresenter {

    /**
     * Filled by attachView, not at construction, so it is null until then.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;


    @Override
    public void attachView(IncomingView mvpView) {
        super.attachView(mvpView);
        // Builds a new app component on each attach and injects this presenter, so apiInterface is
        // set before any request method runs.
        DaggerAppComponent.create().inject(this);
    }


    @Override
    public void setTripDetails(ProviderDetailsRequest providerDetailsRequest, String serviceType) {
        // "4" uses the taxi endpoint, "7" moto, "5" courier and "6" cargo. All of them take the
        // same request and return the same response type.
        Call<ProviderDetailsResponse> call = null;
        if (serviceType.equalsIgnoreCase("4")) {
            call = apiInterface.getTaxiDriverDetails(providerDetailsRequest);


        } else if (serviceType.equalsIgnoreCase("7")) {
            call = apiInterface.getDriverDetailsMoto(providerDetailsRequest);

        } else if (serviceType.equalsIgnoreCase("5")) {
            call = apiInterface.getDriverDetailsCourier(providerDetailsRequest);

        } else if (serviceType.equalsIgnoreCase("6")) {
            call = apiInterface.getDriverDetailsCargo(providerDetailsRequest);

        }

        call.enqueue(new Callback<ProviderDetailsResponse>() {
            @Override
            public void onResponse(Call<ProviderDetailsResponse> call, Response<ProviderDetailsResponse> response) {
                // Only a response with a successful HTTP status reaches the view. Other statuses
                // and failures call nothing.
                if (response.isSuccessful()) {
                    getView().getTripDetails(response.body());

                }
            }

            @Override
            public void onFailure(Call<ProviderDetailsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void acceptRequest(String requstId, String serviceType) {
        // With no connection, nothing is sent and no progress is shown.
        if(App.getInstance().isOnline()){
            getView().showProgress();
            apiInterface.acceptRequest(requstId, serviceType).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if(response.isSuccessful()){
                        getView().hideProgress();
                        // The status is a string compared with "true", so acceptRequestSucess runs
                        // only for exactly that text. Any other value just hides progress.
                        if(response.body().getStatus().equals("true")){
                            getView().acceptRequestSucess();
                        }
                    } else {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    getView().hideProgress();
                }
            });
        }
    }

    @Override
    public void callRejectService(RejectRequest rejectRequest, String requstId) {
        if(App.getInstance().isOnline()){
            getView().showProgress();
            apiInterface.getRejectResponse(rejectRequest, requstId).enqueue(new Callback<RejectResponse>() {
                @Override
                public void onResponse(Call<RejectResponse> call, Response<RejectResponse> response) {
                    if(response.isSuccessful()){
                        // A "true" status means the rejection succeeded. Any other status in a
                        // successful reply is passed on as reassignNoProvider.
                        if(response.body().getStatus().equals("true")){
                            getView().hideProgress();
                            getView().successRejectResponse(response.body());
                        } else {
                            getView().hideProgress();
                            getView().reassignNoProvider();
                        }
                    } else {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<RejectResponse> call, Throwable t) {
                    getView().hideProgress();
                }
            });
        }else {
            getView().hideProgress();
            App.getInstance().offline();
        }
    }
}
