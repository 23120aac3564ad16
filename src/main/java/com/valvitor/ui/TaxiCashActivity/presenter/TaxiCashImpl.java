/*
 * Presenter that fetches rating data over the network and reports the outcome to the attached
 * TaxiCashView. attachView has to run before any request, because it both stores the view and
 * fills apiInterface through the Dagger component. Each of the three request methods checks
 * connectivity, shows progress and enqueues an asynchronous Retrofit call. In the callback it
 * hides progress, then passes either the response body to sucess or the fixed text "Api Failure"
 * to failure. When offline, the method calls App's offline handler and hides progress without
 * making any call.
 */
package com.valvitor.ui.TaxiCashActivity.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.TaxiCashActivity.model.RatingRequest;
import com.valvitor.ui.TaxiCashActivity.model.RatingResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxiCashImpl extends BasePresenter<TaxiCashView> implements TaxiCashPresenter {
    /**
     * Filled by the Dagger component in attachView; it stays null until then, so every request
     * method depends on attachView having run.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(TaxiCashView view) {
        super.attachView(view);
        // A new component is built on each attach, so every attach re-injects apiInterface.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getRating(RatingRequest ratingRequest, String serviceType) {

        // Connectivity is checked once, before the call; a connection lost afterwards is reported
        // through onFailure instead.
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            Call<RatingResponse> call;
            // The match is exact and case-sensitive: only "1" selects getRating, and any other
            // value selects getRatingMoto. A null serviceType throws NullPointerException here,
            // after progress was already shown.
            if (serviceType.equals("1")) {
                call = apiInterface.getRating(ratingRequest);
            } else {
                call = apiInterface.getRatingMoto(ratingRequest);
            }
            // enqueue returns at once, so getRating finishes before any result arrives; the view
            // hears back only through the callback.
            call.enqueue(new Callback<RatingResponse>() {
                @Override
                public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                    // isSuccessful covers HTTP codes 200 to 299. A non-2xx reply gets the same
                    // "Api Failure" text as a network error, so the view cannot tell the two
                    // apart.
                    if (response.isSuccessful()) {
                        getView().hideProgress();
                        getView().sucess(response.body());
                    } else {
                        getView().hideProgress();
                        getView().failure("Api Failure");
                    }
                }

                @Override
                public void onFailure(Call<RatingResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }
            });

        } else {
            // On this path progress was never shown, and failure is not called; the only notice is
            // App's offline handler.
            App.getInstance().offline();
            getView().hideProgress();
        }


    }

    /**
     * Follows the same flow as getRating, but always uses the courier endpoint and takes no
     * service type.
     */
    @Override
    public void getRatingCourier(RatingRequest ratingRequest) {

        if (App.getInstance().isOnline()) {
            getView().showProgress();
            apiInterface.getRatingCourier(ratingRequest).enqueue(new Callback<RatingResponse>() {
                @Override
                public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                    if (response.isSuccessful()) {
                        getView().hideProgress();
                        getView().sucess(response.body());
                    } else {
                        getView().hideProgress();
                        getView().failure("Api Failure");
                    }
                }

                @Override
                public void onFailure(Call<RatingResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }
            });
        } else {
            App.getInstance().offline();
            getView().hideProgress();
        }


    }

    /**
     * Follows the same flow and result handling as getRatingCourier, against the getRatingCaRGO
     * endpoint.
     */
    @Override
    public void getRatingCargo(RatingRequest ratingRequest) {
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            apiInterface.getRatingCaRGO(ratingRequest).enqueue(new Callback<RatingResponse>() {
                @Override
                public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                    if (response.isSuccessful()) {
                        getView().hideProgress();
                        getView().sucess(response.body());
                    } else {
                        getView().hideProgress();
                        getView().failure("Api Failure");
                    }
                }

                @Override
                public void onFailure(Call<RatingResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }
            });
        } else {
            App.getInstance().offline();
            getView().hideProgress();
        }
    }


}
