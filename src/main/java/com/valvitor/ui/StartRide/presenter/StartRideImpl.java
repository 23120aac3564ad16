/*
 * Fetches the fare for a ride from one of four endpoints, chosen by the service type, and hands
 * the result to the attached StartRideView. Progress is shown at the start and hidden on every
 * outcome. Successful responses reach getFareDetails, while HTTP errors and transport failures
 * reach failure with a generic message. attachView must run first to inject the "auth" API client.
 */
package com.valvitor.ui.StartRide.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.StartRide.model.ProviderGetFareResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartRideImpl extends BasePresenter<StartRideView> implements StartRidePresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;
    @Override
    public void attachView(StartRideView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);

    }

    @Override
    public void fareDetails(String requestId,String serviceType,String destLat,String destLong,String destAddress) {
        getView().showProgress();
        // Stays null unless serviceType is one of "4" to "7", compared ignoring case; for example,
        // "6" selects getCargoProviderFare.
        Call<ProviderGetFareResponse> call = null;
        if (serviceType.equalsIgnoreCase("4")){
            call = apiInterface.getProviderFare(requestId,destLat,destLong,destAddress);
        }else if (serviceType.equalsIgnoreCase("5")) {
            call = apiInterface.getCourierProviderFare(requestId,destLat,destLong,destAddress);
        }else if (serviceType.equalsIgnoreCase("6")){
            call = apiInterface.getCargoProviderFare(requestId,destLat,destLong,destAddress);
        }else if (serviceType.equalsIgnoreCase("7")){
            call = apiInterface.getMotoProviderFare(requestId,destLat,destLong,destAddress);
        }

        // An unrecognised service type ends here quietly: progress is hidden and no view callback
        // fires.
        if (call == null) {
            getView().hideProgress();
            return;
        }

        call.enqueue(new Callback<ProviderGetFareResponse>() {
            @Override
            public void onResponse(Call<ProviderGetFareResponse> call, Response<ProviderGetFareResponse> response) {
                if (response.isSuccessful()){
                    getView().hideProgress();
                    // The response body is passed on as is; a 2xx status is the only check made.
                    getView().getFareDetails(response.body());

                }else {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }
            }

            @Override
            public void onFailure(Call<ProviderGetFareResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure("Api Failure");
            }
        });

    }
}
