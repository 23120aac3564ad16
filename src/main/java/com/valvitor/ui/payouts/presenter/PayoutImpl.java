/*
 * Fetches payout details through the ApiInterface qualified as "auth" and passes a successful
 * response body to the attached PayoutView. attachView must run before getPayoutDetails, because
 * attachView is where apiInterface gets injected.
 */
package com.valvitor.ui.payouts.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.payouts.model.PayoutResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayoutImpl extends BasePresenter<PayoutView> implements PayoutPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(PayoutView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getPayoutDetails(String type) {
        // enqueue sends the call in the background. Retrofit delivers the callback on Android's
        // main thread, so the view can update its widgets directly.
        apiInterface.getPayoutDetails(type).enqueue(new Callback<PayoutResponse>() {
            @Override
            public void onResponse(Call<PayoutResponse> call, Response<PayoutResponse>
                    response) {
                // Only a 2xx status passes its parsed body on to the view.
                if (response.isSuccessful()) {
                    getView().getDetailsPayout(response.body());
                }
            }

            @Override
            public void onFailure(Call<PayoutResponse> call, Throwable t) {
                getView().failure("Api Failure");
            }
        });
    }
}
