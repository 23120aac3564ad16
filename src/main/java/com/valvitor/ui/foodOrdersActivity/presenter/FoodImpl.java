/*
 * Presenter that sends a food order's provider lookup, status update and rating through Retrofit
 * and reports results to the attached FoodView. attachView must come first: it stores the view and
 * then injects apiInterface, so a request made before attaching finds apiInterface null. Each
 * request is enqueued, so the methods return at once and the callbacks reach the view later
 * through getView().
 */
package com.valvitor.ui.foodOrdersActivity.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.valvitor.ui.foodOrdersActivity.Model.ProviderResponse;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateRequest;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodImpl extends BasePresenter<FoodView>  implements FoodPresenter {

    /**
     * Filled by attachView through DaggerAppComponent. The auth qualifier selects which
     * ApiInterface binding is injected.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(FoodView view) {
        super.attachView(view);
        // A new component is created on every attach, so calling attachView again re-injects
        // apiInterface from a separate component.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getProviderRequest(String serviceType, String requestId) {
        Call<ProviderResponse> responseCall = apiInterface.getProviderRequest(serviceType,requestId);
        responseCall.enqueue(new Callback<ProviderResponse>() {
            @Override
            public void onResponse(Call<ProviderResponse> call, Response<ProviderResponse> response) {
                // Only a successful HTTP response reaches the view. response.body() is passed on
                // as is, so setProviderRequest can receive null when the body is empty.
                if (response.isSuccessful()) {
                    getView().setProviderRequest(response.body());
                }

            }

            @Override
            public void onFailure(Call<ProviderResponse> call, Throwable t) {
                // A network or conversion failure is logged and shown.
                Log.e("Nive ", "onFailure:toString " + t.toString());
                getView().failure("Api Failure");

            }
        });
    }

    @Override
    public void getUpdateRequest(UpdateRequest updateRequest) {
        Call<UpdateResponse> responseCall = apiInterface.getUpdateRequest(updateRequest);
        responseCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // hideProgress runs on success, on an HTTP error and on failure alike, but
                // gotoOngoingOrder follows only on success.
                if (response.isSuccessful()) {
                    getView().hideProgress();
                    getView().gotoOngoingOrder(response.body());
                } else {
                    getView().hideProgress();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void sumbitRating(HandyManRating handyManRating) {
        // Progress is shown before the call is enqueued and hidden from the callbacks once a
        // result arrives.
        getView().showProgress();
        Call<CommonResponse> responseCall = apiInterface.sendRating(handyManRating);
        responseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    getView().hideProgress();
                    getView().submitRatingSucess();
                } else {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

}
